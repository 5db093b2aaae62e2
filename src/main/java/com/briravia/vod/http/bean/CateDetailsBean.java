/*
 * Holds one sub-type's id and display name, as read from the CateDetails response.
 */
package com.briravia.vod.http.bean;

public class CateDetailsBean {
    private String type_id;
    private String type_name;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
