package com.dorvanex.huiben.ui.me.address;

import com.dorvanex.huiben.ui.base.IBaseView;

/**
 * @描述 : 收货地址详情页面View
 */
public interface IAddressDetailView extends IBaseView {

    /**
     * 删除成功
     */
    void deleteSuccess();

    /**
     * 删除失败
     * @param msg
     */
    void deleteFailed(String msg);

    /**
     * 修改默认地址成功
     */
    void set2DefaultSuccess();
}
