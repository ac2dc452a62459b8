/*
 * Read-only message record holding text fields, an order number, a shop id, an Other payload, and
 * three lists of content items, images and actions. No code in this class assigns any of them, so
 * each stays null until set from outside.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.net.bean.model.ActionItem;
import java.util.List;

public class Message extends BaseEntities {
    private String segue;
    private String footer;
    private String subtitle;
    private String order_no;
    private String title;
    private String content_type;
    private String md_order_type;
    private String sell_shop_id;
    private Other other;
    private List<OrderMessageItemObject> content;
    private List<OrderMessageItemObject> img;
    private List<ActionItem> actionItems;

    public String getSegue() {
        return segue;
    }

    public String getFooter() {
        return footer;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getTitle() {
        return title;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getMd_order_type() {
        return md_order_type;
    }

    public String getSell_shop_id() {
        return sell_shop_id;
    }

    public Other getOther() {
        return other;
    }

    /**
     * Returns the list held by this object itself, not a copy, so edits by the caller change this
     * message; the result is null if the list was never set.
     */
    public List<OrderMessageItemObject> getContent() {
        return content;
    }

    public List<OrderMessageItemObject> getImg() {
        return img;
    }

    public List<ActionItem> getActionItems() {
        return actionItems;
    }
}
