package com.dorvanex.huiben.ui.me.address;

import com.dorvanex.huiben.bean.MyShippingAddressResp;
import com.dorvanex.huiben.ui.base.IBaseView;

/**
 * @描述 : 选择收货地址页面View
 */
public interface IAddressSelectView extends IBaseView {

    /**
     * 显示收货地址列表
     * @param resp
     */
    void showAddress(MyShippingAddressResp resp);
}
