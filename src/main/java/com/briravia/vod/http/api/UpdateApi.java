/*
 * Declares Retrofit GET calls that each take a full URL when called and emit the parsed bean or
 * the raw body as an RxJava Observable.
 */
package com.briravia.vod.http.api;

import com.briravia.vod.http.bean.HostConfigDesBean;
import com.briravia.vod.http.bean.UpdateDesBean;
import com.briravia.vod.http.bean.UpdateInfoBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UpdateApi {
    @GET
    Observable<HostConfigDesBean> getHostConfig(@Url String url);

    /**
     * Streaming hands the body over as it arrives rather than buffering it whole first.
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    @GET
    Observable<UpdateDesBean> getUpdateDes(@Url String url);

    @GET
    Observable<UpdateInfoBean> getUpdateInfo(@Url String url);

}
