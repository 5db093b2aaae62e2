/*
 * Retrofit endpoints of the VOD API. All are GET requests to the "api" path under the base URL,
 * and the "s" query names the server method. Answers come wrapped in HttpResult, which
 * HttpResultFunc unwraps.
 */
package com.briravia.vod.http.api;

import com.briravia.vod.db.table.VideoBean;
import com.briravia.vod.http.HttpResList;
import com.briravia.vod.http.HttpResult;
import com.briravia.vod.http.bean.CateDetailsBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The VOD API; "s" names the server method, such as Home.Recommend_list.
 */
public interface MainApi {
    @GET("api")
    Observable<HttpResult<HttpResList<List<VideoBean>>>> getRecommendListGET(@Query("s") String s);

    /**
     * Retrofit leaves out a null query value, so a null typeId or keyword is not sent, while page
     * and pageSize are always sent.
     */
    @GET("api")
    Observable<HttpResult<HttpResList<List<VideoBean>>>> searchVideo(@Query("s") String s, @Query("type_id") String typeId,
            @Query("keyword") String keyword, @Query("page") int page, @Query("pagesize") int pageSize);

    @GET("api")
    Observable<HttpResult<HttpResList<List<CateDetailsBean>>>> getCateDetails(@Query("s") String s, @Query("type_id") String typeId);
}
