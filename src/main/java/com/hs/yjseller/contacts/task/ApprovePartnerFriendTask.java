/*
 * Approves a partner request, then sets up local chat data for the new contact. doTask makes two
 * REST calls in order, and each one's handler fills a one-slot array that is read right after the
 * call. The user lookup runs only if the approval reported no error. With a user that has an IM
 * uid, it saves a welcome command message and a new refresh record, then returns success; each
 * earlier failure returns a false MSG with its own text.
 */
package com.hs.yjseller.contacts.task;

import com.hs.yjseller.database.operation.EaseMessageOperation;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.easemob.EaseUtils;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.GetUserObject;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.PartnerV3;
import com.hs.yjseller.holders.EasemobHolder;
import com.hs.yjseller.httpclient.ContactsRestUsage;
import com.hs.yjseller.httpclient.EasemobRestUsage;
import com.hs.yjseller.task.ITask;
import com.hs.yjseller.utils.Util;

/**
 * 批准批名申请
 * 
 *
 */
public class ApprovePartnerFriendTask extends ITask {

	private PartnerV3 partner;

	public ApprovePartnerFriendTask(int id, PartnerV3 partner) {
		super(id);
		this.partner = partner;
	}

	@Override
	public MSG doTask() {
		MSG msg;
		if (partner == null) {
			msg = new MSG(false, "参数异常");
		} else {
			// The handler writes failure text into this slot, so a slot that is null or empty
			// after the call means the approval succeeded.
			String[] error = new String[1];
			ContactsRestUsage.getApprovePartnerSync(context, partner.getImucId(), partner.getType(), 1, "同意", new ApprovePartnerResponseHandler(this, null, Boolean.class, error).setCallIM(true));
			if (Util.isEmpty(error[0])) {
				GetUserObject[] returnUser = new GetUserObject[1];
				EasemobRestUsage.getSingleUserInfoSync(context, partner.getImucId(), EasemobHolder.getInstance().getImucUid(), new UserInfoResponseHandler(this, null, GetUserObject.class, returnUser).setCallIM(true));
				// A missing user and a user with no IM uid both fail here, because that uid keys
				// the message and the refresh record written below.
				if (returnUser[0] == null || Util.isEmpty(returnUser[0].getImucUid())) {
					msg = new MSG(false, "获取IM用户失败").setIsCallSuperRefreshUI(false);
				} else {
					GetUserObject user = returnUser[0];
					EaseMessageOperation messageOperation = new EaseMessageOperation();
					RefreshMessageOperation refreshMessageOperation = new RefreshMessageOperation();
					String body = "你已添加了" + (Util.isEmpty(partner.getNickName()) ? "" : partner.getNickName()) + "，现在可以开始聊天了";

					EaseMessageObject newMessage = EaseUtils.saveGroupCMDMsg(user.getImucUid(), "groupCmdInvite", body,false);
					newMessage.setRead_status("-1");
					newMessage.setRelation(null);
					messageOperation.addOrUpdateObj(newMessage);

					// Any old refresh record for this uid is deleted before saveUserInfo writes
					// one that carries the welcome body.
					refreshMessageOperation.delByImucId(user.getImucUid());
					EaseUtils.saveUserInfo(refreshMessageOperation, user, null, body);

					msg = new MSG(true, true);
				}
			} else {
				msg = new MSG(false, error[0]);
			}
		}
		return msg;
	}

}
