/*
 * Retrofit declarations for account requests: registering, asking for a verification code by phone
 * number, logging in and resetting the password. Each method only builds a Call, which the caller
 * must execute or enqueue. The form-encoded POSTs send their values as body fields, while sendCode
 * puts the phone number in the query string next to the fixed oper value.
 */
package com.dorvanex.huiben.api;

import com.dorvanex.huiben.bean.LoginResp;
import com.dorvanex.huiben.bean.RegisterResp;
import com.dorvanex.huiben.bean.ResetPwdResp;
import com.dorvanex.huiben.bean.SendCodeResp;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountApiService {
    @FormUrlEncoded
    @POST("Ajax/AjaxMember.aspx?oper=addmember")
    Call<RegisterResp> register(@Field("tell") String phoneNum, @Field("pwd") String pwd, @Field("name") String name,
                                @Field("yzkey") String code);

    @GET("Ajax/AjaxMember.aspx?oper=sendnotecode")
    Call<SendCodeResp> sendCode(@Query("tell") String phoneNum);

    @FormUrlEncoded
    @POST("Ajax/AjaxMember.aspx?oper=login")
    Call<LoginResp> login(@Field("tell") String phoneNum, @Field("pwd") String pwd);

    @FormUrlEncoded
    @POST("Ajax/AjaxMember.aspx?oper=addmember")
    Call<ResetPwdResp> resetPwd(@Field("tell") String phoneNum, @Field("pwd") String pwd, @Field("yzkey") String code);
}
