/*
 * Retrofit endpoints for creating orders, reading one order or a list filtered by state, and
 * changing an order's state. Both create methods hit the same addorder operation; the coupon
 * variant only adds couponsid. Prices are Strings, so they reach the server exactly as the caller
 * formats them. updateOrderState and cancelOrder build identical requests, leaving the meaning
 * entirely to the state value passed in.
 */
package com.dorvanex.huiben.api;

import com.dorvanex.huiben.bean.CommonResp;
import com.dorvanex.huiben.bean.GenerateOrderResp;
import com.dorvanex.huiben.bean.OrderInfoResp;
import com.dorvanex.huiben.bean.OrderListResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrderApiService {

    /**
     * All chosen images travel in one piclist String value, so any joining of several image
     * references happens before this call.
     */
    @POST("Ajax/AjaxMember.aspx?oper=addorder")
    Call<GenerateOrderResp> createOrder(@Query("addid") int addrId, @Query("costprice") String originPrice,
                                        @Query("num") int number, @Query("picbookid") int huiBenId,
                                        @Query("piclist") String huiBenImgs, @Query("presentprice") String presentPrice,
                                        @Query("remarks") String remarks);

    /**
     * Sends the same parameters as createOrder plus couponsid.
     */
    @POST("Ajax/AjaxMember.aspx?oper=addorder")
    Call<GenerateOrderResp> createOrderWithCoupon(
            @Query("addid") int addrId, @Query("costprice") String originPrice,
            @Query("num") int number, @Query("picbookid") int huiBenId,
            @Query("piclist") String huiBenImgs, @Query("presentprice") String presentPrice,
            @Query("remarks") String remarks, @Query("couponsid") String couponId);

    @GET("Ajax/AjaxMember.aspx?oper=getorderbyid")
    Call<OrderInfoResp> getOrderInfo(@Query("orderid") String orderId);

    @GET("Ajax/AjaxMember.aspx?oper=getorderlistbyuserid")
    Call<OrderListResp> getOrderList(@Query("state") String orderState);

    /**
     * Query names are sent exactly as written, so orderID here and orderid in getOrderInfo reach
     * the server as different keys.
     */
    @GET("Ajax/AjaxMember.aspx?oper=updateorderstate")
    Call<CommonResp> updateOrderState(@Query("orderID") String orderId, @Query("state") int state);

    @GET("Ajax/AjaxMember.aspx?oper=updateorderstate")
    Call<CommonResp> cancelOrder(@Query("orderID") String orderId, @Query("state") int state);
}
