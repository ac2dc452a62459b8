/*
 * Search modes for MessageSearchActivity. UNKNOWN turns off the debounced search in
 * SearchTextWatcher.
 */
package com.hs.yjseller.home.message;

enum SearchModel {

	GLOBAL_MESSAGE,

	CONTACTS,

	CHAT_GROUP_USER,

	GROUP_MESSAGE,

	UNKNOWN
}
