package com.hs.yjseller.ordermanager.buys;

/**
 * One order-type button of the buyer order list's popup: its text, style, selection and the
 * group/biz types it filters on.
 */
class BottomButtonInfo {
    final String text;
    int backgroundRes;
    int textColorRes;
    boolean selected;
    final String orderGroupType;
    final String orderBizType;
    String statisticName;

    BottomButtonInfo(BuyerOrderListActivity activity, String text, int backgroundRes, int textColorRes,
            boolean selected, String orderGroupType, String orderBizType) {
        this.text = text;
        this.backgroundRes = backgroundRes;
        this.textColorRes = textColorRes;
        this.selected = selected;
        this.orderGroupType = orderGroupType;
        this.orderBizType = orderBizType;
    }

    BottomButtonInfo setStatisticName(String statisticName) {
        this.statisticName = statisticName;
        return this;
    }
}
