/*
 * Stored through ORMLite in table SubscriptionMsgContent, with the message type and time as
 * columns and a generated id as the key.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.entities.BaseEntities;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.List;

@DatabaseTable(tableName = "SubscriptionMsgContent")
public class SubscriptionMsgContent extends BaseEntities {
    @DatabaseField(generatedId = true)
    private Integer dbId;
    @DatabaseField
    private String message_type;
    @DatabaseField
    private String message_ctime;
    /**
     * Not annotated, so the advertisement list is kept only in memory and is never written to the
     * table.
     */
    private List<MarketingAdvertisement> message;

    public String getMessage_type() {
        return message_type;
    }

    public String getMessage_ctime() {
        return message_ctime;
    }

    public List<MarketingAdvertisement> getMessage() {
        return message;
    }
}
