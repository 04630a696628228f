package com.dorvanex.huiben.bean;

import java.io.Serializable;

public class MyTongHuaResp implements Serializable {
}
