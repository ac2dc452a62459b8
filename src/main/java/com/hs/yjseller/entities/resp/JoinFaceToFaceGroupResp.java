/*
 * Records the result of joining a face-to-face group: several ids, the group's user list and an
 * ownership flag, with plain accessors.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.ChatGroupUser;

import java.io.Serializable;
import java.util.ArrayList;

public class JoinFaceToFaceGroupResp implements Serializable{
	private String esmobId;
	private int f2fId;
	private int f2fUserId;
	private String groupId;
	/**
	 * A Boolean object, so it can be null when ownership was never set.
	 */
	private Boolean groupOwner;
	private ArrayList<ChatGroupUser> users;

	public String getEsmobId() {
		return esmobId;
	}

	public void setEsmobId(String esmobId) {
		this.esmobId = esmobId;
	}

	public int getF2fId() {
		return f2fId;
	}

	public void setF2fId(int f2fId) {
		this.f2fId = f2fId;
	}

	public int getF2fUserId() {
		return f2fUserId;
	}

	public void setF2fUserId(int f2fUserId) {
		this.f2fUserId = f2fUserId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public ArrayList<ChatGroupUser> getUsers() {
		return users;
	}

	public void setUsers(ArrayList<ChatGroupUser> users) {
		this.users = users;
	}

	public Boolean getGroupOwner() {
		return groupOwner;
	}

	public void setGroupOwner(Boolean groupOwner) {
		this.groupOwner = groupOwner;
	}

	/**
	 * Null-safe form of getGroupOwner: null gives false and Boolean.TRUE gives true, while
	 * getGroupOwner returns the raw value, and unboxing a null from it would throw.
	 */
	public boolean isGroupOwner() {
		return groupOwner != null && groupOwner;
	}
}
