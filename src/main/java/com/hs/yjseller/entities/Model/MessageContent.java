/*
 * Read-only wrapper around one SubscriptionMsgContent, a fromid string and a total, which is also
 * kept as a string rather than a number.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class MessageContent extends BaseEntities {
    private SubscriptionMsgContent message;
    private String fromid;
    private String total;

    public SubscriptionMsgContent getMessage() {
        return message;
    }

    public String getFromid() {
        return fromid;
    }

    public String getTotal() {
        return total;
    }
}
