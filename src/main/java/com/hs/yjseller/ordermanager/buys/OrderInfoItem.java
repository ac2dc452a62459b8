/*
 * Describes one label and value row of the order info list; the value itself is looked up
 * elsewhere through fieldName.
 */
package com.hs.yjseller.ordermanager.buys;

/**
 * One label/value row of the buyer's order info list; fieldName names the OrderInfo getter that gives the value.
 */
class OrderInfoItem {
    final String label;
    final String prefix;
    final String fieldName;
    final boolean singleLine;
    /**
     * textColorRes and copyable start at 0 and false; the chained setters below change them and
     * return this, so a row can be built in one expression.
     */
    int textColorRes;
    boolean copyable;

    OrderInfoItem(BuyerOrderInfoDetailActivity activity, String label, String prefix, String fieldName) {
        // Rows made through this constructor are single-line.
        this(activity, label, prefix, fieldName, true);
    }

    OrderInfoItem(BuyerOrderInfoDetailActivity activity, String label, String prefix, String fieldName, boolean singleLine) {
        this.label = label;
        this.prefix = prefix;
        this.fieldName = fieldName;
        this.singleLine = singleLine;
    }

    OrderInfoItem setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
        return this;
    }

    OrderInfoItem setCopyable(boolean copyable) {
        this.copyable = copyable;
        return this;
    }
}
