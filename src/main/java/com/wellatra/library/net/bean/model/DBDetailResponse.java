/*
 * Response model for a detail screen. It bundles a main PictureInfo, action items as GoodsInfo, a
 * picture list and per-period number records. GetDBNumRecord nests inside, pairing a list of
 * number entries with one summary entry. Every field is null until its setter runs or, for the
 * nested class, until its public fields are assigned directly.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.groups.uikit.base.BaseObject;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.Vo.treasure.GoodsInfo;

import java.util.List;

public class DBDetailResponse extends BaseObject {
	private PictureInfo pictureInfo; //商品信息
	private List<GoodsInfo> actionItemList; //单项信息
	private List<PictureInfo> pictureInfoList; //晒图列表
	private List<GetDBNumRecord> dbNumRecordList; //当前期与往期记录
	/**
	 * Title and description are single PictureInfo objects, not strings, so callers read their
	 * text through PictureInfo.
	 */
	private PictureInfo dbDetailTitle;
	private PictureInfo desc;
	public PictureInfo getPictureInfo() {
		return pictureInfo;
	}

	public void setPictureInfo(PictureInfo pictureInfo) {
		this.pictureInfo = pictureInfo;
	}

	public List<GoodsInfo> getActionItemList() {
		return actionItemList;
	}

	public void setActionItemList(List<GoodsInfo> actionItemList) {
		this.actionItemList = actionItemList;
	}

	public List<PictureInfo> getPictureInfoList() {
		return pictureInfoList;
	}

	public void setPictureInfoList(List<PictureInfo> pictureInfoList) {
		this.pictureInfoList = pictureInfoList;
	}

	public List<GetDBNumRecord> getDbNumRecordList() {
		return dbNumRecordList;
	}

	public void setDbNumRecordList(List<GetDBNumRecord> dbNumRecordList) {
		this.dbNumRecordList = dbNumRecordList;
	}

	public PictureInfo getDbDetailTitle() {
		return this.dbDetailTitle;
	}

	public void setDbDetailTitle(PictureInfo dbDetailTitle){
	this.dbDetailTitle = dbDetailTitle;
	}

	public PictureInfo getDesc() {
		return this.desc;
	}

	public void setDesc(PictureInfo desc){
	this.desc = desc;
	}

	/**
	 * 往期与当前期号向上的集合
	 */
	public static class GetDBNumRecord extends BaseObject {
		/**
		 * Public fields with no accessors, so any code holding a GetDBNumRecord can replace these
		 * lists directly.
		 */
		public List<PictureInfo> dbNumList;//数量集合
		public PictureInfo dbTimeAndNumInfo;//一期的数量与期号
	}
}
