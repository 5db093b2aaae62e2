/*
 * Carries the decoded update description: version code and name, date, text, checksum, download
 * address, package name and a force flag. The fields are private and have only getters, so their
 * values can come only from deserializing the JSON described in UpdateDesBean.
 */
package com.briravia.vod.http.bean;

public class UpdateInfoBean {
    private int versionCode;
    private String versionName;
    private String date;
    private String description;
    private String MD5;
    private String downLoadURL;
    private String packageName;
    private boolean force;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getMD5() {
        return MD5;
    }

    public String getDownLoadURL() {
        return downLoadURL;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isForce() {
        return force;
    }
}
