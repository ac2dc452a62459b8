/*
 * Response holding one public boolean, group_status, which is false unless set.
 */
package com.hs.yjseller.module.fightgroup.entity;

import com.hs.yjseller.entities.BaseEntities;

public class CheckUserGroupResponse extends BaseEntities {

	public boolean group_status;
}
