/*
 * Stores one chat message as a row of the ORMLite table "EaseMessageObject": direction, status,
 * sender, timestamp, text, media paths and URLs, share and link data, voice details, order and
 * refund numbers, and a set of boolean kind flags. Every field marked @DatabaseField becomes a
 * column named after the field. refreshMessageObject, emMessage and customerServiceGrade have no
 * such mark and are held in memory only. The row key is the database-generated dbId, which is
 * separate from the plain id column. Many columns have only a getter or only a setter, so some
 * values can be read back but never changed through this class.
 */
package com.hs.yjseller.entities;

import com.easemob.chat.EMMessage;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The table name is fixed here, but column names follow field names, so renaming a field changes
 * its column and orphans data stored under the old name.
 */
@DatabaseTable(tableName = "EaseMessageObject")
public class EaseMessageObject extends BaseEntities {
    /**
     * generatedId lets the database assign dbId on insert; as an Integer it stays null until the
     * row is created, and this class gives no getter for it.
     */
    @DatabaseField(generatedId = true)
    private Integer dbId;
    /**
     * type, io_type and status are free strings; no allowed set of values is enforced here.
     */
    @DatabaseField
    private String type;
    @DatabaseField
    private String io_type;
    @DatabaseField
    private String status;
    @DatabaseField
    private String user_id;
    /**
     * Stored as text, so ordering by this column compares characters: "9" sorts after "10" unless
     * both have the same length.
     */
    @DatabaseField
    private String timestamp;
    @DatabaseField
    private String txt;
    @DatabaseField
    private String image_uri;
    /**
     * Read through isIMShareType but never set here, so it keeps the stored value or false.
     */
    @DatabaseField
    private boolean IMShareType;
    /**
     * Not a database column, so this reference survives only in memory and is null on any object
     * loaded from the table.
     */
    private RefreshMessageObject refreshMessageObject;
    @DatabaseField
    private String tipMessageByType;
    @DatabaseField
    private String supplierImucId;
    /**
     * Persisted and settable through setForward, but no getter exists in this class.
     */
    @DatabaseField
    private boolean forward;
    @DatabaseField
    private String params;
    /**
     * The five personal* columns have getters only, so they hold stored values or null.
     */
    @DatabaseField
    private String personalHeaderImg;
    @DatabaseField
    private String personalNickName;
    @DatabaseField
    private String personalShopId;
    @DatabaseField
    private String personalShopKey;
    @DatabaseField
    private String personalImucId;
    @DatabaseField
    private String shareType;
    @DatabaseField
    private String title;
    @DatabaseField
    private String content;
    @DatabaseField
    private String image_url;
    @DatabaseField
    private String link_url;
    @DatabaseField
    private String gid;
    @DatabaseField
    private String relation;
    /**
     * An in-memory Easemob SDK message with no column behind it; objects read back from the table
     * return null here until setEmMessage is called again.
     */
    private EMMessage emMessage;
    @DatabaseField
    private String link_title;
    @DatabaseField
    private String link_icon;
    @DatabaseField
    private String product_type;
    @DatabaseField
    private String seller_url;
    @DatabaseField
    private String image_thumb_url;
    @DatabaseField
    private String voice_path;
    @DatabaseField
    private String voice_url;
    @DatabaseField
    private String voice_length;
    @DatabaseField
    private String ease_msg_id;
    /**
     * Not persisted either, so a grade attached through setCustomerServiceGrade is lost once the
     * row is reloaded.
     */
    private CustomerServiceGrade customerServiceGrade;
    /**
     * A plain nullable column, distinct from the generated dbId key; nothing here keeps the two
     * equal.
     */
    @DatabaseField
    private Integer id;
    @DatabaseField
    private String voice_status;
    /**
     * voiceLengthNum and the string voice_length are stored side by side with nothing keeping them
     * in step; voiceLengthNum reads 0 when never filled.
     */
    @DatabaseField
    private int voiceLengthNum;
    @DatabaseField
    private String order_refund_status;
    @DatabaseField
    private String cmd_type;
    @DatabaseField
    private String postscript_msg;
    @DatabaseField
    private String sourceData;
    @DatabaseField
    private String link_price;
    @DatabaseField
    private String fromUserImucId;
    /**
     * localExpressionType, personalBusinessType, orderInfoType and the later imageType, txtType
     * and goodsLinkType are independent booleans; nothing here keeps more than one from being true
     * at once.
     */
    @DatabaseField
    private boolean localExpressionType;
    @DatabaseField
    private boolean personalBusinessType;
    @DatabaseField
    private boolean orderInfoType;
    /**
     * Settable through setRead_status only; the class offers no way to read it back.
     */
    @DatabaseField
    private String read_status;
    @DatabaseField
    private String fromUserNickName;
    /**
     * Read-only here, so it keeps the stored value or false.
     */
    @DatabaseField
    private boolean atMySelf;
    /**
     * A Boolean wrapper rather than boolean, so it can be null; isDelMySelfFromGroup returns that
     * null, and unboxing it in a condition throws NullPointerException.
     */
    @DatabaseField
    private Boolean delMySelfFromGroup;
    @DatabaseField
    private boolean imageType;
    @DatabaseField
    private boolean txtType;
    @DatabaseField
    private boolean goodsLinkType;
    @DatabaseField
    private String order_no;
    @DatabaseField
    private String refund_no;
    /**
     * wid can be set through setWid but has no getter here.
     */
    @DatabaseField
    private String wid;
    @DatabaseField
    private boolean unread;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIo_type() {
        return io_type;
    }

