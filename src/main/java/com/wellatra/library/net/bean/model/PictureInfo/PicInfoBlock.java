/*
 * Couples a PictureInfo with a PictureInfoEx extension object so that both travel as one value.
 */
package com.wellatra.library.net.bean.model.PictureInfo;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.base.BaseObject;

public class PicInfoBlock extends BaseObject {

	private PictureInfo pictureInfo = null;
	/**
	 * Either field may stay null, since the setters store whatever they are given.
	 */
	private PictureInfoEx pictureInfoExt = null;
	
	public PictureInfo getPictureInfo() {
		return pictureInfo;
	}
	
	public void setPictureInfo(PictureInfo pictureInfo) {
		this.pictureInfo = pictureInfo;
	}
	
	public PictureInfoEx getPictureInfoExt() {
		return pictureInfoExt;
	}
	
	public void setPictureInfoExt(PictureInfoEx pictureInfoExt) {
		this.pictureInfoExt = pictureInfoExt;
	}
}
