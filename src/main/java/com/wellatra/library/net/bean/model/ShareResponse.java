/*
 * Serializable response holding a BizContainer, a MessageTips and a task title, each null until
 * set and exposed by plain accessors.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.groups.uikit.model.motion.segue.message.MessageTips;
import com.wellatra.library.net.bean.model.Business.Hermes.BizContainer;

import java.io.Serializable;

public class ShareResponse implements Serializable {
	/**
	 * For Java serialization of this object to succeed, BizContainer and MessageTips must be
	 * serializable too, or a NotSerializableException is thrown.
	 */
	private BizContainer bizContainer;

	private MessageTips messageTips ;
	private String taskTitle;

	public BizContainer getBizContainer() {
		return bizContainer;
	}

	public void setBizContainer(BizContainer bizContainer) {
		this.bizContainer = bizContainer;
	}

	public MessageTips getMessageTips() {
		return messageTips;
	}

	public void setMessageTips(MessageTips messageTips) {
		this.messageTips = messageTips;
	}

	public String getTaskTitle() {
		return taskTitle;
	}

	public void setTaskTitle(String taskTitle) {
		this.taskTitle = taskTitle;
	}
}
