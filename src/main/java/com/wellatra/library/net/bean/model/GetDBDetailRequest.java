/*
 * Paged request for detail data, tagged getDBDetail. wid and periodsId are boxed and stay null
 * until set. Paging starts at page 1 with 10 items per page.
 */
package com.wellatra.library.net.bean.model;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

@BeanName("getDBDetail")
public class GetDBDetailRequest extends BaseObject {
	private Long wid;//商品id
	private Long periodsId;//期号id
	private int page=1;//分页
	/**
	 * With page 1 and pageCount 10 by default, a caller that only sets wid and periodsId asks for
	 * the first ten entries.
	 */
	private int pageCount=10;//每页显示的条数
	private int findType=0;

	public void setWid(Long wid){
		this.wid = wid;
	}

	public void setPeriodsId(Long periodsId){
		this.periodsId = periodsId;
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

	public Long getWid(){
		return this.wid;
	}

	public Long getPeriodsId(){
		return this.periodsId;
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
