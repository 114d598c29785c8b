package com.didi.hawaii.mapsdkv2.core;

import android.graphics.Bitmap;

/**
 * A texture for the map: the renderer knows it by its key.
 */
public class Icon {
    private final String key;
    private final Bitmap bitmap;

    public Icon(String key, Bitmap bitmap) {
        this.key = key;
        this.bitmap = bitmap;
    }

    public String getKey() {
        return key;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
