/*
 * Holds one option row for OrdersActivistActivity: a title, content, a tip, and enabled and
 * required flags. The constructors differ only in which flags they accept.
 */
package com.hs.yjseller.ordermanager;

class OptionItem {
    public String title;
    public String content;
    public String tip;
    public boolean enabled = true;
    /**
     * required stays false unless the six-argument constructor sets it.
     */
    public boolean required = false;
    final OrdersActivistActivity activity;

    OptionItem(OrdersActivistActivity activityPara, String title, String content, String tip, boolean enabled, boolean required) {
        super();
        activity = activityPara;
        this.title = title;
        this.content = content;
        this.tip = tip;
        this.enabled = enabled;
        this.required = required;
    }

    OptionItem(OrdersActivistActivity activityPara, String title, String content, String tip, boolean enabled) {
        super();
        activity = activityPara;
        this.title = title;
        this.content = content;
        this.tip = tip;
        this.enabled = enabled;
    }

    /**
     * Chains to the five-argument form with enabled set to true, so this yields an enabled item
     * that is not required.
     */
    OptionItem(OrdersActivistActivity activityPara, String title, String content, String tip) {
        this(activityPara, title, content, tip, true);
    }
}
