/*
 * Contract for the personal-centre presenter: feedback, coupons, shipping addresses, avatar upload
 * and getMyTongHua.
 */
package com.dorvanex.huiben.presenter;

import java.io.File;

public interface IMinePresenter {

    void feedBack(String content,String phone);

    void getMyCoupon();

    void exchangeCoupon(String code);

    void getSelectAddress();

    void getShippingAddress();

    /**
     * Address fields go in as separate strings. Update also takes the address id as a string,
     * while delete and set-default take an int id.
     */
    void addShippingAddress(String name, String phone, String postCode, String address, String province, String city,
                            String district);

    void updateShippingAddress(String addressId, String name, String phone, String postCode, String address, String province, String city,
                               String district);

    void deleteShippingAddress(int id);

    void updateToDefaultAddress(int id);

    void uploadHeadImg(File file);

    void getMyTongHua(long id, String logKey, String phone);
}
