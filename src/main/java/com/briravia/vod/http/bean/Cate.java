package com.briravia.vod.http.bean;

/**
 * Top video types; the ordinal is the server's type id (ROOT, 0, means all).
 */
public enum Cate {
    ROOT, MOVIE, TVPLAY, ZONGYI, CARTOON
}
