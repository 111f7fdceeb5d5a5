package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import zenvoro.ZenvoRo;

/** An image view that shows the picture at a URL, loaded through the app's image loader. */
public class NetImageView extends ImageView {

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String url) {
        ZenvoRo.INSTANCE.withView(this).load(url).into(this);
    }

    /** The same as loadImage, under the name the privilege rows call. */
    public void setImageUrl(String url) {
        loadImage(url);
    }

    /** The same as loadImage, under the name the list rows call. */
    public void load(String url) {
        loadImage(url);
    }
}
