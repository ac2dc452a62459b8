/*
 * Reports the current item moving from oldValue to newValue, both item indexes.
 */
package com.hs.yjseller.view.wheelview;

/**
 * 滚轮当前项改变的监听
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
