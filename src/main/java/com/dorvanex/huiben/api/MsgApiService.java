/*
 * Retrofit endpoints for the message list and for one message's detail, which is requested as an
 * HTML page and returned as a String.
 */
package com.dorvanex.huiben.api;

import com.dorvanex.huiben.bean.MsgListResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MsgApiService {

    @GET("Ajax/AjaxNews.aspx?oper=getnews")
    Call<MsgListResp> getMsgList();

    @GET("Newshare.html?hide=1")
    Call<String> getMsgDetail(@Query("id") String msgId);

}
