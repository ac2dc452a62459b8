/*
 * Persisted through ORMLite as table NewMessageContent, with the notice time, notice type and
 * message type as columns and a database-generated id as the key.
 */
package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.Model.NewMessages;
import com.hs.yjseller.entities.BaseEntities;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.util.List;

@DatabaseTable(tableName = "NewMessageContent")
public class NewMessageContent extends BaseEntities {
    /**
     * The database assigns this on insert, so it is null on objects that have not been stored yet.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;
    @DatabaseField
    private String notice_ctime;
    @DatabaseField
    private String notice_type;
    @DatabaseField
    private String message_type;
    /**
     * This field has no DatabaseField annotation, so ORMLite does not store it and it is lost on a
     * database round trip.
     */
    private List<NewMessages> message;

    public String getNotice_ctime() {
        return notice_ctime;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public String getMessage_type() {
        return message_type;
    }

    public List<NewMessages> getMessage() {
        return message;
    }
}
