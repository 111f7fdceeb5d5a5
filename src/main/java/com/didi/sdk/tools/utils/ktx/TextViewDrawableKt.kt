/*
 * Attaches a drawable to the left or right of a TextView, from a resource id or a Drawable, at its
 * intrinsic size or given bounds, and later resizes drawables already attached. The resource
 * variants hand off to the Drawable variants, which set bounds first because setCompoundDrawables
 * draws each drawable at its existing bounds. The resize functions change one slot's bounds, then
 * pass all four current drawables back so the view re-measures; the relative pair works on start
 * and end slots.
 */
package com.didi.sdk.tools.utils.ktx

import android.graphics.drawable.Drawable
import android.widget.TextView

fun TextView.setLeftResDrawable(res: Int, padding: Int = 0) {
    setLeftDrawable(getDrawableRes(res), padding)
}

fun TextView.setRightResDrawable(res: Int, padding: Int = 0) {
    setRightDrawable(getDrawableRes(res), padding)
}

fun TextView.setLeftResDrawableSized(res: Int, width: Int, height: Int, padding: Int = 0) {
    setLeftDrawableSized(getDrawableRes(res), width, height, padding)
}

fun TextView.setRightResDrawableSized(res: Int, width: Int, height: Int, padding: Int = 0) {
    setRightDrawableSized(getDrawableRes(res), width, height, padding)
}

/**
 * Replaces all four slots, so any top, right or bottom drawable already on the view is cleared;
 * the padding applies to every slot. A null drawable just clears them all.
 */
fun TextView.setLeftDrawable(drawable: Drawable?, padding: Int = 0) {
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawables(drawable, null, null, null)
    compoundDrawablePadding = padding
}

fun TextView.setRightDrawable(drawable: Drawable?, padding: Int = 0) {
    drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawables(null, null, drawable, null)
    compoundDrawablePadding = padding
}

fun TextView.setLeftDrawableSized(drawable: Drawable?, width: Int, height: Int, padding: Int = 0) {
    drawable?.setBounds(0, 0, width, height)
    setCompoundDrawables(drawable, null, null, null)
    compoundDrawablePadding = padding
}

fun TextView.setRightDrawableSized(drawable: Drawable?, width: Int, height: Int, padding: Int = 0) {
    drawable?.setBounds(0, 0, width, height)
    setCompoundDrawables(null, null, drawable, null)
    compoundDrawablePadding = padding
}

/**
 * set Drawable size with 'unit'
 * @param width unit: dp
 * @param height unit: dp
 */

fun TextView.setLeftDrawableSize(width: Float, height: Float = width) {
    // Index 0 is the left slot; if it is empty, setBounds is skipped but the drawables are still
    // reapplied. Passing the same four back makes the TextView pick up the new bounds;
    // setLeftDrawableSize(16f) gives a square, as height defaults to width.
    compoundDrawables[0]?.setBounds(0, 0, width.toPx(), height.toPx())
    setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
    )
}

fun TextView.setRightDrawableSize(width: Float, height: Float = width) {
    compoundDrawables[2]?.setBounds(0, 0, width.toPx(), height.toPx())
    setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            compoundDrawables[2],
            compoundDrawables[3]
    )
}

/**
 * support CompoundDrawablesRelative, for layout_direction
 * @param width unit: dp
 * @param height unit: dp
 */

fun TextView.setStartDrawableSize(width: Float, height: Float = width) {
    // Indexes 0 and 2 are start and end, which map to left or right by the layout direction.
    compoundDrawablesRelative[0]?.setBounds(0, 0, width.toPx(), height.toPx())
    setCompoundDrawablesRelative(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3]
    )
}

fun TextView.setEndDrawableSize(width: Float, height: Float = width) {
    compoundDrawablesRelative[2]?.setBounds(0, 0, width.toPx(), height.toPx())
    setCompoundDrawablesRelative(
            compoundDrawablesRelative[0],
            compoundDrawablesRelative[1],
            compoundDrawablesRelative[2],
            compoundDrawablesRelative[3]
    )
}
