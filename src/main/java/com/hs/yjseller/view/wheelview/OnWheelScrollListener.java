/*
 * Brackets a scroll of the wheel: one call when it begins, one when it settles.
 */
package com.hs.yjseller.view.wheelview;

/**
 * 滚轮开始滚动和停止滚动的监听
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
