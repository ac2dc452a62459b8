/*
 * Request whose three string fields are public: item id, user id and wid.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseEntities;

public class ChechUserGroupRequest extends BaseEntities {

	public String biz_item_id;//商品Id
	public String user_id;//用户id
	public String wid;
}
