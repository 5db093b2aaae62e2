package com.briravia.vod.http;

import io.reactivex.functions.Function;

/**
 * Unwraps the data of a successful answer; any other answer becomes an error.
 */
public class HttpResultFunc<T> implements Function<HttpResult<T>, T> {
    @Override
    public T apply(HttpResult<T> result) {
        if (result.ret != 200 || result.data == null) {
            throw new IllegalStateException("server error " + result.ret + ": " + result.msg);
        }
        return result.data;
    }
}
