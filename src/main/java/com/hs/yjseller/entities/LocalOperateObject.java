/*
 * Maps a local operation record to the ORMLite table named LocalOperare, keyed by
 * onlineShopIdentity, a value the caller supplies rather than one the database generates. Three
 * string columns, onlineShopId, identity and validType, each get a named index for lookups by that
 * column. The status column defaults to 0 in its definition.
 */
package com.hs.yjseller.entities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "LocalOperare")
public class LocalOperateObject implements Serializable {

	/**
	 * With id = true the key is the caller's own string, so a second row with the same value
	 * collides on the primary key.
	 */
	@DatabaseField(id = true)
	private String onlineShopIdentity;

	@DatabaseField
	private String shopId;

	public String getOnlineShopIdentity() {
		return onlineShopIdentity;
	}

	public void setOnlineShopIdentity(String onlineShopIdentity) {
		this.onlineShopIdentity = onlineShopIdentity;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	/**
	 * The index names are fixed strings, and changing one changes the name of the index the schema
	 * creates.
	 */
	@DatabaseField(indexName = "local_operare_online_shop_id_index")
	private String onlineShopId;

	@DatabaseField
	private String time;

	@DatabaseField(indexName = "local_operare_identity_index")
	private String identity;

	public String getIdentity() {
		return identity;
	}

	public void setIdentity(String identity) {
		this.identity = identity;
	}

	@DatabaseField(indexName = "local_operare_valid_type_index")
	private String validType;

	/**
	 * getType and setType read and write the same validType field as getValidType and
	 * setValidType, so the two pairs can be used interchangeably.
	 */
	public String getType() {
		return validType;
	}

	public void setType(String type) {
		this.validType = type;
	}

	public String getOnlineShopId() {
		return onlineShopId;
	}

	public void setOnlineShopId(String onlineShopId) {
		this.onlineShopId = onlineShopId;
	}

	/***
	 * 0：默认值
	 */
	@DatabaseField(defaultValue = "0")
	private int status;

	public String getValidType() {
		return validType;
	}

	public void setValidType(String validType) {
		this.validType = validType;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
