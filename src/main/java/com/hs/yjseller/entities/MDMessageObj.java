/*
 * Wraps one message entry: an MDMessageInfo body plus a read flag, a creation time, ids, a message
 * type, a sender id, a segue string and an app name, all kept as given. No method checks or
 * converts these values; is_read and message_ctime stay strings, so callers must parse or compare
 * them themselves.
 */
package com.hs.yjseller.entities;

public class MDMessageObj extends BaseEntities {
	private MDMessageInfo message;
	private String is_read;
	private String message_ctime;
	private String message_id;
	private String message_type;
	private String notice_id;
	private String fromid;
	/**
	 * A plain string here, while the nested MDMessageInfo carries its own GlobalPageSegue; the two
	 * are separate values.
	 */
	private String segue;

	public String getApp_name() {
		return app_name;
	}

	public void setApp_name(String app_name) {
		this.app_name = app_name;
	}

	/**
	 * Declared after its accessors, but it is still an ordinary instance field like the others.
	 */
	private String app_name;

	public String getSegue() {
		return segue;
	}

	public void setSegue(String segue) {
		this.segue = segue;
	}

	public String getFromid() {
		return fromid;
	}

	public void setFromid(String fromid) {
		this.fromid = fromid;
	}

	public String getIs_read() {
		return is_read;
	}

	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}

	public String getMessage_ctime() {
		return message_ctime;
	}

	public void setMessage_ctime(String message_ctime) {
		this.message_ctime = message_ctime;
	}

	public String getMessage_id() {
		return message_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public String getMessage_type() {
		return message_type;
	}

	public void setMessage_type(String message_type) {
		this.message_type = message_type;
	}

	public String getNotice_id() {
		return notice_id;
	}

	public void setNotice_id(String notice_id) {
		this.notice_id = notice_id;
	}

	public MDMessageInfo getMessage() {
		return message;
	}

	public void setMessage(MDMessageInfo message) {
		this.message = message;
	}
}
