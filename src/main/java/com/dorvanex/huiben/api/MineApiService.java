/*
 * Retrofit endpoints for the user's own data: sending feedback, exchanging and listing coupons,
 * listing, adding, updating, defaulting and deleting shipping addresses, uploading an avatar and
 * listing the user's works. Most methods pass every value as a URL query parameter, even on POST,
 * so their request bodies stay empty; uploadHeadImg is the only one that sends a multipart body.
 * getMyCoupon and getShippingAddress declare no user parameter at all, while getMyTongHua passes
 * the user ID, login key and phone explicitly.
 */
package com.dorvanex.huiben.api;

import com.dorvanex.huiben.bean.CommonResp;
import com.dorvanex.huiben.bean.MyCouponResp;
import com.dorvanex.huiben.bean.MyShippingAddressResp;
import com.dorvanex.huiben.bean.MyTongHuaResp;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MineApiService {

    /**
     * Retrofit URL-encodes query values, so feedback text with spaces or non-ASCII characters is
     * escaped rather than breaking the URL.
     */
    @GET("Ajax/AjaxMember.aspx?oper=addfeedback")
    Call<CommonResp> feedBack(@Query("desc") String suggestion, @Query("username") String phoneNum);

    @GET("Ajax/AjaxCoupons.aspx?oper=exchangecoupons")
    Call<CommonResp> exchangeCoupons(@Query("couponsname") String couponsName);

    @GET("Ajax/AjaxMember.aspx?oper=getcouponsbyuserid")
    Call<MyCouponResp> getMyCoupon();

    @GET("Ajax/AjaxMember.aspx?oper=getaddress")
    Call<MyShippingAddressResp> getShippingAddress();

    /**
     * The address ID here is a String named addressid, whereas updateToDefaultAddress and
     * deleteShippingAddress send an int named adsid.
     */
    @POST("Ajax/AjaxMember.aspx?oper=updateads")
    Call<CommonResp> updateShippingAddress(@Query("addressid") String shippingAddressId, @Query("username") String username,
                                           @Query("usertel") String userTel, @Query("zipcord") String zipCord,
                                           @Query("addressdesc") String addressDesc, @Query("pro") String pro,
                                           @Query("city") String city, @Query("dis") String dis);

    @Multipart
    @POST("Ajax/AjaxMember.aspx?oper=updateheadimg")
    Call<String> uploadHeadImg(@Part MultipartBody.Part file);

    @POST("Ajax/AjaxMember.aspx?oper=addaddress")
    Call<CommonResp> addShippingAddress(@Query("username") String username,
                                        @Query("usertel") String userTel, @Query("zipcord") String zipCord,
                                        @Query("addressdesc") String addressDesc, @Query("pro") String pro,
                                        @Query("city") String city, @Query("dis") String dis);

    @GET("Ajax/AjaxMember.aspx?oper=updateadsdef")
    Call<CommonResp> updateToDefaultAddress(@Query("adsid") int defaultAddressId);

    @GET("Ajax/AjaxMember.aspx?oper=deleteaddressbyid")
    Call<CommonResp> deleteShippingAddress(@Query("adsid") int shippingAddressId);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null logKey or phoneNum
     * drops that key from the URL.
     */
    @GET("Ajax/AjaxMember.aspx?oper=getallmattingbyuserid")
    Call<MyTongHuaResp> getMyTongHua(@Query("userid") int userId, @Query("key") String logKey, @Query("tell") String phoneNum);

}
