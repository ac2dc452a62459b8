/*
 * Callback for new chat messages and command messages, with a shared registry of listeners. The
 * callbacks list is a single mutable ArrayList, implicitly public, static and final as an
 * interface field, and it is shared by every user of the interface.
 */
package com.hs.yjseller.easemob;

import com.hs.yjseller.entities.CMDGroupMessageObj;
import com.hs.yjseller.entities.EaseMessageObject;
import com.hs.yjseller.entities.RefreshMessageObject;

import java.util.ArrayList;
import java.util.List;

public interface NewMsgCallback {
	List<NewMsgCallback> callbacks=new ArrayList<>();
	void cmdFaceToFaceMsg(CMDGroupMessageObj cmdMsg);
	void cmdNewFriendMsg(CMDGroupMessageObj cmdMsg);
	void newMsg(RefreshMessageObject message, EaseMessageObject easeMessageObject,
                boolean isForeground);
	void cmdMsg(RefreshMessageObject message, EaseMessageObject easeMessageObject,
                boolean isForeground);
}
