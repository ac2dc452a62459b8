/*
 * Response pairing a list of GetDBRecord entries with a list of ActionItem entries. Both lists are
 * null until set and are returned as the same instance the setter received.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;

import java.util.List;

public class GetDBRecordResponse extends BaseObject {
	private List<GetDBRecord> getDBRecordList;
	private List<ActionItem> actionItemList;

	public void setGetDBRecordList(List<GetDBRecord> getDBRecordList){
		this.getDBRecordList = getDBRecordList;
	}

	public void setActionItemList(List<ActionItem> actionItemList){
		this.actionItemList = actionItemList;
	}

	public List<GetDBRecord> getGetDBRecordList(){
		return this.getDBRecordList;
	}

	public List<ActionItem> getActionItemList(){
		return this.actionItemList;
	}
}
