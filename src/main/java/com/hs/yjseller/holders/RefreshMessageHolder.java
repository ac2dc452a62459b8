/*
 * Turns the message-refresh JSON into a list of conversation summaries, each RefreshMessageObject
 * holding a type, sender id, unread count, latest title and parsed timestamp. Four fixed channels
 * under data (vshop_notice, order, college_notice, colonel) fill four pre-made entries. shopNumber
 * adds one entry per element of its message array, and recommend adds at most one more. The output
 * lists the fixed channels that got a title first, then the shopNumber entries, then the recommend
 * entry. The raw response is kept on the singleton so other callers can read it through
 * getRefresh_JSONObject.
 */
package com.hs.yjseller.holders;

import com.google.gson.reflect.TypeToken;
import com.hs.yjseller.entities.Model.MessageContent;
import com.hs.yjseller.entities.Model.NewMessageContent;
import com.hs.yjseller.entities.Model.NewMessages;
import com.hs.yjseller.entities.Model.SubscriptionMsgContent;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.utils.DateParser;
import com.hs.yjseller.utils.JsonUtil;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefreshMessageHolder {

    private static RefreshMessageHolder holder;
    /**
     * Holds the last object passed to parseRefreshResponse. It is replaced at the start of every
     * call, so it holds the response even when parsing stops part way.
     */
    private JSONObject refresh_JSONObject;

    public JSONObject getRefresh_JSONObject() {
        return refresh_JSONObject;
    }

    public void setRefresh_JSONObject(JSONObject refresh_JSONObject) {
        this.refresh_JSONObject = refresh_JSONObject;
    }

    /*
     * 解析消息更新返回的结果
     */
    public List<RefreshMessageObject> parseRefreshResponse(
            JSONObject refreshObject) {
        // 保存refreshObject
        setRefresh_JSONObject(refreshObject);
        // Three buckets fix the output order whatever order the JSON keys arrive in: fixed
        // channels, then shopNumber entries, then the recommend entry.
        List<RefreshMessageObject> refreshMessageObjects = new ArrayList<RefreshMessageObject>();
        List<RefreshMessageObject> plainTextMessageList = new ArrayList<RefreshMessageObject>();
        List<RefreshMessageObject> refreshMessageObject4Recommend = new ArrayList<RefreshMessageObject>();
        // One pre-built entry per fixed channel, with type and user id both set to the channel
        // code: 1 for vshop_notice, 2 for order, 5 for college_notice and 125 for colonel. Message
        // and timestamp start as empty strings so an unfilled channel can be dropped at the end by
        // its empty message.
        RefreshMessageObject refreshMessageObject1 = new RefreshMessageObject();
        RefreshMessageObject refreshMessageObject2 = new RefreshMessageObject();
        RefreshMessageObject refreshMessageObject3 = new RefreshMessageObject();
        RefreshMessageObject refreshMessageObject4 = new RefreshMessageObject();
        refreshMessageObject1.setType("1");
        refreshMessageObject2.setType("2");
        refreshMessageObject3.setType("5");
        refreshMessageObject4.setType("125");
        refreshMessageObject1.setUser_id("1");
        refreshMessageObject2.setUser_id("2");
        refreshMessageObject3.setUser_id("5");
        refreshMessageObject4.setUser_id("125");
        refreshMessageObject1.setMessage("");
        refreshMessageObject2.setMessage("");
        refreshMessageObject3.setMessage("");
        refreshMessageObject4.setMessage("");
        refreshMessageObject1.setTimestamp("");
        refreshMessageObject2.setTimestamp("");
        refreshMessageObject3.setTimestamp("");
        refreshMessageObject4.setTimestamp("");
        try {
            // A missing data object throws JSONException here, which the catch below handles by
            // printing it. Since no message was set, the method then returns an empty list.
            org.json.JSONObject dataObject = refreshObject
                    .getJSONObject("data");
            // Counts are copied as strings whenever present, even for a channel whose block is
            // absent; such an entry is still dropped later if it gets no title.
            if (dataObject.has("vshop_notice_count")) {
                refreshMessageObject1.setCount(dataObject
                        .getString("vshop_notice_count"));
            }
            if (dataObject.has("order_count")) {
                refreshMessageObject2.setCount(dataObject
                        .getString("order_count"));
            }
            if (dataObject.has("college_notice_count")) {
                refreshMessageObject3.setCount(dataObject
                        .getString("college_notice_count"));
            }
            if (dataObject.has("colonel_count")) {
                refreshMessageObject4.setCount(dataObject
                        .getString("colonel_count"));
            }
            // The server may send an empty string in place of a channel object; that value counts
            // as absent, so getJSONObject is not called on it.
            if (dataObject.has("vshop_notice")
                    && !dataObject.get("vshop_notice").equals("")) {
                org.json.JSONObject vshopObject = dataObject
                        .getJSONObject("vshop_notice");
                if (vshopObject.has("notice_ctime")) {
                    refreshMessageObject1.setTimestamp(String.valueOf(DateParser
                            .dateString2timestamp(
                                    vshopObject.getString("notice_ctime"),
                                    "yyyy-MM-dd HH:mm:ss")));
                }
                // For vshop notices, message is an array and only the first element's title is
                // used; an empty array leaves the message empty, so the channel is dropped.
                if (vshopObject.has("message")) {
                    org.json.JSONArray messageArray = vshopObject
                            .getJSONArray("message");
                    if (messageArray.length() > 0) {
                        org.json.JSONObject messageObject = messageArray
                                .getJSONObject(0);
                        if (messageObject.has("title")) {
                            refreshMessageObject1.setMessage(messageObject
                                    .getString("title"));
                        }
                    }
                }
                if (vshopObject.has("message_type")) {
                    refreshMessageObject1.setMessageType(vshopObject
                            .getString("message_type"));
                }
            }
            if (dataObject.has("order")
                    && !dataObject.get("order").equals("")) {
                org.json.JSONObject orderObject = dataObject
                        .getJSONObject("order");
                // Unlike vshop notices, the order block's message is a single object, which may
                // also arrive as an empty string.
                if (orderObject.has("message")
                        && !orderObject.get("message").equals("")) {
                    org.json.JSONObject messageObject = orderObject
                            .getJSONObject("message");
                    if (messageObject.has("title")) {
                        refreshMessageObject2.setMessage(messageObject
                                .getString("title"));
                    }
                }
                // The order block's time key is message_ctime, not notice_ctime. Both are parsed
                // with the yyyy-MM-dd HH:mm:ss pattern and stored as the decimal string of the
                // returned long.
                if (orderObject.has("message_ctime")) {
                    refreshMessageObject2.setTimestamp(String.valueOf(DateParser
                            .dateString2timestamp(
                                    orderObject.getString("message_ctime"),
                                    "yyyy-MM-dd HH:mm:ss")));
                }
                if (orderObject.has("message_type")) {
                    refreshMessageObject2.setMessageType(orderObject
                            .getString("message_type"));
                }
            }

            if (dataObject.has("college_notice")
                    && !dataObject.get("college_notice").equals("")) {
                org.json.JSONObject collegeObject = dataObject
                        .getJSONObject("college_notice");
                if (collegeObject.has("message_type")) {
                    refreshMessageObject3.setMessageType(collegeObject
                            .getString("message_type"));
                }
                if (collegeObject.has("notice_ctime")) {
                    refreshMessageObject3.setTimestamp(String.valueOf(DateParser
                            .dateString2timestamp(
                                    collegeObject.getString("notice_ctime"),
                                    "yyyy-MM-dd HH:mm:ss")));
                }
                // College notices have the vshop shape: an array whose first element's title
                // becomes the message.
                if (collegeObject.has("message")) {
                    org.json.JSONArray messageArray = collegeObject
                            .getJSONArray("message");
                    if (messageArray.length() > 0) {
                        org.json.JSONObject messageObject = messageArray
                                .getJSONObject(0);
                        if (messageObject.has("title")) {
                            refreshMessageObject3.setMessage(messageObject
                                    .getString("title"));
                        }
                    }
                }
            }
            if (dataObject.has("colonel")
                    && !dataObject.get("colonel").equals("")) {
                org.json.JSONObject colonelObject = dataObject
                        .getJSONObject("colonel");
                if (colonelObject.has("message")
                        && !colonelObject.get("message").equals("")) {
                    org.json.JSONObject messageObject = colonelObject
                            .getJSONObject("message");
                    // A colonel message uses its own non-empty title first; only when the title is
                    // missing or empty is the first image's title used. For example, title "" with
                    // imgs [{title: X}] gives X.
                    if (messageObject.has("title")
                            && !Util.isEmpty(messageObject.getString("title"))) {
                        refreshMessageObject4.setMessage(messageObject
                                .getString("title"));
                    } else if (messageObject.has("imgs")
                            && !messageObject.get("imgs").equals("")) {
                        org.json.JSONArray imgArray = messageObject
                                .getJSONArray("imgs");
                        if (imgArray.length() > 0) {
                            org.json.JSONObject imgObject = imgArray
                                    .getJSONObject(0);
                            if (imgObject.has("title")) {
                                refreshMessageObject4.setMessage(imgObject
                                        .getString("title"));
                            }
                        }
                    }
                }
                if (colonelObject.has("message_ctime")) {
                    refreshMessageObject4.setTimestamp(String.valueOf(DateParser
                            .dateString2timestamp(
                                    colonelObject.getString("message_ctime"),
                                    "yyyy-MM-dd HH:mm:ss")));
                }
                if (colonelObject.has("message_type")) {
                    refreshMessageObject4.setMessageType(colonelObject
                            .getString("message_type"));
                }
            }
            if (dataObject.has("shopNumber")
                    && !dataObject.get("shopNumber").equals("")) {
                org.json.JSONObject shopObject = dataObject
                        .getJSONObject("shopNumber");
                // JsonUtil reads the message key of the shopNumber block as a list of
                // MessageContent; a null result adds nothing.
                if (shopObject.has("message")) {
                    JsonUtil<MessageContent> jsonUtil = new JsonUtil<MessageContent>(
                            "message",
                            new TypeToken<List<MessageContent>>() {
                            }.getType());
                    List<MessageContent> newMessageApi = jsonUtil
                            .readArrayByJsonStr(shopObject.toString());
                    if (newMessageApi != null) {
                        for (MessageContent newMessageApiContent : newMessageApi) {
                            SubscriptionMsgContent apiMessage = newMessageApiContent.getMessage();
                            RefreshMessageObject refreshMessageObject = new RefreshMessageObject();
                            // Each element becomes its own entry, tagged with the signed-in user's
                            // wid from GlobalHolder, which must already hold a user here.
                            refreshMessageObject.setOnline_wid(GlobalHolder.getHolder().getUser().wid);
                            refreshMessageObject.setUser_id(newMessageApiContent.getFromid());
                            refreshMessageObject.setCount(newMessageApiContent.getTotal());
                            // Without a message body, the entry keeps only wid, sender id and
                            // count, with no type or timestamp, and is still added.
                            if (apiMessage != null) {
                                refreshMessageObject.setType(apiMessage.getMessage_type());
                                refreshMessageObject.setMessageType(apiMessage.getMessage_type());
                                refreshMessageObject.setTimestamp(String.valueOf(
                                        DateParser.dateString2timestamp(apiMessage.getMessage_ctime(), "yyyy-MM-dd HH:mm:ss")));
                                // The first advertisement's name is the preview text; with no
                                // advertisements, the message stays unset.
                                if (apiMessage.getMessage() != null && apiMessage.getMessage().size() > 0) {
                                    MarketingAdvertisement advertisement = apiMessage.getMessage().get(0);
                                    refreshMessageObject.setMessage(advertisement.getName());
                                }
                            }
                            plainTextMessageList.add(refreshMessageObject);
                        }
                    }
                }
            }
            if (dataObject.has("recommend_count")) {
                // recommend_count must be decimal text for Integer.parseInt. A negative count, or
                // a recommend value that is missing or an empty string, adds no recommend entry.
                int count = Integer.parseInt(dataObject
                        .getString("recommend_count"));
                if (count >= 0 && dataObject.has("recommend")
                        && !dataObject.get("recommend").equals("")) {

                    JsonUtil<NewMessageContent> jsonUtil = new JsonUtil<NewMessageContent>(
                            "recommend",
                            NewMessageContent.class);
                    // The whole data object is passed so that JsonUtil can pull out its recommend
                    // key as one NewMessageContent.
                    NewMessageContent recommend = jsonUtil.readObjectJsonStr(dataObject.toString());

                    if (recommend != null) {
                        RefreshMessageObject refreshMessageObject = new RefreshMessageObject();
                        refreshMessageObject.setTimestamp(String.valueOf(
                                DateParser.dateString2timestamp(recommend.getNotice_ctime(), "yyyy-MM-dd HH:mm:ss")));
                        // Type and user id both come from notice_type. The count is the parsed
                        // recommend_count written back as a string, so "03" becomes "3".
                        refreshMessageObject.setType(recommend.getNotice_type());
                        refreshMessageObject.setMessageType(recommend.getMessage_type());
                        refreshMessageObject.setCount(String.valueOf(count));
                        refreshMessageObject.setUser_id(recommend.getNotice_type());
                        if (recommend.getMessage() != null && recommend.getMessage().size() > 0) {
                            NewMessages message = recommend.getMessage().get(0);
                            refreshMessageObject.setMessage(message.getTitle());
                        }
                        refreshMessageObject4Recommend.add(refreshMessageObject);
                    }

                }
            }

        } catch (JSONException e) {
            // Everything parsed before the exception stays in place and the assembly below runs
            // either way, so a malformed later block still returns the earlier channels.
            e.printStackTrace();
        }
        // A fixed channel is listed only when it got a non-empty title; a count alone does not
        // keep it.
        if (!Util.isEmpty(refreshMessageObject1.getMessage())) {
            refreshMessageObjects.add(refreshMessageObject1);
        }
        if (!Util.isEmpty(refreshMessageObject2.getMessage())) {
            refreshMessageObjects.add(refreshMessageObject2);
        }
        if (!Util.isEmpty(refreshMessageObject3.getMessage())) {
            refreshMessageObjects.add(refreshMessageObject3);
        }
        if (!Util.isEmpty(refreshMessageObject4.getMessage())) {
            refreshMessageObjects.add(refreshMessageObject4);
        }
        // shopNumber entries keep the JSON array's order and, unlike the fixed channels, are not
        // filtered by message; the recommend entry comes last.
        if (plainTextMessageList.size() > 0) {
            refreshMessageObjects.addAll(plainTextMessageList);
        }
        if (refreshMessageObject4Recommend.size() > 0) {
            refreshMessageObjects.addAll(refreshMessageObject4Recommend);
        }
        return refreshMessageObjects;
    }

    public List<RefreshMessageObject> orderByTimeStamp(List<RefreshMessageObject> mMessageObjects) {
        List<RefreshMessageObject> result = new ArrayList<RefreshMessageObject>();
        return result;
    }

    private RefreshMessageHolder() {

    }

    /**
     * Creates the instance on the first call, so every caller sees the same stored response.
     */
    public static RefreshMessageHolder getHolder() {
        if (holder == null) {
            holder = new RefreshMessageHolder();
        }
        return holder;
    }
}
