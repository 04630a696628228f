/*
 * Retrofit declarations for picture-book data: the list of types, a list filtered by type and
 * category, one book's details and style images by ID, an image upload, and a default
 * address-style record. Only the ID, type and category methods add query values of their own; the
 * rest send just the fixed oper parameter in the path.
 */
package com.dorvanex.huiben.api;

import com.dorvanex.huiben.bean.DefaultOrderInfoResp;
import com.dorvanex.huiben.bean.HuiBenImgResp;
import com.dorvanex.huiben.bean.HuiBenInfoResp;
import com.dorvanex.huiben.bean.HuiBenListResp;
import com.dorvanex.huiben.bean.HuiBenTypeResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HuiBenApiService {

    @GET("Ajax/AjaxPicBook.aspx?oper=selecttype")
    Call<HuiBenTypeResp> getHuiBenTypes();

    @GET("Ajax/AjaxPicBook.aspx?oper=getpicbookimagebyid")
        //画本风格图片接口
    Call<HuiBenImgResp> getHuiBenImg(@Query("ID") int huiBenId);

    /**
     * No parameters are declared, so this POST goes out with no body, and a Call<String> result
     * needs a converter that can produce String.
     */
    @POST("Ajax/AjaxPicBook.aspx?oper=uploadfile")
        //上传绘本图片接口
    Call<String> uploadHuiBenImg();

    /**
     * Both ints go out as query parameters appended after the fixed oper value, for example
     * type=2&category=1.
     */
    @GET("Ajax/AjaxPicBook.aspx?oper=getpicbookinfo")
    Call<HuiBenListResp> getHuiBenList(@Query("type") int huiBenType, @Query("category") int category);

    @GET("Ajax/AjaxPicBook.aspx?oper=getpicbookinfobyid")
    Call<HuiBenInfoResp> getHuiBenInfo(@Query("ID") int huiBenId);


    @POST("Ajax/AjaxMember.aspx?oper=getaddressdef")
    Call<DefaultOrderInfoResp> getDefaultOrderInfo();

}
