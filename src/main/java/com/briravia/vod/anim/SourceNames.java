package com.briravia.vod.anim;

/**
 * Display names of the play sources the server names by code.
 */
public class SourceNames {
    public static final SourceNames instance = new SourceNames();

    public String toDisplayName(String code) {
        switch (code) {
            case "m3u8":
                return "高清线路";
            case "mp4":
                return "普通线路";
            default:
                return code;
        }
    }
}
