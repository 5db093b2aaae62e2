/*
 * Holds the title of one settings grid entry.
 */
package com.briravia.vod.data;

public class SettingBean {
    private final String title;

    public SettingBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
