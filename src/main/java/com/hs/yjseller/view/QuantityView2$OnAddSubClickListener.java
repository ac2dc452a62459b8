package com.hs.yjseller.view;

/**
 * 增加减少点击的回调
 */
public interface QuantityView2$OnAddSubClickListener {

    /**
     * @param isAdd 是否点击的是 +
     * @return 是否处理默认的 +- 逻辑
     */
    boolean onAddSubClickListener(boolean isAdd);

}
