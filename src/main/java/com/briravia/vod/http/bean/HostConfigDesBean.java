package com.briravia.vod.http.bean;

/**
 * Host config as the server sends it: Base64 of the DES-encrypted JSON.
 */
public class HostConfigDesBean {
    private String data;

    public String getData() {
        return data;
    }
}
