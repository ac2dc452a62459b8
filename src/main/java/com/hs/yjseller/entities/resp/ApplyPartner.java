/*
 * Holds three String values with plain accessors; all start null and none is checked.
 */
package com.hs.yjseller.entities.resp;

import com.hs.yjseller.entities.BaseEntities;

/**
 * 申请合作详情
 */
public class ApplyPartner extends BaseEntities {

	private String apply_message = null;
	private String master_shop_id = null;
	/**
	 * Stored as one unparsed String; any structure inside it is left to whoever reads it.
	 */
	private String client_config = null;

	public String getApply_message() {
		return apply_message;
	}

	public void setApply_message(String apply_message) {
		this.apply_message = apply_message;
	}

	public String getMaster_shop_id() {
		return master_shop_id;
	}

	public void setMaster_shop_id(String master_shop_id) {
		this.master_shop_id = master_shop_id;
	}

	public String getClient_config() {
		return client_config;
	}

	public void setClient_config(String client_config) {
		this.client_config = client_config;
	}

	
}
