/*
 * An ORMLite-mapped record for one entry in a message list, stored in the REFRESH_MESSAGE_OBJECT
 * table, with every value kept as a string code or text. The predicates turn these codes into
 * roles: the relation code decides a role, and a null or "0" relation falls back to bizTypeId
 * alone. Numeric strings (count, timestamp, member count) are parsed leniently, so any failure
 * reads as 0. For supplier entries, the display image and id switch to the current
 * customer-service fields when those are filled. The display name can pull a contact remark from
 * the application singleton.
 */
package com.hs.yjseller.entities;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.utils.Util;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = "REFRESH_MESSAGE_OBJECT")
public class RefreshMessageObject extends SlidePullObject {
    /**
     * isOfficialCusService compares bizId, not bizTypeId, against this value.
     */
    public static final String MD_CUSTOMER_BIZID = "1000000000";// 免打扰消息bizId

    public static final String MD_CUSTOMER = "11";// 免打扰MMC客服
    /**
     * bizTypeId codes. isVMDerType, isBuyerType and isTmpBuyerType compare bizTypeId against
     * these.
     */
    public static final String BIZ_TYPE_V_SHOP = "1";// 商旺
    public static final String BIZ_TYPE_BUYER = "2";// 买旺
    public static final String BIZ_TYPE_TEMP_BUYER = "3";// 临时买家

    /**
     * type codes. isIMSingleType checks NORMAL and isGroupType checks GROUP_TYPE against the type
     * field.
     */
    public static final String V_SHOP_MSG = "1";
    public static final String ORDER_MSG = "2";// 订单消息
    public static final String GOOD_MSG = "3";// 上货消息
    public static final String CASH_MSG = "4";// 提现消息
    public static final String COLLEGE_MSG = "5";// 大学校园消息
    public static final String NORMAL = "6";// 聊天消息
    public static final String CONTACTS_NEW_FRIENDS_MSG_TYPE = "7";
    public static final String GROUP_TYPE = "8";// 分组

    /**
     * relation codes. getSendRelation negates any non-group code, so for example BUYER_TO_VSHOP
     * "3" becomes VSHOP_TO_BUYER "-3", and "-2" becomes "2".
     */
    public static final String RELATION_TYPE_VSHOP_TO_MASTER = "1";// 旺铺跟师傅之间的关系
    public static final String RELATION_TYPE_VSHOP_TO_WP_SUPPLIER = "2";// 旺铺跟供货商的关系
    public static final String RELATION_TYPE_BUYER_TO_VSHOP = "3";// 买旺跟商旺关系
    /**
     * The supplier predicates, isLineQueueing and isTransfering compare this value against
     * bizTypeId, not against relation.
     */
    public static final String RELATION_TYPE_WP_SUPPLIER = "4";
    public static final String RELATION_TYPE_VSHOP_TO_PARTNER = "-1";// 旺铺跟伙伴关系
    public static final String RELATION_TYPE_GROUP = "100";// 分组

    public static final String RELATION_TYPE_VSHOP_TO_BUYER = "-3";// 商旺跟买旺关系
    public static final String RELATION_TYPE_WP_SUPPLIER_TO_VSHOP = "-2";// 货源关系

    public static final String RELATION_TYPE_VSHOP_TO_FRIEND = "-4";// 商旺跟同事

