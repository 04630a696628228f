/*
 * PayUtil calls one of these on the main thread after each payment.
 */
package com.dorvanex.huiben.util.alipay;

/**
 * 支付结果回调
 */
public interface PayRespListener {

    void onSuccess();

    void onFailed();
}