    public void setIo_type(String io_type) {
        this.io_type = io_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getImage_uri() {
        return image_uri;
    }

    public void setImage_uri(String image_uri) {
        this.image_uri = image_uri;
    }

    public boolean isIMShareType() {
        return IMShareType;
    }

    public RefreshMessageObject getRefreshMessageObject() {
        return refreshMessageObject;
    }

    public void setRefreshMessageObject(RefreshMessageObject refreshMessageObject) {
        this.refreshMessageObject = refreshMessageObject;
    }

    public String getTipMessageByType() {
        return tipMessageByType;
    }

    public String getSupplierImucId() {
        return supplierImucId;
    }

    public void setSupplierImucId(String supplierImucId) {
        this.supplierImucId = supplierImucId;
    }

    public void setForward(boolean forward) {
        this.forward = forward;
    }

    public String getParams() {
        return params;
    }

    public String getPersonalHeaderImg() {
        return personalHeaderImg;
    }

    public String getPersonalNickName() {
        return personalNickName;
    }

    public String getPersonalShopId() {
        return personalShopId;
    }

    public String getPersonalShopKey() {
        return personalShopKey;
    }

    public String getPersonalImucId() {
        return personalImucId;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getGid() {
        return gid;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Returns null for messages loaded from the database, because emMessage is never persisted.
     */
    public EMMessage getEmMessage() {
        return emMessage;
    }

    public void setEmMessage(EMMessage emMessage) {
        this.emMessage = emMessage;
    }

    public String getLink_title() {
        return link_title;
    }

    public String getLink_icon() {
        return link_icon;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getSeller_url() {
        return seller_url;
    }

    public String getImage_thumb_url() {
        return image_thumb_url;
    }

    public void setImage_thumb_url(String image_thumb_url) {
        this.image_thumb_url = image_thumb_url;
    }

    public String getVoice_path() {
        return voice_path;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public String getVoice_length() {
        return voice_length;
    }

    public String getEase_msg_id() {
        return ease_msg_id;
    }

    public CustomerServiceGrade getCustomerServiceGrade() {
        return customerServiceGrade;
    }

    public void setCustomerServiceGrade(CustomerServiceGrade customerServiceGrade) {
        this.customerServiceGrade = customerServiceGrade;
    }

    public Integer getId() {
        return id;
    }

    public String getVoice_status() {
        return voice_status;
    }

    public void setVoice_status(String voice_status) {
        this.voice_status = voice_status;
    }

    public int getVoiceLengthNum() {
        return voiceLengthNum;
    }

    public String getOrder_refund_status() {
        return order_refund_status;
    }

    public String getCmd_type() {
        return cmd_type;
    }

    public String getPostscript_msg() {
        return postscript_msg;
    }

    public String getSourceData() {
        return sourceData;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    public String getLink_price() {
        return link_price;
    }

    public String getFromUserImucId() {
        return fromUserImucId;
    }

    public boolean isLocalExpressionType() {
        return localExpressionType;
    }

    public boolean isPersonalBusinessType() {
        return personalBusinessType;
    }

    public boolean isOrderInfoType() {
        return orderInfoType;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public void setFromUserNickName(String fromUserNickName) {
        this.fromUserNickName = fromUserNickName;
    }

    public boolean isAtMySelf() {
        return atMySelf;
    }

    public Boolean isDelMySelfFromGroup() {
        return delMySelfFromGroup;
    }

    public boolean isImageType() {
        return imageType;
    }

    public boolean isTxtType() {
        return txtType;
    }

    public boolean isGoodsLinkType() {
        return goodsLinkType;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getRefund_no() {
        return refund_no;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