    public static final String FOREVER_TOP = "100";// 永久置顶
    public static final String DAILY_RECOMMAND = "106";// 日常推荐
    public static final String SUBSCRIPTION = "107";// 一键订阅
    public static final String GLOBAL_BUY = "108";// 全球买
    public static final String COLONEL = "125";// 大佬列表
    /**
     * Nullable Integer so the database can assign the id on insert; it stays null until the row is
     * created.
     */
    @DatabaseField(generatedId = true)     /*取出的消息 暂时存在数据库中*/
    private Integer id;
    /**
     * Indexed because it is a lookup key; isGroupType and isIMSingleType compare it with
     * GROUP_TYPE and NORMAL.
     */
    @DatabaseField(indexName = "user_info_type_index")
    private String type;
    @DatabaseField
    private String bizTypeId;
    @DatabaseField(defaultValue = "")
    private String icon;
    /**
     * Unread count kept as text with a column default of "0"; use getCountNum for arithmetic.
     */
    @DatabaseField(defaultValue = "0")
    /** 未读消息数量 */
    private String count;
    @DatabaseField
    /** 正在编辑,未发送的内容 */
    private String draftTipTxt;
    @DatabaseField
    /** 消息类型，-15：订单消息, -14 系统通知， 1 VK好友消息，3 vk群聊消息*/
    private String messageType;
    @DatabaseField(defaultValue = "")
    private String message;
    /**
     * Kept as text; getTimestampLong gives 0 when it is not a valid long.
     */
    @DatabaseField(defaultValue = "")
    private String timestamp;
    @DatabaseField(indexName = "user_info_imucid_index")
    private String user_id;
    @DatabaseField
    private String user_nickname;
    @DatabaseField
    private String user_head_img;
    @DatabaseField
    private transient String shop_id;
    @DatabaseField
    private String introduce;
    @DatabaseField(indexName = "user_info_online_wid_index")
    private String online_wid;
    /**
     * Only the exact string "1" makes isTop true.
     */
    @DatabaseField(defaultValue = "0")
    private String top;
    /**
     * Any non-empty value makes isTransfering true.
     */
    @DatabaseField(indexName = "user_info_transfer_id_index")
    private String customerTransferId;//转接id
    @DatabaseField(indexName = "user_info_bizid_index")
    private String bizId;
    @DatabaseField
    private String last_open_speech_time_stamp;
    /**
     * A null or "0" relation is read as unknown: the supplier and buyer checks then decide by
     * bizTypeId alone.
     */
    @DatabaseField
    private String relation;// 关系："1",//师傅 "2",//货源  ;"-1",//陪学伙伴
    @DatabaseField(indexName = "user_info_supplier_imucid_index")
    private String supplierImucId; // 货源 imucId
    /**
     * Any non-empty value makes isLineQueueing true.
     */
    @DatabaseField(indexName = "user_info_line_queue_id_index")
    private String lineQueueId;
    @DatabaseField
    private String serviceSessionId;
    @DatabaseField
    private String currCusServiceImgUrl;
    @DatabaseField(indexName = "user_info_curr_cusservice_imucid_index")
    private String currCusServiceImucId;
    @DatabaseField
    private String atTipTxt; // 群消息@通知
    /**
     * Boolean kept as text; isTroubleFree reads it case-insensitively.
     */
    @DatabaseField(defaultValue = "false")
    private String troubleFree;
    /**
     * Kept as text; getAffiliationsCountLong parses it and falls back to 0.
     */
    @DatabaseField(defaultValue = "0")
    private String affiliationsCount;//群成员个数
    private String platformMobile;
    private List<EaseMessageObject> easeMessageObjectList;
    private String resultType;

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getPlatformMobile() {
        return platformMobile;
    }

