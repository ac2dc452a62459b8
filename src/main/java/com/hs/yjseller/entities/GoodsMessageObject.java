/*
 * Holds one goods message both as an ORMLite row in the table GoodsMessageObject and as a
 * Serializable object. Each field marked @DatabaseField is a string column, except for the
 * generated integer key. The two item lists carry no annotation, so they travel with the object in
 * memory or through serialization but are never written to the table, and a row read back has them
 * null. Two public constants name the columns for message_id and message_timestamp, so queries can
 * use them instead of spelling out the strings.
 */
package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

@DatabaseTable(tableName = "GoodsMessageObject")
public class GoodsMessageObject implements Serializable {

	/**
	 * The annotations below reuse these constants as column names, so changing either value
	 * changes the column name the table expects.
	 */
	public static final String ID_NAME = "message_id";
	public static final String TIMESTAMP_NAME = "notice_timestamp";
	private List<GoodsMessageItemObject> contentObjects;
	private List<GoodsMessageItemObject> imgObjects;
	/**
	 * Stored under the column name segue because no columnName is given; unlike the segue in
	 * MDMessageInfo, this one is a plain string.
	 */
	@DatabaseField
	private String segue;
	public String getSegue() {
		return segue;
	}

	public void setSegue(String segue) {
		this.segue = segue;
	}

	/**
	 * These static accessors return the same constants, for callers that want a method rather than
	 * the field.
	 */
	public static String getTimestampName() {
		return TIMESTAMP_NAME;
	}

	public static String getIdName() {
		return ID_NAME;
	}

	/**
	 * Surrogate key that ORMLite fills in on insert, so it stays null on a new object until it is
	 * created. message_id is an ordinary column with no uniqueness constraint here, so inserting
	 * the same message twice gives two rows.
	 */
	@DatabaseField(generatedId = true)
	private Integer id;

	@DatabaseField(columnName = ID_NAME)
	private String message_id;

	@DatabaseField
	private String is_read;

	@DatabaseField
	private String message_type;

	@DatabaseField
	private String  shop_id;

	@DatabaseField
	private String footer;

	@DatabaseField
	private String subtitle;

	@DatabaseField
	private String order_no;

	@DatabaseField
	private String title;

	@DatabaseField
	private String content_type;

	@DatabaseField
	private String message_ctime;

	/**
	 * The Java field is message_timestamp but the column is notice_timestamp, so raw queries must
	 * use TIMESTAMP_NAME and not the field name.
	 */
	@DatabaseField(columnName = TIMESTAMP_NAME)
	private String message_timestamp;

	@DatabaseField
	private String shelves;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMessage_id() {
		return message_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}


	public String getIs_read() {
		return is_read;
	}

	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}

	public String getMessage_type() {
		return message_type;
	}

	public void setMessage_type(String message_type) {
		this.message_type = message_type;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getFooter() {
		return footer;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getOrder_no() {
		return order_no;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent_type() {
		return content_type;
	}

	public void setContent_type(String content_type) {
		this.content_type = content_type;
	}

	public String getMessage_ctime() {
		return message_ctime;
	}

	public void setMessage_ctime(String message_ctime) {
		this.message_ctime = message_ctime;
	}

	public String getMessage_timestamp() {
		return message_timestamp;
	}

	public void setMessage_timestamp(String message_timestamp) {
		this.message_timestamp = message_timestamp;
	}

	public List<GoodsMessageItemObject> getContentObjects() {
		return contentObjects;
	}

	public void setContentObjects(List<GoodsMessageItemObject> contentObjects) {
		this.contentObjects = contentObjects;
	}

	public List<GoodsMessageItemObject> getImgObjects() {
		return imgObjects;
	}

	public void setImgObjects(List<GoodsMessageItemObject> imgObjects) {
		this.imgObjects = imgObjects;
	}

	public String getShelves() {
		return shelves;
	}

	public void setShelves(String shelves) {
		this.shelves = shelves;
	}

	/**
	 * True only for the exact string "1"; null, empty, "0" or " 1" all give false.
	 */
	public boolean isShelvesStatus() {
		return "1".equals(shelves);
	}

}
