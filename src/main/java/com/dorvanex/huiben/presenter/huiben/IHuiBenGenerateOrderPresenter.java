package com.dorvanex.huiben.presenter.huiben;

public interface IHuiBenGenerateOrderPresenter {

    /**
     * 加载默认的订单信息
     */
    void loadDefaultOrderInfo();

    /**
     * 下单
     *
     * @param addId        地址id
     * @param costPrice    原价格
     * @param num          数量
     * @param picBookId    绘本id
     * @param picList      文件列表
     * @param presentPrice 当前价格
     */
    void generateOrder(int addId, String costPrice, int num, int picBookId, String picList, String presentPrice,
                       String remark, String couponNo);

    /**
     * 修改订单状态
     */
    void updateOrder(String id,int state);
}
