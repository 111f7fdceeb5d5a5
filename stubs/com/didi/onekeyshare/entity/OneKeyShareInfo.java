/*
 * Stand-in for the one-key share SDK's share data (com.didi.onekeyshare): what is shared, and to
 * which platform.
 */
package com.didi.onekeyshare.entity;

import android.graphics.Bitmap;

import java.util.HashMap;

public class OneKeyShareInfo {
    public SharePlatform platform;
    public String type;
    public String title;
    public String content;
    public String url;
    public String imageUrl;
    public String imagePath;
    public Bitmap imageData;
    public HashMap<String, String> extra;
}
