package com.dorvanex.huiben.ui.me.address;

import com.dorvanex.huiben.bean.MyShippingAddressResp;
import com.dorvanex.huiben.ui.base.IBaseView;

/**
 * @描述 : 管理收货地址页面View
 */
public interface IAddressView extends IBaseView {

    /**
     * 显示收货地址列表
     * @param resp
     */
    void showAddress(MyShippingAddressResp resp);
}
