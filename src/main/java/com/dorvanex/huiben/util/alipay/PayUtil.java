/*
 * Starts a payment and reports its outcome on the main thread. payV2 builds the order string and
 * runs the blocking SDK call on a new thread. It reduces the result status to paid or not paid and
 * posts that to the activity's UI thread. There, the listener set at that moment gets onSuccess or
 * onFailed.
 */
package com.dorvanex.huiben.util.alipay;

import android.app.Activity;
import android.view.View;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：子线程调起支付，主线程回调结果
 */
public class PayUtil {

    private Activity mActivity;
    private PayRespListener mListener;

    public PayUtil(Activity activity) {
        mActivity = activity;
    }

    public void setPayRespListener(PayRespListener listener) {
        mListener = listener;
    }

    /**
     * @param price   金额
     * @param orderId 订单号
     */
    public void payV2(View v, String price, String orderId) {
        // For order A1 and price 9.90 this gives out_trade_no=A1&total_amount=9.90&subject=绘本.
        final String orderInfo = "out_trade_no=" + orderId + "&total_amount=" + price + "&subject=绘本";
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                final boolean paid = "9000".equals(result.get("resultStatus")); // 9000 支付成功
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read only when the result arrives, so a listener set
                        // during the payment still hears it. With no listener set, the result is
                        // dropped.
                        if (mListener == null) return;
                        if (paid) mListener.onSuccess();
                        else mListener.onFailed();
                    }
                });
            }
        }).start();
    }
}
