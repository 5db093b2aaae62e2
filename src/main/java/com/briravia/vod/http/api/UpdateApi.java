package com.briravia.vod.http.api;

import com.briravia.vod.http.bean.HostConfigDesBean;
import com.briravia.vod.http.bean.UpdateDesBean;
import com.briravia.vod.http.bean.UpdateInfoBean;

import d.a.l;

import f.d0;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UpdateApi {
    @GET
    l<HostConfigDesBean> getHostConfig(@Url String url);

    @GET
    @Streaming
    l<d0> downloadFile(@Url String url);

    @GET
    l<UpdateDesBean> getUpdateDes(@Url String url);

    @GET
    l<UpdateInfoBean> getUpdateInfo(@Url String url);

}
