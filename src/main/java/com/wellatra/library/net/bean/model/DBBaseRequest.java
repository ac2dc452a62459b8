/*
 * Paged request tagged getListPage. page starts at 1, while pageCount and findType are primitives
 * left at 0 unless set. It extends the webview BaseObject rather than the uikit or model one used
 * elsewhere.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

@BeanName("getListPage")
public class DBBaseRequest extends BaseObject {
	private int page = 1; //页数
	private int pageCount; //显示条数
	private int findType;
	private String wId; //用户id
	public String getwId() {
		return wId;
	}

	public void setwId(String wId) {
		this.wId = wId;
	}

	public void setPage(int page){
	this.page = page;
	}

	public void setPageCount(int pageCount){
	this.pageCount = pageCount;
	}

	public void setFindType(int findType){
	this.findType = findType;
	}

	public int getPage(){
	return this.page;
	}

	public int getPageCount(){
	return this.pageCount;
	}

	public int getFindType(){
	return this.findType;
	}
}
