/*
 * Holds one label's text, an optional related object and a checked flag that WMLabelView flips.
 */
package com.hs.yjseller.view;

/**
 * 标签定义
 *
 */
public class WMLabelView$LabelInfo {
    public String txt; // 文本
    public Object targetObj; // 目标关联的对象 有就更好,否则也不影响
    boolean isChecked; // 是否选中

    public WMLabelView$LabelInfo(String txt, Object targetObj, boolean isChecked) {
        this.txt = txt;
        this.targetObj = targetObj;
        this.isChecked = isChecked;
    }

}
