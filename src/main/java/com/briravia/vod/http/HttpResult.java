package com.briravia.vod.http;

/**
 * The server's answer: ret 200 with data, or another ret with a message.
 */
public class HttpResult<T> {
    public int ret;
    public String msg;
    public T data;
}
