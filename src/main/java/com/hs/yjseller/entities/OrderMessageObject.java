/*
 * OrmLite-mapped order message stored in table OrderMessageObject, holding time values, message
 * type and id, a read marker, url, footer, title, subtitle, segue and order, refund and shop
 * identifiers. Three lists (content items, image items and ActionItem entries) are kept in memory
 * but carry no @DatabaseField, so OrmLite neither writes nor reloads them with the row. A message
 * read back from the table therefore has those lists null until a caller sets them.
 */
package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.wellatra.library.net.bean.model.ActionItem;
import java.util.List;

@DatabaseTable(tableName = "OrderMessageObject")
public class OrderMessageObject extends BaseEntities {
    /**
     * The database fills dbId on insert because of generatedId. It is separate from message_id,
     * which the caller sets.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;
    /**
     * message_ctime has both a getter and a setter, while message_timestamp is only written. Both
     * are Strings, so no date parsing or ordering happens here.
     */
    @DatabaseField
    private String message_ctime;
    @DatabaseField
    private String message_timestamp;
    @DatabaseField
    private String message_type;
    @DatabaseField
    private String message_id;
    /**
     * is_read is a String column written through setIs_read, with no getter here.
     */
    @DatabaseField
    private String is_read;
    private List<OrderMessageItemObject> contentObjects;
    private List<OrderMessageItemObject> imgObjects;
    private List<ActionItem> actionItems;
    /**
     * url has a getter but no setter, so it is filled only from outside these methods, for example
     * when OrmLite loads the row.
     */
    @DatabaseField
    private String url;
    @DatabaseField
    private String footer;
    @DatabaseField
    private String title;
    @DatabaseField
    private String subtitle;
    /**
     * segue, order_no, content_type, md_order_type, sell_shop_id and refund_no are persisted
     * columns that this class only writes; none has a getter.
     */
    @DatabaseField
    private String segue;
    @DatabaseField
    private String order_no;
    @DatabaseField
    private String content_type;
    @DatabaseField
    private String md_order_type;
    @DatabaseField
    private String sell_shop_id;
    @DatabaseField
    private String refund_no;

    public String getMessage_ctime() {
        return message_ctime;
    }

    public void setMessage_ctime(String message_ctime) {
        this.message_ctime = message_ctime;
    }

    public void setMessage_timestamp(String message_timestamp) {
        this.message_timestamp = message_timestamp;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public List<OrderMessageItemObject> getContentObjects() {
        return contentObjects;
    }

    public void setContentObjects(List<OrderMessageItemObject> contentObjects) {
        this.contentObjects = contentObjects;
    }

    public List<OrderMessageItemObject> getImgObjects() {
        return imgObjects;
    }

    public void setImgObjects(List<OrderMessageItemObject> imgObjects) {
        this.imgObjects = imgObjects;
    }

    public List<ActionItem> getActionItems() {
        return actionItems;
    }

    public void setActionItems(List<ActionItem> actionItems) {
        this.actionItems = actionItems;
    }

    public String getUrl() {
        return url;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSegue(String segue) {
        this.segue = segue;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setMd_order_type(String md_order_type) {
        this.md_order_type = md_order_type;
    }

    public void setSell_shop_id(String sell_shop_id) {
        this.sell_shop_id = sell_shop_id;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }
}
