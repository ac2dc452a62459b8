/*
 * Maps one row of the Users table to public fields through ActiveAndroid column annotations, and
 * turns the text shop id into a number.
 */
package com.hs.yjseller.database.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Users")
public class User extends  Model{

	@Column(name = "Account") public boolean account;
	@Column(name = "Type") public String type;
	@Column(name = "Uuid") public String uuid;
	@Column(name = "State") public String state;
	@Column(name = "Mobile") public String mobile;
	@Column(name = "Token") public String token;
	@Column(name = "Shopid") public String shop_id;
	@Column(name = "Wid") public String wid;
	/**
	 * Returns 0 and prints the stack trace when shop_id is null or not a whole number; "42" gives
	 * 42, "4a" gives 0.
	 */
	public long getShopIdLong(){
		long result = 0;
		try{
			result =  Long.parseLong(shop_id);
		}catch (Exception e){
			e.printStackTrace();
		}
		return result;
	}
}
