/*
 * Immutable pair of a title and a color resource id.
 */
package com.briravia.vod.bean;

public class FenleiBean {
    private final String title;
    private final int colorResId;

    public FenleiBean(String title, int colorResId) {
        this.title = title;
        this.colorResId = colorResId;
    }

    public String getTitle() {
        return title;
    }

    public int getColorResId() {
        return colorResId;
    }
}
