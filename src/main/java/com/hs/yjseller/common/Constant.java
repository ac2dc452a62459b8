/*
 * Shared string constants: two item identifiers, an account-removed key and two message attribute
 * keys marking voice and video calls.
 */
package com.hs.yjseller.common;

public class Constant {
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	public static final String GROUP_USERNAME = "item_groups";
	public static final String ACCOUNT_REMOVED = "account_removed";

	public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
	public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";

}
