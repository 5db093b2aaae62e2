/*
 * One list answer, holding the items as T and a count, both filled from JSON and read through
 * getters.
 */
package com.briravia.vod.http;

public class HttpResList<T> {
    private T list;
    private int count;

    public T getList() {
        return list;
    }

    public int getCount() {
        return count;
    }
}