    public void setPlatformMobile(String platformMobile) {
        this.platformMobile = platformMobile;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDraftTipTxt() {
        return draftTipTxt;
    }

    public void setDraftTipTxt(String draftTipTxt) {
        this.draftTipTxt = draftTipTxt;
    }

    public String getLineQueueId() {
        return lineQueueId;
    }

    public void setLineQueueId(String lineQueueId) {
        this.lineQueueId = lineQueueId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public String getBizTypeId() {
        return bizTypeId;
    }

    public void setBizTypeId(String bizTypeId) {
        this.bizTypeId = bizTypeId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getOnline_wid() {
        return online_wid;
    }

    public void setOnline_wid(String online_wid) {
        this.online_wid = online_wid;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getLast_open_speech_time_stamp() {
        return last_open_speech_time_stamp;
    }

    public void setLast_open_speech_time_stamp(String last_open_speech_time_stamp) {
        this.last_open_speech_time_stamp = last_open_speech_time_stamp;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getSupplierImucId() {
        return supplierImucId;
    }

    public void setSupplierImucId(String supplierImucId) {
        this.supplierImucId = supplierImucId;
    }

    public String getServiceSessionId() {
        return serviceSessionId;
    }

    public void setServiceSessionId(String serviceSessionId) {
        this.serviceSessionId = serviceSessionId;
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

    public String getAtTipTxt() {
        return atTipTxt;
    }

    public void setAtTipTxt(String atTipTxt) {
        this.atTipTxt = atTipTxt;
    }

    public String getTroubleFree() {
        return troubleFree;
    }

    public void setTroubleFree(String troubleFree) {
        this.troubleFree = troubleFree;
    }

    public String getAffiliationsCount() {
        return affiliationsCount;
    }

    public void setAffiliationsCount(String affiliationsCount) {
        this.affiliationsCount = affiliationsCount;
    }

    public List<EaseMessageObject> getEaseMessageObjectList() {
        return easeMessageObjectList;
    }

    public void setEaseMessageObjectList(List<EaseMessageObject> easeMessageObjectList) {
        this.easeMessageObjectList = easeMessageObjectList;
    }

    public String getCustomerTransferId() {
        return customerTransferId;
    }

    public void setCustomerTransferId(String customerTransferId) {
        this.customerTransferId = customerTransferId;
    }

    /**
     * "TRUE" and "True" also count as true; null gives false because equalsIgnoreCase returns
     * false for a null argument.
     */
    public boolean isTroubleFree() {
        return "true".equalsIgnoreCase(troubleFree);
    }

    /**
     * A null, empty or non-numeric timestamp throws NumberFormatException inside parseLong, which
     * is swallowed, so the result is 0.
     */
    public long getTimestampLong() {
        long time = 0;
        try {
            time = Long.parseLong(timestamp);
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * "12" gives 12, while "", null, "abc" or an int overflow such as "99999999999" all give 0
     * without any error.
     */
    public int getCountNum() {
        int num = 0;
        try {
            num = Integer.parseInt(count);
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * True only when bizTypeId is "1".
     */
    public boolean isVMDerType() {
        return BIZ_TYPE_V_SHOP.equals(bizTypeId);
    }

    public boolean isMasterType() {
        return RELATION_TYPE_VSHOP_TO_MASTER.equals(relation);
    }

    /**
     * 是否为陪学伙伴
     */
    public boolean isPartnerType() {
        return RELATION_TYPE_VSHOP_TO_PARTNER.equals(relation);
    }

    /**
     * 代表他是我的供货商
     */
    public boolean isWpSupplierType() {
        // Unknown relation (null or "0"): true whenever bizTypeId is "4". Known relation: also
        // needs relation "2". For bizTypeId "4", relation null gives true, "2" gives true and "-2"
        // gives false.
        return ((null == relation || "0".equals(relation)) ? RELATION_TYPE_WP_SUPPLIER.equals(bizTypeId) : (RELATION_TYPE_WP_SUPPLIER.equals(bizTypeId) && RELATION_TYPE_VSHOP_TO_WP_SUPPLIER.equals(relation)));
    }

    /**
     * 我的供货商的粉丝 意味着是我的客人
     */
    public boolean isCustomer() {
        // Only relation "-2" qualifies; bizTypeId is not checked.
        return RELATION_TYPE_WP_SUPPLIER_TO_VSHOP.equals(relation);
    }

    /**
     * Same rule as the instance isWpSupplierType, but applied to the arguments; the two
     * expressions must stay identical for callers to agree.
     */
    public static boolean isWpSupplierType(String relationType, String bizTypeId) {
        return ((null == relationType || "0".equals(relationType)) ? RELATION_TYPE_WP_SUPPLIER.equals(bizTypeId) : (RELATION_TYPE_WP_SUPPLIER.equals(bizTypeId) && RELATION_TYPE_VSHOP_TO_WP_SUPPLIER.equals(relationType)));
    }

    public boolean isBuyerType() {
        // Relation null or "0" with bizTypeId "2" gives true. Relation "-3" with bizTypeId "2"
        // gives true. Relation "3" with bizTypeId "2" gives false.
        return ((null == relation || "0".equals(relation)) ? BIZ_TYPE_BUYER.equals(bizTypeId) : ((BIZ_TYPE_BUYER.equals(bizTypeId)) && RELATION_TYPE_VSHOP_TO_BUYER.equals(relation)));
    }

    public boolean isTmpBuyerType() {
        // Same rule as isBuyerType but for bizTypeId "3"; both buyer kinds share relation "-3".
        return ((null == relation || "0".equals(relation)) ? BIZ_TYPE_TEMP_BUYER.equals(bizTypeId) : ((BIZ_TYPE_TEMP_BUYER.equals(bizTypeId)) && RELATION_TYPE_VSHOP_TO_BUYER.equals(relation)));
    }

    public boolean isTop() {
        return "1".equals(top);
    }

    public String getUserHeadImgOrCusServiceImg() {
        // A supplier entry with a non-empty currCusServiceImgUrl shows that image; any other
        // entry, or a supplier with no service image, shows user_head_img.
        return isWpSupplierType() && !Util.isEmpty(currCusServiceImgUrl) ? currCusServiceImgUrl : user_head_img;
    }

    public String[] getUserHeadImgs() {
        String userHeadImg = getUserHeadImgOrCusServiceImg();
        // The chosen value may list several images separated by commas: "a,b" gives ["a","b"].
        // When Util.isEmpty reports it empty, the result is null rather than an empty array, so
        // callers must check for null.
        return !Util.isEmpty(userHeadImg) ? userHeadImg.split(",") : null;
    }

    public String getImucIdOrCusServiceImucId() {
        // Same choice as getUserHeadImgOrCusServiceImg, applied to ids: a supplier with a
        // non-empty currCusServiceImucId uses it, otherwise user_id.
        return isWpSupplierType() && !Util.isEmpty(currCusServiceImucId) ? currCusServiceImucId : user_id;
    }

    public static String getSendRelation(String getRelation) {
        // The group code "100" is returned unchanged, because negating it would give a value that
        // is not a relation code.
        if (!RELATION_TYPE_GROUP.equals(getRelation)) {
            int relationNum = 0;
            try {
                relationNum = Integer.parseInt(getRelation);
            } catch (Exception e) {
                // A null or non-numeric relation leaves relationNum at 0 after the stack trace, so
                // the method returns "0", which the predicates treat as unknown.
                e.printStackTrace();
            }
            getRelation = String.valueOf(relationNum * -1);
        }
        return getRelation;
    }

    public static String filterRelation(String relation) {
        // Only "-2", "2" and "100" pass through unchanged; every other value, null included,
        // becomes null.
        return RELATION_TYPE_WP_SUPPLIER_TO_VSHOP.equals(relation) || RELATION_TYPE_VSHOP_TO_WP_SUPPLIER.equals(relation) || RELATION_TYPE_GROUP.equals(relation) ?
                relation : null;
    }

    public boolean isGroupType() {
        return GROUP_TYPE.equals(type);
    }

    public boolean isIMSingleType() {
        return NORMAL.equals(type);
    }

    /**
     * Only single-chat entries (type "6") are checked for a contact remark; other types always
     * show user_nickname.
     */
    public String getDisplayNickName() {
        String displayNickName = user_nickname;
        if (isIMSingleType()) {
            // Looks up a remark for user_id through the application singleton; a remark that
            // Util.isEmpty reports as empty leaves the nickname in place.
            String reMark = VkerApplication.getInstance().getContactReMark(user_id);
            if (!Util.isEmpty(reMark)) {
                displayNickName = reMark;
            }
        }
        return displayNickName;
    }

    /**
     * A null or unparsable member count yields 0 instead of an exception.
     */
    public long getAffiliationsCountLong() {
        long cCount = 0;
        try {
            cCount = Long.parseLong(affiliationsCount);
        } catch (Exception e) {
        }
        return cCount;
    }

    public boolean isLineQueueing() {
        // True when a queue id is set, or when the entry has supplier bizTypeId "4" but no
        // supplierImucId yet; the second case applies even with no queue id.
        return !Util.isEmpty(lineQueueId) || (RELATION_TYPE_WP_SUPPLIER.equals(bizTypeId) && Util.isEmpty(supplierImucId));
    }

    public boolean isTransfering() {
        // Uses the same supplier fallback as isLineQueueing, keyed by the transfer id, so a
        // supplier entry without supplierImucId reports both queueing and transferring.
        return !Util.isEmpty(customerTransferId) || (RELATION_TYPE_WP_SUPPLIER.equals(bizTypeId) && Util.isEmpty(supplierImucId));
    }

    public boolean isOfficialCusService() {
        // Matches on bizId only; the entry's type and relation play no part.
        return MD_CUSTOMER_BIZID.equals(bizId);
    }

    @Override
    public String toString() {
        // Prints only a subset of fields; relation, bizTypeId, bizId and the customer-service
        // fields are left out, so those values won't show in logs.
        return "RefreshMessageObject{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", icon='" + icon + '\'' +
                ", count='" + count + '\'' +
                ", message='" + message + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", user_id='" + user_id + '\'' +
                ", user_nickname='" + user_nickname + '\'' +
                ", user_head_img='" + user_head_img + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", introduce='" + introduce + '\'' +
                ", top='" + top + '\'' +
                '}';
    }
}
