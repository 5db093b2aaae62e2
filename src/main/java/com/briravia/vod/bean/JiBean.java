package com.briravia.vod.bean;

/**
 * One episode of a play source: its title and url.
 */
public class JiBean {
    private final String title;
    private final String url;

    public JiBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
