/*
 * Holds two String ids, two int ids and a list of ChatGroupUser entries. It offers a getter and
 * setter for each and makes no checks.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.ChatGroupUser;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateFaceToFaceGroupResp implements Serializable {

	private String esmobId;
	/**
	 * The int ids read 0 when never set, while the String ids and the users list read null.
	 */
	private int f2fId;
	private int f2fUserId;
	private String groupId;
	/**
	 * Stored and returned by reference, not copied, so edits to the list show up here.
	 */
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

	
}
