package com.dorvanex.huiben.ui.me.address;

import com.dorvanex.huiben.ui.base.IBaseView;

/**
 * @描述 : 地址编辑页面View
 */
public interface IAddressEditView extends IBaseView {

    /**
     * 地址信息不合法
     * @param msg
     */
    void invalidAddressInfo(String msg);

    /**
     * 保存成功
     */
    void saveSuccess();

    /**
     * 保存失败
     * @param msg
     */
    void saveFailed(String msg);
}
