package com.briravia.vod.http.bean;

/**
 * Update description as the server sends it: Base64 of the DES-encrypted UpdateInfoBean JSON.
 */
public class UpdateDesBean {
    private String data;

    public String getData() {
        return data;
    }
}
