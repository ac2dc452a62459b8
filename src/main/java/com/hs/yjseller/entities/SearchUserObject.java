/*
 * Pairs a ChatGroupUser with an int saying which of the four T_ kinds it matched on. The type
 * starts as T_UserGroupNickRemark, and the user stays null until set.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;

public class SearchUserObject implements Serializable {
	public static final int T_UserGroupNickRemark = 0;
	public static final int T_NickName = 1;
	public static final int T_ShopId = 2;
	public static final int T_Phone = 3;


	private ChatGroupUser chatGroupUser;
	/**
	 * Starts at T_UserGroupNickRemark (0) unless setType is called.
	 */
	private int type = T_UserGroupNickRemark;
	public SearchUserObject(){

	}

	public void setChatGroupUser(ChatGroupUser chatGroupUser) {
		this.chatGroupUser = chatGroupUser;
	}
	public ChatGroupUser getChatGroupUser() {
		return chatGroupUser;
	}

	public void setType(int type) {
		this.type = type;
	}
	public int getType() {
		return type;
	}
}
