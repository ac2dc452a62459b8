package com.hs.yjseller.module.financial.fixedfund.charge;

/**
 * 查询的列表模式
 */
enum SearchModel {
    /**
     * BANK_LIST allows searching, while UNKNOWN makes SearchTextWatcher ignore text changes.
     */
    BANK_LIST, //开户行列表查询
    UNKNOWN;   //未知
}
