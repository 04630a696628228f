package com.dorvanex.huiben.ui.huiben;

/**
 * 最新绘本页
 */
public interface IHuiBenLatestView {
}
