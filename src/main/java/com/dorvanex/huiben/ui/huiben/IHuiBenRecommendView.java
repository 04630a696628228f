package com.dorvanex.huiben.ui.huiben;

/**
 * 推荐绘本页
 */
public interface IHuiBenRecommendView {
}
