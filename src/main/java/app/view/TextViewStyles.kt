/*
 * Two extensions restyle a TextView as a normal or highlighted button, each swapping the drawable
 * background and setting black or white text.
 */
package app.view

import android.graphics.Color
import android.widget.TextView
import app.view2.setBackgroundSimple
import com.didi.sdk.business.view.R

fun TextView.setNormalStyle() {
    setBackgroundSimple(R.drawable.hh_shape_bg_btn_normal, true, 3)
    setTextColor(Color.BLACK)
}

fun TextView.setHighlightStyle() {
    setBackgroundSimple(R.drawable.hh_shape_bg_btn_highlight, true, 3)
    setTextColor(Color.WHITE)
}
