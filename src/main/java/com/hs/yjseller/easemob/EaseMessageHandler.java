package com.hs.yjseller.easemob;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.database.GlobalSimpleDB;
import com.hs.yjseller.entities.CMDGroupMessageObj;
import com.hs.yjseller.entities.CMDMessageObj;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.CusServiceHeartBeat;
import com.hs.yjseller.entities.Customer;
import com.hs.yjseller.entities.CustomerService;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.entities.RefreshMessageObject;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.holders.GlobalHolder;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.MessageReceiverUtil;
import com.hs.yjseller.utils.NotificationUtil;
import com.hs.yjseller.utils.Util;

import java.util.List;

/**
 * Runs on its own thread for one payload: either a single EMMessage or a List of them. Any other
 * payload type is ignored after the initial wait.
 */
class EaseMessageHandler implements Runnable {

    private Object payload;

    final EaseService easeService;


    EaseMessageHandler(EaseService easeService, Object payload) {
        this.easeService = easeService;
        this.payload = payload;
    }


    /**
     * Order matters here. Mark read in the SDK, decide read status and notification, update the
     * conversation row, then store the message, then broadcast the unread total. The row's unread
     * count is read before the message is stored.
     */
    private void saveChatMessage(EMMessage emMessage, EaseMessageObject message, boolean isBatch) {
        if (message == null || Util.isEmpty(message.getUser_id())) {
            return;
        }
        String idChat = message.getUser_id();
        L.v("保存聊天消息================>  " + message.getId());
        boolean isGroupChat = false;
        // Defaults to true so batch messages stay silent. If the SDK or lookup throws, it becomes
        // false and a notification is posted anyway.
        boolean isMsgNotDis = true;
        if (emMessage.getChatType() != null && emMessage.getChatType() == EMMessage.ChatType.GroupChat) {
            isGroupChat = true;
        }
        try {
            if (isGroupChat) {
                EMConversation conversation = EMChatManager.getInstance().getConversationByType(idChat, EMConversation.EMConversationType.GroupChat);
                conversation.markMessageAsRead(emMessage.getMsgId());
                if (!isBatch) {
                    isMsgNotDis = easeService.chatGroupOperation.isMsgNotDisByGroup(idChat);
                }
            } else {
                EMConversation conversation = EMChatManager.getInstance().getConversation(idChat);
                conversation.markMessageAsRead(emMessage.getMsgId());
                if (!isBatch) {
                    isMsgNotDis = easeService.refreshMessageOperation.isMsgNotDis(idChat);
                }
            }
        } catch (Exception e) {
            isMsgNotDis = false;
            e.printStackTrace();
        }

        // When this chat is the one on screen, the message is stored as read ("200") and never
        // notifies. Otherwise it is stored unread ("-1").
        boolean isCurrChat = idChat.equals(EasemobHolder.getInstance().getCurrentChatUsername());
        if (isCurrChat) {
            message.setRead_status("200");
        } else {
            if (isGroupChat) {
                String remarkName = VkerApplication.getInstance().getContactReMark(message.getFromUserImucId());
                // A remark is looked up in the application cache first, then in the contacts
                // store. A missing remark is cached as "", so the store is not queried again for
                // that sender. An empty remark leaves the sender's nickname unchanged.
                if (remarkName == null) {
                    remarkName = easeService.contactsOperation.getRemarkNameByImucid(message.getFromUserImucId());
                    if (remarkName == null) {
                        remarkName = "";
                    }
                    VkerApplication.getInstance().setContactReMark(message.getFromUserImucId(), remarkName);
                }
                if (!Util.isEmpty(remarkName)) {
                    message.setFromUserNickName(remarkName);
                }
            }
            if (!isMsgNotDis) {
                NotificationUtil.notify(easeService, message, isMsgNotDis);
            }
            message.setRead_status("-1");
        }

        RefreshMessageObject refreshMessage = null;
        // Relation "2" rows are keyed by the customer-service imucId. When that row is missing and
        // the chat is open, the row keyed by the supplier id (the current chat username) is used
        // instead.
        if ("2".equals(message.getRelation())) {
            //客服
            refreshMessage = easeService.refreshMessageOperation.queryByCusServiceImucId(idChat);
            if (isCurrChat && refreshMessage == null) {
                refreshMessage = easeService.refreshMessageOperation.queryBySupplyImucId(EasemobHolder.getInstance().getCurrentChatUsername());
            }
        } else {
            refreshMessage = easeService.refreshMessageOperation.queryByImucId(idChat);
        }
        if (refreshMessage != null) {
            // Stays 0 for the open chat, which clears the row's badge.
            int count = 0;
            String atTipTxt = refreshMessage.getAtTipTxt();
            // A type-specific tip text wins. Otherwise the row keeps its existing last-message
            // text.
            String text = Util.isEmpty(message.getTipMessageByType()) ? refreshMessage.getMessage() : message.getTipMessageByType();
            if (!isCurrChat) {
                if (refreshMessage.isWpSupplierType()) {
                    // Supplier rows count unread messages across all customer services under the
                    // supplier id, not just this sender.
                    count = easeService.easeMessageOperation.getCusServiceCountByUnRead(refreshMessage.getSupplierImucId()).intValue();
                } else if (refreshMessage.isGroupType()) {
                    count = easeService.easeMessageOperation.getCountByUnRead(idChat).intValue();
                    if (message.isAtMySelf()) {
                        // Only group rows get the "@me" tip. Other rows keep the row's existing
                        // tip text.
                        atTipTxt = "[有人@我]";
                    }
                } else {
                    count = easeService.easeMessageOperation.getCountByUnRead(idChat).intValue();
                }
                // Adds one for this message, because it is stored only after this count is read.
                // Example: 3 unread in the store, so the row shows 4. Storing the message earlier
                // would count it twice.
                count++;
            }
            refreshMessage.setMessage(text);
            refreshMessage.setTimestamp(message.getTimestamp());
            refreshMessage.setCount(String.valueOf(count));
            // The supplier id is copied onto the message before it is saved, so stored messages
            // can be grouped under the supplier row.
            message.setSupplierImucId(refreshMessage.getSupplierImucId());
            easeService.refreshMessageOperation.updateLastMessageByUserId(refreshMessage.getUser_id(), text, message.getTimestamp(), atTipTxt, String.valueOf(count));
        }
        easeService.easeMessageOperation.addOrUpdateObj(message);
        easeService.newMsgCallback(refreshMessage, message, false);
        // Read after the row update so the broadcast total includes this message.
        int sumCount = easeService.refreshMessageOperation.getSumUnReadCount().intValue();
        MessageReceiverUtil.sendUnReadCumCountReceiver(easeService, sumCount);
    }

