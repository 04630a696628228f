package com.dorvanex.huiben.api;

import com.dorvanex.huiben.bean.LoginResp;
import com.dorvanex.huiben.bean.RegisterResp;
import com.dorvanex.huiben.bean.ResetPwdResp;
import com.dorvanex.huiben.bean.SendCodeResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AccountApiService {
    @GET("Ajax/AjaxMember.aspx?oper=addmember")
    Call<RegisterResp> register(@Query("tell") String phoneNum, @Query("pwd") String pwd, @Query("name") String name,
                                @Query("yzkey") String code);

    @GET("Ajax/AjaxMember.aspx?oper=sendnotecode")
    Call<SendCodeResp> sendCode(@Query("tell") String phoneNum);

    @GET("Ajax/AjaxMember.aspx?oper=login")
    Call<LoginResp> login(@Query("tell") String phoneNum, @Query("pwd") String pwd);

    @GET("Ajax/AjaxMember.aspx?oper=addmember")
    Call<ResetPwdResp> resetPwd(@Query("tell") String phoneNum, @Query("pwd") String pwd, @Query("yzkey") String code);
}
