/*
 * Holds four host configuration values behind plain getters and setters, with no checks on what is
 * set.
 */
package com.briravia.vod.http.bean;

public class HostConfigBean {
    /**
     * Fields never set stay at Java defaults: date reads as 0 and the three strings as null.
     */
    private int date;
    private String forcebase;
    private String mainhost;
    private String livetvurl;

    public int getDate() {
        return date;
    }

    public String getForcebase() {
        return forcebase;
    }

    public String getLivetvurl() {
        return livetvurl;
    }

    public String getMainhost() {
        return mainhost;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setForcebase(String forcebase) {
        this.forcebase = forcebase;
    }

    public void setLivetvurl(String livetvurl) {
        this.livetvurl = livetvurl;
    }

    public void setMainhost(String mainhost) {
        this.mainhost = mainhost;
    }
}
