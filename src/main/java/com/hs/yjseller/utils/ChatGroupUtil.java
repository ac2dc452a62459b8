package com.hs.yjseller.utils;

import com.hs.yjseller.entities.ChatGroup;

/** What a group card shows: the group's head pictures and its name. */
public class ChatGroupUtil {

	/** The members' head pictures of the group icon; else the icon urls stored comma-separated; null when none. */
	public static String[] getGroupHeadImgs(ChatGroup chatGroup) {
		if (chatGroup.getIconImgs() != null && chatGroup.getIconImgs().length > 0) {
			return chatGroup.getIconImgs();
		}
		return Util.isEmpty(chatGroup.getIcon()) ? null : chatGroup.getIcon().split(",");
	}

	/** The name set for the group, or "未命名" while it has only its default name. */
	public static String getGroupName(ChatGroup chatGroup) {
		return chatGroup.getDisplayGroupName();
	}
}