    /**
     * Parses a command message. Any exception, including bad JSON, is logged and the command is
     * dropped. The validation returns below also drop it silently.
     */
    private void handleCmdMessage(EMMessage message) {
        String msgid = message.getMsgId();
        CmdMessageBody cmdBody = (CmdMessageBody) message.getBody();//获取自定义action
        String action = cmdBody.action;
        if (!Util.isEmpty(action)) {
            try {
                // For actions other than group, faceToFace and friend, the action string itself is
                // the JSON body. Those three carry their body in the "type" and "data" attributes
                // instead.
                if (!"group".equals(action)
                        && !"faceToFace".equals(action)
                        && !"friend".equals(action)) {
                    CMDMessageObj cmdMessage = easeService.gson.fromJson(action, CMDMessageObj.class);
                    if (cmdMessage != null) {
                        cmdMessage.setMsgTimeStamp(message.getMsgTime());
                        if ("imuc-cus:transfer_out".equals(cmdMessage.getType()) || "imuc-cus:transfer_in".equals(cmdMessage.getType())) {
                            CustomerService supply = cmdMessage.getSupply();
                            CustomerService fromCusService = cmdMessage.getFromCusService();
                            CustomerService toCusService = cmdMessage.getToCusService();
                            String transferId = cmdMessage.getCustomerTransferId();
                            // A transfer needs a supplier plus both the from and to services, each
                            // with an imucId. Otherwise nothing is saved.
                            if (supply == null || Util.isEmpty(supply.getImucId()) || toCusService == null || fromCusService == null || Util.isEmpty(toCusService.getImucId()) || Util.isEmpty(fromCusService.getImucId())) {
                                return;
                            }
                            // The receiving service is stored or merged before the conversation
                            // row is pointed at it.
                            saveCustomerService(supply, toCusService);
                            EaseMessageObject saveObj = EaseUtils.newCmdTransferMessage(cmdMessage, msgid);
                            if (saveObj != null) {
                                saveObj.setSupplierImucId(supply.getImucId());
                                // transfer_in clears the transfer id and pushes the queued texts
                                // to the new service. transfer_out keeps the transfer id on the
                                // row and sends nothing.
                                if ("imuc-cus:transfer_in".equals(cmdMessage.getType())) {
                                    easeService.refreshMessageOperation.updateLastMessageAndImucidByImucid(supply.getImucId(), toCusService.getImucId(), saveObj.getTxt(), toCusService.getImgUrl(), null, null, saveObj.getTimestamp());
                                    sendBatchTextMessages(toCusService.getImucId(), cmdMessage.getMsg());
                                } else {
                                    easeService.refreshMessageOperation.updateLastMessageAndImucidByImucid(supply.getImucId(), toCusService.getImucId(), saveObj.getTxt(), toCusService.getImgUrl(), null, transferId, saveObj.getTimestamp());
                                }
                                RefreshMessageObject refreshMessage = easeService.refreshMessageOperation.queryByImucId(supply.getImucId());
                                easeService.newCMDMsgCallback(refreshMessage, saveObj, false);
                            }
                        } else if ("imuc-cus:cus-service-end".equals(cmdMessage.getType())) {
                            CustomerService supply = cmdMessage.getSupply();
                            CustomerService fromCusService = cmdMessage.getFromCusService();
                            if (fromCusService == null || Util.isEmpty(fromCusService.getImucId()) || supply == null || Util.isEmpty(supply.getImucId())) {
                                return;
                            }
                            //单聊 ->会话结束
                            EaseMessageObject saveObj = EaseUtils.newCmdServiceEndMessage(cmdMessage, msgid);
                            if (saveObj != null) {
                                saveObj.setSupplierImucId(supply.getImucId());
                                // Service end marks the row with "-1_APP". Judgement end below
                                // uses its own type string as the marker.
                                easeService.refreshMessageOperation.updateMessageCusServiceEndByImucid(supply.getImucId(), saveObj.getTxt(), "-1_APP", saveObj.getTimestamp());
                                RefreshMessageObject refreshMessage = easeService.refreshMessageOperation.queryByImucId(supply.getImucId());
                                easeService.newCMDMsgCallback(refreshMessage, saveObj, false);
                            }
                        } else if ("imuc-cus:customer-judgement-end".equals(cmdMessage.getType())) {
                            //评价会话结束
                            CustomerService supply = cmdMessage.getSupply();
                            CustomerService fromCusService = cmdMessage.getFromCusService();
                            if (fromCusService == null || Util.isEmpty(fromCusService.getImucId()) || supply == null || Util.isEmpty(supply.getImucId())) {
                                return;
                            }
                            EaseMessageObject saveObj = EaseUtils.newCmdJudgementndMessage(cmdMessage, msgid);
                            if (saveObj != null) {
                                saveObj.setSupplierImucId(supply.getImucId());
                                easeService.refreshMessageOperation.updateMessageCusServiceEndByImucid(supply.getImucId(), saveObj.getTxt(), "imuc-cus:customer-judgement-end", saveObj.getTimestamp());
                                RefreshMessageObject refreshMessage = easeService.refreshMessageOperation.queryByImucId(supply.getImucId());
                                easeService.newCMDMsgCallback(refreshMessage, saveObj, false);
                            }
                        } else if ("imuc-cus:line-queue-end".equals(cmdMessage.getType())) {
                            //客服确认接入
                            CustomerService supply = cmdMessage.getSupply();
                            CustomerService toCusService = cmdMessage.getToCusService();
                            if (supply == null || toCusService == null || Util.isEmpty(supply.getImucId()) || Util.isEmpty(toCusService.getImucId())) {
                                return;
                            }
                            saveCustomerService(supply, toCusService);
                            EaseMessageObject saveObj = EaseUtils.newCmdLineQueueEndMessage(cmdMessage, msgid);
                            if (saveObj != null) {
                                saveObj.setSupplierImucId(supply.getImucId());
                                easeService.refreshMessageOperation.updateLastMessageAndImucidByImucid(supply.getImucId(), toCusService.getImucId(), saveObj.getTxt(), toCusService.getImgUrl(), null, null, saveObj.getTimestamp());
                                // Queued texts are sent only after the row has been switched to
                                // the accepting service.
                                sendBatchTextMessages(toCusService.getImucId(), cmdMessage.getMsg());
                                RefreshMessageObject refreshMessage = easeService.refreshMessageOperation.queryByImucId(supply.getImucId());
                                easeService.newCMDMsgCallback(refreshMessage, saveObj, false);
                            }
                        } else if ("imuc-cus:new-cus-or-transfer-in".equals(cmdMessage.getType())) {
                            // This type stores nothing. It only triggers a heartbeat request.
                            requestCusServiceHeartBeat();
                        }
                    }
                } else {
                    String cmdType = message.getStringAttribute("type", null);
                    String json = message.getStringAttribute("data", null);
                    L.v(cmdType + " 群聊CMD Json=========> " + json);
                    if (!Util.isEmpty(json)) {
                        CMDGroupMessageObj cmdObject = easeService.gson.fromJson(json, CMDGroupMessageObj.class);
                        if (cmdObject != null) {
                            cmdObject.setMsgTimeStamp(message.getMsgTime());
                            if ("group".equals(action)) {
                                if (Util.isEmpty(cmdObject.getGroupId()) || Util.isEmpty(cmdObject.getGroupImucId()) || Util.isEmpty(cmdObject.getFromImucId())) {
                                    return;
                                }
                                // Group commands sent by this user are skipped, except an invite
                                // whose type is "2".
                                if (!"groupCmdInvite".equals(cmdType) || !"2".equals(cmdObject.getType())) {
                                    if (cmdObject.getFromImucId().equals(EasemobHolder.getInstance().getImucUid())) {
                                        return;
                                    }
                                }
                                cmdObject.setAction(action);
                                cmdObject.setCmd_type(cmdType);
                                // Group info is fetched for every group command before branching,
                                // including out, rename and description changes.
                                ChatGroup group = easeService.requestSaveGroupInfoIncrements(cmdObject.getGroupId(), cmdObject.getGroupImucId());
                                if ("groupCmdCreate".equals(cmdType)) {
                                    if (group != null) {
                                        EaseMessageObject saveObj = EaseUtils.newCMDCreateGroupMessage(group, cmdObject, group.getEasemobId(), group.getGroupUsersDto());
                                        easeService.newMsgCallback(null, saveObj, false);
                                    }
                                } else if ("groupCmdInvite".equals(cmdType)) {

                                    if (group != null) {
                                        EaseMessageObject saveObj = EaseUtils.newCMDInviteGroupMessage(group, cmdObject, group.getEasemobId());
                                        if (saveObj != null) {
                                            easeService.newMsgCallback(null, saveObj, false);
                                        }
                                    }
                                } else if ("groupCmdOut".equals(cmdType)) {
                                    EaseMessageObject saveObj = EaseUtils.newCMDDelUserGroupMessage(cmdObject);
                                    if (saveObj != null) {
                                        // The flag is a nullable Boolean, so null is treated as
                                        // "not me". Leaving a group resets that group's stored
                                        // update timestamp.
                                        if (saveObj.isDelMySelfFromGroup() != null && saveObj.isDelMySelfFromGroup()) {
                                            GlobalSimpleDB.clearGroupLastUpdateTimeStamp(easeService, saveObj.getUser_id());
                                        }
                                    }
                                    // Called even when saveObj is null.
                                    easeService.newMsgCallback(null, saveObj, false);
                                } else if ("groupNameUpdate".equals(cmdType)) {
                                    EaseMessageObject saveObj = EaseUtils.newCMDUpdateGroupName(cmdObject);
                                    if (saveObj != null) {
                                        easeService.newMsgCallback(null, saveObj, false);
                                    }
                                } else if ("groupCmdEditDesc".equals(cmdType)) {
                                    EaseMessageObject saveObj = EaseUtils.newCMDUpdateGroupAnnouncement(cmdObject);
                                    if (saveObj != null) {
                                        easeService.newMsgCallback(null, saveObj, false);
                                    }
                                } else if ("groupAllowinvitesUpdate".equals(cmdType)) {
                                    EaseMessageObject saveObj = EaseUtils.newCMDGroupAllowInvitesUpdate(cmdObject);
                                    if (saveObj != null) {
                                        easeService.newMsgCallback(null, saveObj, false);
                                    }
                                }
                            } else if ("faceToFace".equals(action)) {
                                cmdObject.setAction(action);
                                cmdObject.setCmd_type(cmdType);
                                cmdObject.setType(cmdType);
                                // Join and leave go to the same callback. Other faceToFace types
                                // are dropped.
                                if (cmdObject.isUserJoinFaceToFace()) {
                                    easeService.newCMDFaceToFaceMsgCallback(cmdObject);
                                } else if (cmdObject.isUserOutFaceToFace()) {
                                    easeService.newCMDFaceToFaceMsgCallback(cmdObject);
                                }
                            } else if ("friend".equals(action)) {
                                cmdObject.setAction(action);
                                cmdObject.setCmd_type(cmdType);
                                if ("add_friend_request".equals(cmdType)) {
                                    easeService.newCMDNewFriendCallback(cmdObject);
                                } else if ("add_friend_request_agree".equals(cmdType)) {
                                    // An agreed request needs the new friend's imucId. Contact
                                    // info is refreshed before the notice message is stored.
                                    if (!Util.isEmpty(cmdObject.getImucId())) {
                                        refreshContactInfo(cmdObject.getImucId(), null);
                                        EaseMessageObject saveObj = EaseUtils.saveAddFriendAgreeCMDMsg(cmdObject);
                                        easeService.newMsgCallback(null, saveObj, false);
                                        easeService.newCMDNewFriendCallback(cmdObject);
                                    }
                                } else if ("add_black".equals(cmdType)) {
                                    EaseMessageObject saveObj = EaseUtils.newCMDRemoveOrBlackFriend(cmdObject);
                                    easeService.newMsgCallback(null, saveObj, false);
                                    easeService.newCMDNewFriendCallback(cmdObject);
                                } else if ("remove_black".equals(cmdType)) {
                                    EaseMessageObject saveObj = EaseUtils.newCMDRemoveOrBlackFriend(cmdObject);
                                    easeService.newMsgCallback(null, saveObj, false);
                                    easeService.newCMDNewFriendCallback(cmdObject);
                                } else if ("delete_friend".equals(cmdType)) {
                                    EaseMessageObject saveObj = EaseUtils.newCMDDelFriend(cmdObject);
                                    easeService.newMsgCallback(null, saveObj, false);
                                    easeService.newCMDNewFriendCallback(cmdObject);
                                } else if ("add_friend_again".equals(cmdType)) {
                                    EaseMessageObject saveObj = EaseUtils.getAddFriendAgainCMDMsg(cmdObject);
                                    easeService.newMsgCallback(null, saveObj, false);
                                    easeService.newCMDNewFriendCallback(cmdObject);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                L.v("CMD消息数据解析异常===============>");
            }
        }
    }


    /**
     * Merges into the stored service record, or a new one. Blank incoming image, nickname or
     * service id never overwrite stored values. The parent fields are always replaced by the
     * supplier's, with biz type "4".
     */
    private void saveCustomerService(CustomerService supplier, CustomerService customerService) {
        CustomerService customerService1 = easeService.customerServiceOperation.queryByImucId(customerService.getImucId());
        if (customerService1 == null) {
            customerService1 = new CustomerService();
        }
        if (!Util.isEmpty(customerService.getImgUrl())) {
            customerService1.setImgUrl(customerService.getImgUrl());
        }
        if (!Util.isEmpty(customerService.getNickName())) {
            customerService1.setNickName(customerService.getNickName());
        }
        if (!Util.isEmpty(customerService.getCusServiceId())) {
            customerService1.setCusServiceId(customerService.getCusServiceId());
        }
        customerService1.setImucId(customerService.getImucId());
        customerService1.setParentBizType("4");
        customerService1.setParentBizId(supplier.getBizId());
        customerService1.setParentImucId(supplier.getImucId());
        easeService.customerServiceOperation.addOrUpdateObj(customerService1);
    }


    /**
     * 增加客服会话
     */
    final void addCusServiceRefresh(CustomerService supply, CustomerService toService) {
        // Builds a fresh row and does not merge with an existing one. The line-queue id is always
        // cleared, and the timestamp is the current time.
        RefreshMessageObject refreshMessage = new RefreshMessageObject();
        refreshMessage.setUser_id(supply.getImucId());
        refreshMessage.setCurrCusServiceImgUrl(toService.getImgUrl());
        refreshMessage.setCurrCusServiceImucId(toService.getImucId());
        refreshMessage.setUser_head_img(supply.getImgUrl());
        refreshMessage.setSupplierImucId(supply.getImucId());
        refreshMessage.setUser_nickname(supply.getNickName());
        refreshMessage.setBizTypeId(supply.getBizType());
        refreshMessage.setBizId(supply.getBizId());
        refreshMessage.setRelation(supply.getRelation());
        refreshMessage.setOnline_wid(GlobalHolder.getHolder().getUser().wid);
        // Official services get type "11" and top "100" and replace the row by biz id. Other
        // services get type "6" and replace by user id.
        if (supply.isOfficialCusService()) {
            refreshMessage.setType("11");
            refreshMessage.setTop("100");
        } else {
            refreshMessage.setType("6");
        }
        refreshMessage.setTimestamp(String.valueOf(System.currentTimeMillis()));
        refreshMessage.setLineQueueId(null);
        if (supply.isOfficialCusService()) {
            easeService.refreshMessageOperation.addMDCusServiceAfterDelByBizId(refreshMessage);
        } else {
            easeService.refreshMessageOperation.addAfterDel(refreshMessage);
        }
    }

    private void requestCusServiceHeartBeat() {
        EasemobRestUsage.cusServiceHeartBeatSync(easeService, new CusServiceHeartBeatCallback(this, null, CusServiceHeartBeat.class).setCallIM(true).setIsCallSuperRefreshUI(false).setShowLoading(false));
    }


    /**
     * Returns false for a null or empty list. Customers without an imucId are skipped. The calls
     * are synchronous, so the result is whatever the callbacks wrote into the shared one-element
     * array.
     */
    private boolean fetchCustomerInfos(List<Customer> customers) {
        if (customers == null || customers.size() == 0) {
            return false;
        }
        final boolean[] reulst = {false};
        for (final Customer c : customers) {
            if (!Util.isEmpty(c.getCustomerImucId())) {
                EasemobRestUsage.getSingleUserInfoSync(easeService, c.getCustomerImucId(), EasemobHolder.getInstance().getImucUid(), new CustomerUserInfoCallback(this, null, GetUserObject.class, c, reulst).setCallIM(true));
            }
        }
        return reulst[0];
    }

    /**
     * Same as fetchCustomerInfos but with CustomerInfoListCallback. It has the same empty-list and
     * missing-imucId rules.
     */
    final boolean fetchCustomerInfoList(List<Customer> customers) {
        if (customers == null || customers.size() == 0) {
            return false;
        }
        final boolean[] reulst = {false};
        for (final Customer c : customers) {
            if (!Util.isEmpty(c.getCustomerImucId())) {
                EasemobRestUsage.getSingleUserInfoSync(easeService, c.getCustomerImucId(), EasemobHolder.getInstance().getImucUid(), new CustomerInfoListCallback(this, null, GetUserObject.class, c, reulst).setCallIM(true));

            }
        }
        return reulst[0];
    }


    /**
     * 排队结束或确认接入后 批量发送环信消息
     */
    private void sendBatchTextMessages(String supplierImucId, List<String> messages) {
        // Nothing is sent without a target or messages. Each entry becomes one relation-"2" text,
        // sent in list order. Entries that build no message object are skipped.
        if (Util.isEmpty(supplierImucId) || messages == null || messages.size() == 0) {
            return;
        }
        L.v("排队结束 或 客服确认接入 批量发送环信消息=================================>");
        for (String message : messages) {
            EaseMessageObject messageObj = easeService.getTxtEaseMessageObject(supplierImucId, message, false, false, "2", null);
            if (messageObj != null) {
                easeService.sendTextService(messageObj, false);
            }
        }
    }


    /**
     * The contact's rows are reconciled. Zero rows, a single supplier-type row, or duplicate rows
     * lead to deleting them and refetching user info. A single ordinary row is kept and only its
     * nickname is updated.
     */
    private void refreshContactInfo(String imucId, EaseMessageObject messageObject) {
        boolean hasRefresh = false;
        long count = easeService.refreshMessageOperation.getCountByImucId(imucId);
        if (count > 0) {
            if (count == 1) {
                if (easeService.refreshMessageOperation.isWpSupplierTypeByImucId(imucId)) {
                    easeService.refreshMessageOperation.delByImucId(imucId);
                    hasRefresh = false;
                } else {
                    hasRefresh = true;
                }
            } else {
                easeService.refreshMessageOperation.delByImucId(imucId);
                hasRefresh = false;
            }
        }
        if (!hasRefresh) {
            EasemobRestUsage.getSingleUserInfoSync(easeService, imucId, EasemobHolder.getInstance().getImucUid(), new FriendInfoCallback(this, null, GetUserObject.class, messageObject).setCallIM(true));
        } else if (messageObject != null && !Util.isEmpty(messageObject.getFromUserNickName())) {
            easeService.refreshMessageOperation.updateNickNameByUserId(messageObject.getUser_id(), messageObject.getFromUserNickName());
        }
    }


    /**
     * 处理接收到的消息
     */
    private void handleIncomingMessage(EMMessage message, boolean isBatch) {
        // A null element from a batch list is skipped here.
        if (message == null) {
            return;
        }
        // Commands are handled before the own-message check, so commands sent by this user still
        // reach handleCmdMessage.
        if (message.getBody() != null && message.getBody() instanceof CmdMessageBody) {
            handleCmdMessage(message);
            return;
        }
        // 忽略自己发出的消息
        if (!Util.isEmpty(EasemobHolder.getInstance().getImucUid()) && EasemobHolder.getInstance().getImucUid().equals(message.getFrom())) {
            return;
        }
        // Chat-room messages are never stored.
        if (message.getChatType() != null && message.getChatType() == EMMessage.ChatType.ChatRoom) {
            return;
        }
        EaseMessageObject easeMessage = EaseUtils.newMessage(message, false);
        L.v("根据接收到的消息创建的消息=================>  " + easeMessage);
        // A message that EaseUtils cannot convert is dropped without saving.
        if (easeMessage != null) {
            String cusServiceRelation = easeMessage.getRelation();
            boolean hasRefresh = false;
            String user_id = easeMessage.getUser_id();
            if (message.getChatType() != null && message.getChatType() == EMMessage.ChatType.GroupChat) {
                long count = easeService.refreshMessageOperation.getCountByImucId(user_id);
                // Exactly one row is kept, and group info is refreshed in the background. Zero or
                // duplicate rows are rebuilt from the local group, or fetched when the group is
                // unknown.
                if (count > 0) {
                    if (count == 1) {
                        hasRefresh = true;
                    } else {
                        easeService.refreshMessageOperation.delByImucId(user_id);
                        hasRefresh = false;
                    }
                }
                if (!hasRefresh) {
                    ChatGroup group = easeService.chatGroupOperation.queryByEaseId(user_id);
                    if (group == null) {
                        group = easeService.requestSaveGroupInfoIncrements(null, user_id);
                    }
                    // If the group cannot be found or fetched, no row is added, but the message is
                    // still saved below.
                    if (group != null) {
                        easeService.refreshMessageOperation.addAfterDel(group.getRefMsgObj());
                    }
                } else {
                    easeService.requestSaveGroupInfoIncrementsThread(null, user_id, false);
                }
            } else {
                if ("2".equals(cusServiceRelation)) {
                    long count = easeService.refreshMessageOperation.getCountByCusServiceImucId(user_id);
                    // Same rule, keyed by customer-service imucId. A missing or duplicated row
                    // triggers a service-and-supplier lookup.
                    if (count > 0) {
                        if (count == 1) {
                            hasRefresh = true;
                        } else {
                            easeService.refreshMessageOperation.delByCusServiceImucId(user_id);
                            hasRefresh = false;
                        }
                    }
                    if (!hasRefresh) {
                        EasemobRestUsage.getCusSerAndSupplySync(easeService, user_id, new CusSupplyCallback(this, null, new CusSupplyTypeToken(this).getType()).setCallIM(true));
                    }
                    // Runs for every customer-service message, whether or not the row was rebuilt.
                    easeService.requestRcdMessage(message, false);
                } else {
                    refreshContactInfo(user_id, easeMessage);
                }
            }
            // Saved only after the conversation row has been prepared, so saveChatMessage can find
            // it and update its count.
            saveChatMessage(message, easeMessage, isBatch);
        }
    }

    @Override
    public void run() {
        L.v("处理消息线程开始============================>");
        try {
            // Every run waits 300 ms before reading the payload. An interrupt only cuts the wait
            // short; processing still goes ahead.
            Thread.sleep(300);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (payload instanceof EMMessage) {
            handleIncomingMessage((EMMessage) payload, false);
        } else if (payload instanceof List) {
            try {
                // The cast is unchecked. A non-EMMessage element throws inside the loop, and the
                // catch below then drops the rest of the list.
                List<EMMessage> list = (List<EMMessage>) payload;
                if (list != null) {
                    for (EMMessage message : list) {
                        // List messages are handled with isBatch true. That skips the
                        // do-not-disturb lookup in saveChatMessage, so no notification is posted
                        // for batch items.
                        handleIncomingMessage(message, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        L.v("处理消息结束============================>");
    }
}
