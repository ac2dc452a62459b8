/*
 * One entry in a search result over buyers, chats and contacts, selected by the int type. It pairs
 * display text with chat identity fields. changeColor wraps matches of a search term in font tags
 * inside the nickname or last message. getOriginUserNickName strips those tags again, and
 * getRefreshMessageObj uses it so the markup does not reach the RefreshMessageObject it builds.
 * The supplier check isWpSupplierType decides whether the customer-service image and id replace
 * the user's own.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.Util;

import java.io.Serializable;
import java.util.List;

public class SearchMessageObject implements Serializable {
    /**
     * Values for the type field. toString and changeColor branch on them, and type starts as
     * T_NULL.
     */
    public static final int T_NULL = 0;
    public static final int T_BUYER = 1;
    public static final int T_CHAT = 2;
    public static final int T_CHAT_DETIAL = 3;
    public static final int T_MORE = 4;
    public static final int T_CONTACTS = 5;
    public static final int T_CHAT_GROUP_MEMBER = 6;
    private String user_id = "";
    private String supplierImucId = "";
    private String msg_id = "";
    private String currCusServiceImucId;//当前服务商客服imuc id
    private String currCusServiceImgUrl;//当前服务商客服头像

    public String getCustomerTransferId() {
        return customerTransferId;
    }

    public void setCustomerTransferId(String customerTransferId) {
        this.customerTransferId = customerTransferId;
    }

    private String customerTransferId;
    private String msgCount;//消息数量
    private String relation;//是否签约云客 是的话返回值为2(同biztypeid类型 )
    private String chatType;//chatType 是否是展示数字样式   1：不是   2：显示数字样式

    public String getLineQueueId() {
        return lineQueueId;
    }

    public void setLineQueueId(String lineQueueId) {
        this.lineQueueId = lineQueueId;
    }

    private String lineQueueId;//排队id

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getCurrCusServiceImgUrl() {
        return currCusServiceImgUrl;
    }

    public void setCurrCusServiceImgUrl(String currCusServiceImgUrl) {
        this.currCusServiceImgUrl = currCusServiceImgUrl;
    }

    public String getCurrCusServiceImucId() {
        return currCusServiceImucId;
    }

    public void setCurrCusServiceImucId(String currCusServiceImucId) {
        this.currCusServiceImucId = currCusServiceImucId;
    }

    private String bizId;
    /**
     * 主人
     */
    public static final String BIZTYPEID_MASTER = "1";
    /**
     * 合作伙伴
     */
    public static final String BIZTYPEID_PARTNER = "1";
    /**
     * 买家
     */
    public static final String BIZTYPEID_BUYER = "2";
    /**
     * 临时买家
     */
    public static final String BIZTYPEID_TEMP_BUYER = "3";

    /**
     * 供应商
     */
    public static final String BIZTYPEID_SUPPLIER = "4";
    private String bizTypeId = "";
    private String introduce = "";
    /**
     * Defaults to T_NULL, for which toString returns "" and changeColor changes nothing.
     */
    private int type = T_NULL;
    private String user_nickname = "";
    private String user_head_img = "";
    private String lastChatMessage = "";
    private String lastMessagedate = "";
    private List<ContactsObjectV3> contactsObjectV3List;
    private List<RefreshMessageObject> refreshMessageObjectList;

    public List<ChatGroup> getChatGroupList() {
        return chatGroupList;
    }

    public void setChatGroupList(List<ChatGroup> chatGroupList) {
        this.chatGroupList = chatGroupList;
    }

    private List<ChatGroup> chatGroupList;

    /**
     * relation and bizTypeId setters return this, so they can be chained when building an entry.
     */
    public SearchMessageObject setRelation(String relation) {
        this.relation = relation;
        return this;
    }

    public SearchMessageObject setBizTypeId(String bizTypeId) {
        this.bizTypeId = bizTypeId;
        return this;
    }

    public SearchMessageObject() {
    }

    /**
     * Sets only the nickname and type; every other field keeps its declared default.
     */
    public SearchMessageObject(String user_nickname, int type) {
        this.user_nickname = user_nickname;
        this.type = type;
    }

    public static int gettNull() {
        return T_NULL;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSupplierImucId() {
        return supplierImucId;
    }

    public void setSupplierImucId(String supplierImucId) {
        this.supplierImucId = supplierImucId;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getBizTypeId() {
        return bizTypeId;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_head_img() {
        return user_head_img;
    }

    public void setUser_head_img(String user_head_img) {
        this.user_head_img = user_head_img;
    }

    public String getLastChatMessage() {
        return lastChatMessage;
    }

    public void setLastChatMessage(String lastChatMessage) {
        this.lastChatMessage = lastChatMessage;
    }

    public String getLastMessagedate() {
        return lastMessagedate;
    }

    public void setLastMessagedate(String lastMessagedate) {
        this.lastMessagedate = lastMessagedate;
    }

    public String getRelation() {
        return relation;
    }

    /**
     * Parses msgCount and falls back to 0 on any exception. For example, "12" gives 12, while null
     * or "abc" makes parseInt throw, so the result is 0.
     */
    public int getMsgCountInt() {
        int c = 0;
        try {
            c = Integer.parseInt(msgCount);
        } catch (Exception e) {
        }
        return c;
    }

    /**
     * Picks the display text by type: T_BUYER returns user_nickname, T_CHAT and T_CHAT_DETIAL
     * return lastChatMessage, and any other type returns "". After changeColor, the returned text
     * may contain font tags.
     */
    @Override
    public String toString() {
        String toString = "";
        if (type == T_BUYER) {
            toString = user_nickname;
        } else if (type == T_CHAT) {
            toString = lastChatMessage;
        } else if (type == T_CHAT_DETIAL) {
            toString = lastChatMessage;
        }
        return toString;
    }

    /**
     * Uses the customer-service image only for supplier entries that have one; otherwise it falls
     * back to user_head_img.
     */
    public String getUserHeadImgOrCusServiceImg() {
        if (this.isWpSupplierType() && !Util.isEmpty(currCusServiceImgUrl)) {
            return currCusServiceImgUrl;
        } else {
            return user_head_img;
        }
    }

    /**
     * Mirrors getUserHeadImgOrCusServiceImg for ids: a supplier entry with a customer-service id
     * returns that id; every other entry returns user_id.
     */
    public String getImucIdOrCusServiceImucId() {
        if (this.isWpSupplierType() && !Util.isEmpty(currCusServiceImucId)) {
            return currCusServiceImucId;
        } else {
            return user_id;
        }
    }

    /**
     * With relation null, only bizTypeId must equal BIZTYPEID_SUPPLIER. Otherwise relation must
     * also be "2". For example, bizTypeId "4" with relation "1" gives false, and with relation
     * null it gives true.
     */
    public boolean isWpSupplierType() {
        return relation == null ? BIZTYPEID_SUPPLIER.equals(bizTypeId) : (BIZTYPEID_SUPPLIER.equals(bizTypeId) && "2".equals(relation));
    }

    /**
     * 对某字段修改颜色
     *
     * @param search
     */
    public void changeColor(String search) {
        if (!Util.isEmpty(search)) {

            // Rewrites the field in place, so the original text survives only through
            // getOriginUserNickName for nicknames. T_CONTACTS and any other type leave the object
            // unchanged.
            switch (getType()) {
                case T_BUYER:
                    user_nickname = changeColorNoSize(getUser_nickname(), search);
                    break;
                case T_CHAT:
                    lastChatMessage = changeColorNoSize(getLastChatMessage(), search);
                    break;
                case T_CONTACTS:
                    break;

            }
        }
    }

    /**
     * Highlights every case-insensitive occurrence of replacement in text and keeps the matched
     * characters in their original case. Either argument being null throws NullPointerException.
     * For example, text "Apple pie" with "p" matches at 1, 2 and 6, giving "A", then two wrapped
     * "p", then "le ", a wrapped "p", and "ie".
     */
    public String changeColorNoSize(CharSequence text, CharSequence replacement) {
        if (text == null) {
            throw new NullPointerException("target == null");
        }
        if (replacement == null) {
            throw new NullPointerException("replacement == null");
        }
        int repLength = replacement.length();
        int curStart = 0;
        StringBuffer buffer = new StringBuffer();
        // Both sides are lowercased only for finding match positions. The copied segments come
        // from the original text, which keeps its case.
        String targetString = text.toString().toLowerCase();
        String replacementString = replacement.toString().toLowerCase();
        int start;
        // Searching from curStart, just past the previous match, means matches never overlap. An
        // empty replacement would match at every position without advancing curStart.
        while ((start = targetString.indexOf(replacementString, curStart)) != -1) {
            // add the characters before the match
            if (start > curStart) buffer.append(text.toString().substring(curStart, start));
            // add the replacement
            buffer.append("<font color='#F95538'>");
            // Copies repLength characters of the original text, so the highlighted part shows as
            // the user typed it in the source, not as the search term.
            buffer.append(text.toString().substring(start, start + repLength));
            buffer.append("</font>");
            // advance the start pointer
            curStart = start + repLength;
        }
        // add the segment after the last match
        if (curStart < text.length()) buffer.append(text.subSequence(curStart, text.length()));
        return buffer.toString();
    }

    /**
     * Splits the chosen image string on commas, so "a.png,b.png" gives two entries. An empty
     * string gives null, not an empty array, so callers must null-check.
     */
    public String[] getUserHeadImgs() {
        String userHeadImgs = getUserHeadImgOrCusServiceImg();
        if (!Util.isEmpty(userHeadImgs)) {
            return userHeadImgs.split(",");
        }
        return null;
    }


    /**
     * Removes the exact opening and closing font tags that changeColorNoSize inserts, undoing a
     * highlight on the nickname.
     */
    public String getOriginUserNickName() {
        if (!Util.isEmpty(user_nickname)) {
            return user_nickname.replace("<font color='#F95538'>", "").replace("</font>", "");
        }
        return user_nickname;
    }

    /**
     * Copies the identity and service fields into a new RefreshMessageObject. chatType, not the
     * int type, goes into its type. The nickname is passed in stripped form.
     */
    public RefreshMessageObject getRefreshMessageObj() {
        RefreshMessageObject refreshMessageObject = new RefreshMessageObject();
        refreshMessageObject.setUser_id(user_id);
        refreshMessageObject.setSupplierImucId(supplierImucId);
        refreshMessageObject.setBizId(bizId);
        refreshMessageObject.setBizTypeId(bizTypeId);
        refreshMessageObject.setRelation(relation);
        refreshMessageObject.setType(chatType);
        refreshMessageObject.setUser_nickname(getOriginUserNickName());
        refreshMessageObject.setUser_head_img(user_head_img);
        refreshMessageObject.setCurrCusServiceImucId(currCusServiceImucId);
        refreshMessageObject.setCurrCusServiceImgUrl(currCusServiceImgUrl);
        refreshMessageObject.setLineQueueId(lineQueueId);
        refreshMessageObject.setCustomerTransferId(customerTransferId);
        // Dereferences the current user from GlobalHolder directly, so a user must be held there
        // whenever this method runs.
        refreshMessageObject.setOnline_wid(GlobalHolder.getHolder().getUser().wid);
        return refreshMessageObject;
    }

    public List<ContactsObjectV3> getContactsObjectV3List() {
        return contactsObjectV3List;
    }

    public void setContactsObjectV3List(List<ContactsObjectV3> contactsObjectV3List) {
        this.contactsObjectV3List = contactsObjectV3List;
    }

    public List<RefreshMessageObject> getRefreshMessageObjectList() {
        return refreshMessageObjectList;
    }

    public void setRefreshMessageObjectList(List<RefreshMessageObject> refreshMessageObjectList) {
        this.refreshMessageObjectList = refreshMessageObjectList;
    }
}
