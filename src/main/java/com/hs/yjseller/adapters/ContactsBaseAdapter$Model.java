/*
 * Adapter mode: full friend list or partner list; it picks the search row layout.
 */
package com.hs.yjseller.adapters;

public enum ContactsBaseAdapter$Model {
    // 获取所有好友列表模式
    MODEL_FIREND,
    // 获取拜师列表
    MODEL_PARTNER
}
