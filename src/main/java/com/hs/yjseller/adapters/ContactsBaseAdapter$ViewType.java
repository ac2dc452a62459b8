/*
 * Selection mode for a contacts list: single choice or multiple choice.
 */
package com.hs.yjseller.adapters;

public enum ContactsBaseAdapter$ViewType {
    //　单选模式
    SIGNAL_SELECTED,
    // 多选模式
    MULTIPE_SELECTED
}
