package com.dorvanex.huiben.bean;

import java.io.Serializable;

/** 返回的 data：失败时服务器把说明放在 msg 里，toString() 即此说明 */
public class FailData implements Serializable {
    private String msg;

    @Override
    public String toString() {
        return msg;
    }
}
