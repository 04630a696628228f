/*
 * Stores the user's ID, phone, avatar, login key and coupon code in the private SharedPreferences
 * file "user_info". Every getter reads the store directly, and every setter writes through apply,
 * which updates the in-memory copy at once and writes to disk in the background. Missing values
 * come back as 0 for the ID and an empty string for the text fields. clearUserInfo wipes the whole
 * file.
 */
package com.dorvanex.huiben.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvanex.huiben.app.HBApplication;

import java.io.Serializable;

public class UserInfo implements Serializable {

    /**
     * Preference file name; the five constants after it are the keys used inside that file.
     */
    private final String USER_INFO = "user_info";
    private final String USER_ID = "user_id";
    private final String PHONE = "phone";
    private final String HEAD_IMG = "head_img";
    private final String LOG_KEY = "log_key";
    private final String CODE = "code";
    private long userId;
    private String phone;
    private String headImg;
    private String logKey;
    private String code;//通花卡优惠码
    private SharedPreferences mPreference;
    private String EMPTY = "";

    /**
     * Throws NullPointerException if HBApplication.onCreate has not run yet, because getInstance
     * then returns null.
     */
    public UserInfo() {
        mPreference = HBApplication.getInstance().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
    }

    /**
     * Looks the file up again when the field is null; Android returns the same SharedPreferences
     * object for a given name within one process.
     */
    private SharedPreferences getPreferences() {
        if (mPreference == null) {
            mPreference = HBApplication.getInstance().getSharedPreferences(USER_INFO, Context.MODE_PRIVATE);
        }
        return mPreference;
    }

    /**
     * Returns 0 when no ID has been stored, including after clearUserInfo.
     */
    public long getUserId() {
        return getPreferences().getLong(USER_ID, 0);
    }

    public void setUserId(long id) {
        SharedPreferences.Editor mEditor = getPreferences().edit();
        mEditor.putLong(USER_ID, id);
        // apply updates memory immediately, so a getUserId right after sees the new value even
        // before the disk write finishes.
        mEditor.apply();
    }

    public String getPhone() {
        // Returns the empty string when no phone is stored, never null.
        return getPreferences().getString(PHONE, EMPTY);
    }

    public void setPhone(String phone) {
        SharedPreferences.Editor mEditor = getPreferences().edit();
        mEditor.putString(PHONE, phone);
        mEditor.apply();
    }

    public String getHeadImg() {
        return getPreferences().getString(HEAD_IMG, EMPTY);
    }

    public void setHeadImg(String headImg) {
        SharedPreferences.Editor mEditor = getPreferences().edit();
        mEditor.putString(HEAD_IMG, headImg);
        mEditor.apply();
    }

    public String getLogKey() {
        return getPreferences().getString(LOG_KEY, EMPTY);
    }

    public void setLogKey(String logKey) {
        SharedPreferences.Editor mEditor = getPreferences().edit();
        mEditor.putString(LOG_KEY, logKey);
        mEditor.apply();
    }

    public String getCode() {
        return getPreferences().getString(CODE, EMPTY);
    }

    public void setCode(String code) {
        SharedPreferences.Editor mEditor = getPreferences().edit();
        mEditor.putString(CODE, code);
        mEditor.apply();
    }

    /**
     * Used to drop the stored user data, for example on logout.
     */
    public void clearUserInfo() {
        SharedPreferences.Editor mEditor = getPreferences().edit();
        // clear removes every key in this preferences file, not only the five listed above.
        mEditor.clear();
        mEditor.apply();
    }
}
