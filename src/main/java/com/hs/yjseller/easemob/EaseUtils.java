/*
 * Builds, parses and stores the app's chat messages. Outgoing payloads are JSON strings made by
 * json(). Stored rows are built as a JsonObject that Gson maps onto EaseMessageObject, so a key
 * takes effect only where a field of that serialized name exists. Sent rows go through sent() and
 * store(), received ones through newMessage(), and command notices through notice(),
 * serviceNotice() or groupNotice(); every stored row is written with EaseMessageOperation. The
 * time helpers decide which messages share a time line and how that line reads.
 */
package com.hs.yjseller.easemob;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.operation.ChatGroupOperation;
import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.CMDGroupMessageObj;
import com.hs.yjseller.entities.CMDMessageObj;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.ChatGroupUser;
import com.hs.yjseller.entities.CustomerService;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.utils.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Chat messages of the app: every kind travels as the JSON text of a TXT body whose keys are the
 * EaseMessageObject fields ("type" 11 text, 12 image, 13 voice, 14 goods link, 19 card, 20 share,
 * 21 expression, 22 order). io_type "1" received, "2" sent, "3" goods link shown only, "4" notice
 * (type 17 service notice, 18 group/friend notice); status "1" sending, "2" sent, "4" failed.
 */
public class EaseUtils {

    /**
     * One Gson instance serves every helper; Gson instances are thread-safe, so sharing it needs
     * no locking.
     */
    private static final Gson GSON = new Gson();

