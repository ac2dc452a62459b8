/*
 * Describes one label/value row; every field is fixed except showArrow, which is set after
 * construction. The shorter constructors default singleLine to true and longClickable to false,
 * and the activity argument is accepted but never stored.
 */
package com.hs.yjseller.ordermanager;

/**
 * One label/value row of the order info list; key names the OrderInfo getter that gives the value.
 */
class OrderInfoRow {
    final String label;
    final String prefix;
    final String key;
    final boolean singleLine;
    final boolean longClickable;
    boolean showArrow;

    OrderInfoRow(OrderInfoDetailActivity activity, String label, String prefix, String key) {
        this(activity, label, prefix, key, true);
    }

    OrderInfoRow(OrderInfoDetailActivity activity, String label, String prefix, String key, boolean singleLine) {
        this(activity, label, prefix, key, singleLine, false);
    }

    OrderInfoRow(OrderInfoDetailActivity activity, String label, String prefix, String key, boolean singleLine, boolean longClickable) {
        this.label = label;
        this.prefix = prefix;
        this.key = key;
        this.singleLine = singleLine;
        this.longClickable = longClickable;
    }

    /**
     * Returns this, so the call can be chained onto a constructor.
     */
    OrderInfoRow setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
        return this;
    }
}