    /**
     * Arguments come in key, value pairs and every key must be a String. A Boolean stays a JSON
     * boolean, and any other non-null value becomes its string form, so a long 1500 becomes
     * "1500". A null value leaves the key out, so the field keeps Gson's default.
     */
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else if (v != null) {
                o.addProperty((String) kv[i], String.valueOf(v));
            }
        }
        return o;
    }

    /**
     * Keys with no matching field in EaseMessageObject are ignored by Gson.
     */
    private static EaseMessageObject obj(Object... kv) {
        return GSON.fromJson(json(kv), EaseMessageObject.class);
    }

    /**
     * Reads a member by its serialized name through a JSON tree, for values used here without a
     * getter. An absent or JSON-null member gives null. The member must be a primitive for
     * getAsString, so a long 1500 reads as "1500".
     */
    private static String field(Object entity, String name) {
        JsonElement e = GSON.toJsonTree(entity).getAsJsonObject().get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Writes the row with addOrUpdateObj, then, only if notify is set, passes it to every
     * registered NewMsgCallback with a null first argument and false. The same object is returned
     * so callers can return it directly.
     */
    private static EaseMessageObject store(EaseMessageObject obj, boolean notify) {
        new EaseMessageOperation().addOrUpdateObj(obj);
        if (notify) {
            for (NewMsgCallback callback : NewMsgCallback.callbacks) {
                callback.newMsg(null, obj, false);
            }
        }
        return obj;
    }

    /**
     * Builds an outgoing row: the type-specific pairs first, then io_type and the fields common to
     * every sent kind. A null relation, nickname or other common value is omitted.
     */
    private static EaseMessageObject sent(String ioType, String userId, String fromImucId, String fromNickName, String msgId, String status, String relation, long time,
                                          Object... kv) {
        JsonObject o = json(kv);
        o.add("io_type", GSON.toJsonTree(ioType));
        // read_status is always "200" for a row built here, and the long time becomes its decimal
        // string.
        JsonObject common = json("user_id", userId, "fromUserImucId", fromImucId, "fromUserNickName", fromNickName, "ease_msg_id", msgId, "status", status,
                "relation", relation, "timestamp", time, "read_status", "200");
        // The common fields are copied after the type pairs, so they replace any same-named type
        // pair.
        for (java.util.Map.Entry<String, JsonElement> e : common.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        return GSON.fromJson(o, EaseMessageObject.class);
    }

    /**
     * A notice is born sent (status "2") and unread. Because it never came from the SDK, a random
     * UUID serves as its message id. The same text serves as both body and list tip. It is not
     * stored here; callers decide.
     */
    private static EaseMessageObject notice(String userId, String type, String cmdType, String txt, long time) {
        return obj("io_type", "4", "type", type, "user_id", userId, "cmd_type", cmdType, "txt", txt, "tipMessageByType", txt, "timestamp", time,
                "ease_msg_id", java.util.UUID.randomUUID().toString(), "status", "2", "unread", true);
    }

    // ---- payloads sent as the text of a TXT message ----

    public static String generateTxtMessage(String txt, String fromNickName, String relation) {
        // Null arguments are dropped, so txt "hi", nickname "A" and a null relation give
        // {"type":"11","txt":"hi","fromUserNickName":"A"}.
        return json("type", "11", "txt", txt, "fromUserNickName", fromNickName, "relation", relation).toString();
    }

    public static String generateImageMessage(String imageUrl, String imageThumbUrl, String fromNickName, String relation) {
        return json("type", "12", "image_url", imageUrl, "image_thumb_url", imageThumbUrl, "fromUserNickName", fromNickName, "relation", relation).toString();
    }

    public static String generateVoiceMessage(String voiceUrl, String voiceLength, String fromNickName, String relation) {
        return json("type", "13", "voice_url", voiceUrl, "voice_length", voiceLength, "fromUserNickName", fromNickName, "relation", relation).toString();
    }

    public static String generateGoodsMessage(String title, String subTitle, String linkUrl, String linkIcon, String productType, String gid, String sellerUrl,
                                              String fromNickName, String relation) {
        // The subtitle travels under "content", the same key insertGoodsMessage stores it under.
        return json("type", "14", "link_title", title, "content", subTitle, "link_url", linkUrl, "link_icon", linkIcon, "product_type", productType, "gid", gid,
                "seller_url", sellerUrl, "fromUserNickName", fromNickName, "relation", relation).toString();
    }

    public static String generatePersonalCardMessage(String headImg, String nickName, String shopId, String shopKey, String imucId, String fromNickName, String relation) {
        return json("type", "19", "personalHeaderImg", headImg, "personalNickName", nickName, "personalShopId", shopId, "personalShopKey", shopKey,
                "personalImucId", imucId, "fromUserNickName", fromNickName, "relation", relation).toString();
    }

    public static String generateIMShareMessage(String shareType, String title, String content, String imageUrl, String linkUrl, String gid, String fromNickName,
                                                String relation) {
        return json("type", "20", "shareType", shareType, "title", title, "content", content, "image_url", imageUrl, "link_url", linkUrl, "gid", gid,
                "fromUserNickName", fromNickName, "relation", relation).toString();
    }

    public static String generateLocalExpressionMessage(String expressionId, String fromNickName, String relation) {
        // The expression id travels under image_uri, matching saveLocalExpressionMessage.
        return json("type", "21", "image_uri", expressionId, "fromUserNickName", fromNickName, "relation", relation).toString();
    }

    public static String generateOrderInfoMessage(String params, String fromNickName, String relation) {
        // The order params are carried as one string, unparsed.
        return json("type", "22", "params", params, "fromUserNickName", fromNickName, "relation", relation).toString();
    }

    // ---- sent messages, stored as "sending" ----

    public static EaseMessageObject insertTxtMessage(String ioType, String userId, String fromImucId, String fromNickName, String msgId, String txt, long time,
                                                     boolean notify, String relation) {
        // Status is always "1" (sending), whatever the caller intends, and the text doubles as the
        // list tip. Relation, time and notify come from the caller.
        return store(sent(ioType, userId, fromImucId, fromNickName, msgId, "1", relation, time, "type", "11", "txtType", true, "txt", txt, "tipMessageByType", txt), notify);
    }

    public static EaseMessageObject insertImageMessage(String ioType, String userId, String fromImucId, String fromNickName, String msgId, String status, String path,
                                                       String imageUrl, String imageThumbUrl, String imageName, boolean forward) {
        // Status comes from the caller, the time is taken now, and no relation is stored.
        // Listeners are never notified. path is the local file and is kept as image_uri beside the
        // remote urls.
        return store(sent(ioType, userId, fromImucId, fromNickName, msgId, status, null, System.currentTimeMillis(), "type", "12", "imageType", true, "image_uri", path,
                "image_url", imageUrl, "image_thumb_url", imageThumbUrl, "title", imageName, "forward", forward, "tipMessageByType", "[图片]"), false);
    }

    /** Its one caller (EaseService.getVoiceEaseMessageObject) hands on the recorded length and the relation; the url comes from the upload. */
    public static EaseMessageObject insertVoiceMessage(String ioType, String userId, String fromImucId, String msgId, String status, String path, String voiceLength,
                                                       String relation) {
        // No nickname is stored. voiceLengthNum holds the length as a number: "7" gives 7, and a
        // length that is not a whole number, such as "3.5", gives 0 through parseInt.
        return store(sent(ioType, userId, fromImucId, null, msgId, status, relation, System.currentTimeMillis(), "type", "13", "voice_path", path,
                "voice_length", voiceLength, "voiceLengthNum", parseInt(voiceLength), "tipMessageByType", "[语音]"), false);
    }

    public static EaseMessageObject insertGoodsMessage(String ioType, String userId, String fromImucId, String fromNickName, String msgId, String status, String title,
                                                       String subTitle, String linkUrl, String linkIcon, String productType, String gid, String sellerUrl, String relation,
                                                       long time, boolean notify) {
        // Unlike the image and voice inserts, this one takes the time and the notify choice from
        // the caller.
        return store(sent(ioType, userId, fromImucId, fromNickName, msgId, status, relation, time, "type", "14", "goodsLinkType", true, "link_title", title, "content",
                subTitle, "link_url", linkUrl, "link_icon", linkIcon, "product_type", productType, "gid", gid, "seller_url", sellerUrl, "tipMessageByType", "[商品链接]"), notify);
    }

    public static EaseMessageObject savePersonalCardEaseMessage(String ioType, String userId, String fromImucId, String fromNickName, String msgId, String headImg,
                                                                String nickName, String shopId, String shopKey, String imucId, String status, String relation, long time,
                                                                boolean notify) {
        return store(sent(ioType, userId, fromImucId, fromNickName, msgId, status, relation, time, "type", "19", "personalBusinessType", true, "personalHeaderImg", headImg,
                "personalNickName", nickName, "personalShopId", shopId, "personalShopKey", shopKey, "personalImucId", imucId, "tipMessageByType", "[名片]"), notify);
    }

    public static EaseMessageObject saveIMShareEaseMessage(String ioType, String userId, String fromImucId, String fromNickName, String msgId, String shareType,
                                                           String title, String content, String imageUri, String imageUrl, String linkUrl, String gid, String status,
                                                           String relation, long time, boolean notify) {
        // The tip appends the title, so title "Sale" gives the share tip followed by "Sale". A
        // null title adds nothing rather than the text "null".
        return store(sent(ioType, userId, fromImucId, fromNickName, msgId, status, relation, time, "type", "20", "IMShareType", true, "shareType", shareType, "title", title,
                "content", content, "image_uri", imageUri, "image_url", imageUrl, "link_url", linkUrl, "gid", gid, "tipMessageByType", "[分享]" + (title == null ? "" : title)), notify);
    }

    public static EaseMessageObject saveLocalExpressionMessage(String ioType, String userId, String fromImucId, String fromNickName, String msgId, String expressionId,
                                                               String status, String relation, long time, boolean notify) {
        return store(sent(ioType, userId, fromImucId, fromNickName, msgId, status, relation, time, "type", "21", "localExpressionType", true, "image_uri", expressionId,
                "tipMessageByType", "[表情]"), notify);
    }

    public static EaseMessageObject saveOrderInfoEaseMessage(String ioType, String userId, String fromImucId, String fromNickName, String msgId, String params,
                                                             String status, String relation, long time, boolean notify) {
        // The params string is stored as given, with the order flag and the order tip.
        return store(sent(ioType, userId, fromImucId, fromNickName, msgId, status, relation, time, "type", "22", "orderInfoType", true, "params", params,
                "tipMessageByType", "[订单]"), notify);
    }

    /** The goods the chat was opened with, shown at the top of the list and never sent. */
    public static EaseMessageObject getLinkMessage(String userId, String msgId, String gid, String icon, String title, String price, String linkUrl, String productType,
                                                   String wkItemId, String sellerUrl) {
        // The row is not stored and gets none of the common sent fields. wkItemId is kept in
        // params, and status "2" marks it as sent.
        return obj("io_type", "3", "type", "14", "user_id", userId, "ease_msg_id", msgId, "gid", gid, "link_icon", icon, "link_title", title, "link_price", price,
                "link_url", linkUrl, "product_type", productType, "params", wkItemId, "seller_url", sellerUrl, "status", "2", "timestamp", System.currentTimeMillis());
    }

    // ---- received messages ----

    /** The stored form of a received message; null when its text is not one of the app's payloads. */
    public static EaseMessageObject newMessage(EMMessage message, boolean save) {
        // Only TXT bodies can carry a payload, so any other SDK body yields null.
        if (!(message.getBody() instanceof TextMessageBody)) {
            return null;
        }
        JsonObject o;
        // Text that is not a JSON object is wrapped as a type "11" text holding the raw string.
        // This covers plain text, and also a JSON array or number, where getAsJsonObject throws.
        try {
            o = new JsonParser().parse(((TextMessageBody) message.getBody()).getMessage()).getAsJsonObject();
        } catch (Exception e) {
            o = json("type", "11", "txt", ((TextMessageBody) message.getBody()).getMessage());
        }
        // A JSON object without a type is also read as text.
        String type = o.has("type") ? o.get("type").getAsString() : "11";
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        // A group message is filed under the group (its to), and a single-chat message under its
        // sender.
        String userId = group ? message.getTo() : message.getFrom();
        String txt = o.has("txt") ? o.get("txt").getAsString() : null;
        // Sets the list tip by type. Any other code, such as "17", "18" or an unknown one, gives
        // null, and the message is dropped.
        String tip = "11".equals(type) ? txt : "12".equals(type) ? "[图片]" : "13".equals(type) ? "[语音]" : "14".equals(type) ? "[商品链接]"
                : "19".equals(type) ? "[名片]" : "20".equals(type) ? "[分享]" : "21".equals(type) ? "[表情]" : "22".equals(type) ? "[订单]" : null;
        if (tip == null) {
            return null;
        }
        // The shop nickname is used to spot an @mention; it is null when no shop is loaded.
        String me = VkerApplication.getInstance().getShop() == null ? null : VkerApplication.getInstance().getShop().getNickname();
        // These received-side fields are added after the payload's own, so they replace same-named
        // payload keys. unread is false only while this very conversation is the current chat.
        // voiceLengthNum is omitted when voice_length is absent. atMySelf needs a group chat: with
        // the nickname "Amy", the group text "hi @Amy" gives true, while single chats are never
        // flagged.
        JsonObject extra = json("io_type", "1", "user_id", userId, "fromUserImucId", message.getFrom(), "ease_msg_id", message.getMsgId(), "timestamp", message.getMsgTime(),
                "status", "2", "tipMessageByType", tip, "unread", !userId.equals(EasemobHolder.getInstance().getCurrentChatUsername()),
                "txtType", "11".equals(type), "imageType", "12".equals(type), "goodsLinkType", "14".equals(type), "personalBusinessType", "19".equals(type),
                "IMShareType", "20".equals(type), "localExpressionType", "21".equals(type), "orderInfoType", "22".equals(type),
                "voiceLengthNum", o.has("voice_length") ? parseInt(o.get("voice_length").getAsString()) : null,
                "atMySelf", group && txt != null && !Util.isEmpty(me) && txt.contains("@" + me));
        for (java.util.Map.Entry<String, JsonElement> e : extra.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        // The SDK message is set on the mapped object as well, alongside the JSON-built fields.
        EaseMessageObject obj = GSON.fromJson(o, EaseMessageObject.class);
        obj.setEmMessage(message);
        // With save false the row is built but not written. Listeners are never notified from
        // here.
        return save ? store(obj, false) : obj;
    }

    // ---- notices of customer-service commands ----

    private static EaseMessageObject serviceNotice(CMDMessageObj cmd, String msgId, String txt) {
        // The notice is filed under the supplier's IM id, so it lands in that supplier's chat. The
        // message id is passed in rather than generated. cmd_type gets a suffix, so
        // "imuc-cus:transfer_in" becomes "imuc-cus:transfer_in_APP". postscript_msg takes the
        // first entry of msg, or is omitted when msg is null or empty.
        CustomerService supply = cmd.getSupply();
        EaseMessageObject obj = obj("io_type", "4", "type", "17", "user_id", supply.getImucId(), "supplierImucId", supply.getImucId(), "cmd_type", cmd.getType() + "_APP",
                "txt", txt, "tipMessageByType", txt, "timestamp", field(cmd, "msgTimeStamp"), "ease_msg_id", msgId, "status", "2", "relation", "2",
                "postscript_msg", cmd.getMsg() == null || cmd.getMsg().isEmpty() ? null : cmd.getMsg().get(0));
        return store(obj, false);
    }

    public static EaseMessageObject newCmdTransferMessage(CMDMessageObj cmd, String msgId) {
        // "imuc-cus:transfer_in" gives the has-been-transferred wording, and any other type the
        // being-transferred wording. A null agent nickname leaves the name out.
        String name = cmd.getToCusService().getNickName();
        return serviceNotice(cmd, msgId, "imuc-cus:transfer_in".equals(cmd.getType()) ? "已为您转接到客服" + (name == null ? "" : name) : "正在为您转接客服" + (name == null ? "" : name));
    }

    public static EaseMessageObject newCmdServiceEndMessage(CMDMessageObj cmd, String msgId) {
        return serviceNotice(cmd, msgId, "本次会话已结束");
    }

    public static EaseMessageObject newCmdJudgementndMessage(CMDMessageObj cmd, String msgId) {
        return serviceNotice(cmd, msgId, "感谢您的评价，本次会话已结束");
    }

    public static EaseMessageObject newCmdLineQueueEndMessage(CMDMessageObj cmd, String msgId) {
        // The agent's nickname, or nothing when it is null, goes into the greeting.
        String name = cmd.getToCusService().getNickName();
        return serviceNotice(cmd, msgId, "客服" + (name == null ? "" : name) + "已接入，请问有什么可以帮您");
    }

    // ---- notices of group and friend commands ----

    private static String nameOf(List<ChatGroupUser> users, String imucId) {
        // The id is matched against either of a member's two id fields, and a remark name wins
        // over the nickname. With no match, the logged-in user's own uid gives "你" and any other
        // id an empty string, so a notice can show no name.
        if (users != null && imucId != null) {
            for (ChatGroupUser user : users) {
                if (imucId.equals(user.getImucUid()) || imucId.equals(user.getImucId())) {
                    return !Util.isEmpty(user.getContactRemarkName()) ? user.getContactRemarkName() : user.getNickName();
                }
            }
        }
        return imucId != null && imucId.equals(EasemobHolder.getInstance().getImucUid()) ? "你" : "";
    }

    private static EaseMessageObject groupNotice(CMDGroupMessageObj cmd, String userId, String txt) {
        // The notice is stored without notifying. msgTimeStamp must be numeric, since
        // Long.parseLong throws on null or text.
        return store(notice(userId, "18", field(cmd, "cmd_type"), txt, Long.parseLong(field(cmd, "msgTimeStamp"))), false);
    }

    public static EaseMessageObject newCMDCreateGroupMessage(ChatGroup group, CMDGroupMessageObj cmd, String easemobId, List<ChatGroupUser> users) {
        // Lists every member except the inviter, joined by "、". With inviter A and members B and
        // C, the text reads A邀请B、C加入了群聊.
        StringBuilder names = new StringBuilder();
        if (users != null) {
            for (ChatGroupUser user : users) {
                if (!user.getImucUid().equals(cmd.getFromImucId())) {
                    names.append(names.length() == 0 ? "" : "、").append(nameOf(users, user.getImucUid()));
                }
            }
        }
        return groupNotice(cmd, easemobId, nameOf(users, cmd.getFromImucId()) + "邀请" + names + "加入了群聊");
    }

    public static EaseMessageObject newCMDInviteGroupMessage(ChatGroup group, CMDGroupMessageObj cmd, String easemobId) {
        List<ChatGroupUser> users = group.getGroupUsersDto();
        // With no invited id, the generic new-member wording is used.
        String invited = cmd.getImucId() == null ? "新成员" : nameOf(users, cmd.getImucId());
        return groupNotice(cmd, easemobId, nameOf(users, cmd.getFromImucId()) + "邀请" + invited + "加入了群聊");
    }

    public static EaseMessageObject newCMDDelUserGroupMessage(CMDGroupMessageObj cmd) {
        // me is true only when the removed id equals the logged-in user's uid.
        boolean me = EasemobHolder.getInstance().getImucUid() != null && EasemobHolder.getInstance().getImucUid().equals(cmd.getImucId());
        ChatGroup group = new ChatGroupOperation().queryByEaseId(cmd.getGroupImucId());
        // When the user is removed, the removed-you text is used. Otherwise the member's name is
        // looked up in the locally stored group, and it is empty when the group is not stored.
        EaseMessageObject obj = notice(cmd.getGroupImucId(), "18", field(cmd, "cmd_type"), me ? "你已被移出群聊"
                : nameOf(group == null ? null : group.getGroupUsersDto(), cmd.getImucId()) + "已退出群聊", Long.parseLong(field(cmd, "msgTimeStamp")));
        // delMySelfFromGroup is set by a round trip through JSON, and then the row is stored
        // without notifying.
        JsonObject o = GSON.toJsonTree(obj).getAsJsonObject();
        o.addProperty("delMySelfFromGroup", me);
        return store(GSON.fromJson(o, EaseMessageObject.class), false);
    }

    public static EaseMessageObject newCMDUpdateGroupName(CMDGroupMessageObj cmd) {
        ChatGroup group = new ChatGroupOperation().queryByEaseId(cmd.getGroupImucId());
        // Reads the local group row, so the new name appears only if that row was updated before
        // this runs. With no row, the quotes are empty.
        return groupNotice(cmd, cmd.getGroupImucId(), "群名称已修改为“" + (group == null ? "" : group.getDisplayGroupName()) + "”");
    }

    public static EaseMessageObject newCMDUpdateGroupAnnouncement(CMDGroupMessageObj cmd) {
        ChatGroup group = new ChatGroupOperation().queryByEaseId(cmd.getGroupImucId());
        // A missing group or an empty description drops the colon and the text.
        return groupNotice(cmd, cmd.getGroupImucId(), "群公告已更新" + (group == null || Util.isEmpty(group.getGroupDescription()) ? "" : "：" + group.getGroupDescription()));
    }

    public static EaseMessageObject newCMDGroupAllowInvitesUpdate(CMDGroupMessageObj cmd) {
        ChatGroup group = new ChatGroupOperation().queryByEaseId(cmd.getGroupImucId());
        // A missing group reads as invites disallowed.
        return groupNotice(cmd, cmd.getGroupImucId(), group != null && group.isAllowInvite() ? "群主已允许成员邀请好友入群" : "群主已禁止成员邀请好友入群");
    }

    public static EaseMessageObject saveAddFriendAgreeCMDMsg(CMDGroupMessageObj cmd) {
        // Friend notices are filed under the other user's id (getImucId), not a group.
        return groupNotice(cmd, cmd.getImucId(), "你们已经是好友了，现在可以开始聊天了");
    }

    public static EaseMessageObject newCMDRemoveOrBlackFriend(CMDGroupMessageObj cmd) {
        // Only cmd_type "add_black" gives the blacklisted text; any other type gives the
        // removed-from-blacklist text.
        return groupNotice(cmd, cmd.getImucId(), "add_black".equals(field(cmd, "cmd_type")) ? "对方已将你加入黑名单" : "对方已将你移出黑名单");
    }

    public static EaseMessageObject newCMDDelFriend(CMDGroupMessageObj cmd) {
        return groupNotice(cmd, cmd.getImucId(), "对方已将你从好友中删除，请先发送好友验证");
    }

    public static EaseMessageObject getAddFriendAgainCMDMsg(CMDGroupMessageObj cmd) {
        return groupNotice(cmd, cmd.getImucId(), "对方重新添加了你为好友");
    }

    public static EaseMessageObject getChatDelFriendEaseMsgObj(String userId) {
        // Built with the current time but not stored; the caller decides whether to save it.
        return notice(userId, "18", "delete_friend", "对方已将你从好友中删除，请先发送好友验证", System.currentTimeMillis());
    }

    public static EaseMessageObject getChatBlackEaseMsgObj(String userId) {
        return notice(userId, "18", "add_black", "消息已发出，但被对方拒收了", System.currentTimeMillis());
    }

    public static EaseMessageObject saveGroupCMDMsg(String userId, String cmdType, String body, boolean save) {
        // With save false the notice is returned unsaved.
        EaseMessageObject obj = notice(userId, "18", cmdType, body, System.currentTimeMillis());
        return save ? store(obj, false) : obj;
    }

    /** Stores the conversation row of a user fetched from the IM service. */
    public static void saveUserInfo(RefreshMessageOperation operation, GetUserObject user, String serviceSessionId, String body) {
        // A null attrs leaves the nickname and head image unset. count is "1" when a first message
        // body is given and "0" when body is null. The row is tied to the logged-in user's wid and
        // written with addAfterDel.
        RefreshMessageObject row = new RefreshMessageObject();
        row.setUser_id(user.getImucUid());
        if (user.getAttrs() != null) {
            row.setUser_nickname(user.getAttrs().getNickName());
            row.setUser_head_img(user.getAttrs().getImgUrl());
        }
        row.setBizId(user.getBizId());
        row.setBizTypeId(user.getBizType());
        row.setRelation(user.getRelation());
        row.setType(RefreshMessageObject.NORMAL);
        row.setServiceSessionId(serviceSessionId);
        row.setMessage(body);
        row.setCount(body == null ? "0" : "1");
        row.setTimestamp(String.valueOf(System.currentTimeMillis()));
        row.setOnline_wid(GlobalHolder.getHolder().getUser().wid);
        operation.addAfterDel(row);
    }

    // ---- times ----

    /** Messages closer than this are shown under one time line. */
    public static boolean isCloseEnough(long time1, long time2) {
        // The threshold is 30000 ms, or 30 s, in either order. 10:00:00 and 10:00:29 share a line;
        // 10:00:30 does not.
        return Math.abs(time1 - time2) < 30000;
    }

    /**
     * timestamp is epoch milliseconds as text, and Long.parseLong throws on null or non-digits.
     * Formatting uses the device's time zone and default locale.
     */
    public static String getTimestampString(String timestamp) {
        Date date = new Date(Long.parseLong(timestamp));
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // A different calendar year is checked first, so a message from 31 Dec seen on 1 Jan gets
        // the full date, not "yesterday".
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy年M月d日 HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "M月d日 HH:mm";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Any failure, null included, gives 0 rather than null. So a malformed voice length becomes 0,
     * while an absent one stays omitted in newMessage.
     */
    private static Integer parseInt(String s) {
        try {
            return Integer.valueOf(s);
        } catch (Exception e) {
            return 0;
        }
    }
}
