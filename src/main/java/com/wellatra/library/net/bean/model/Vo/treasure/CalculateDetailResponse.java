/*
 * Holds a calculation detail as three lists of Calculate rows, top, middle and last, plus one
 * PictureInfo desc. Each field is a plain holder with a getter and a setter. None is initialized,
 * so any of them may be null until set.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import com.wellatra.library.net.bean.model.Calculate;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.List;

/**
 * 计算详情
 * 
 */
public class CalculateDetailResponse extends BaseObject {
	private List<Calculate> top;
	private PictureInfo desc;
	private List<Calculate> middle;
	private List<Calculate> last;

	public List<Calculate> getTop() {
		return top;
	}

	public void setTop(List<Calculate> top) {
		this.top = top;
	}

	public PictureInfo getDesc() {
		return desc;
	}

	public void setDesc(PictureInfo desc) {
		this.desc = desc;
	}

	public List<Calculate> getMiddle() {
		return middle;
	}

	public void setMiddle(List<Calculate> middle) {
		this.middle = middle;
	}

	public List<Calculate> getLast() {
		return last;
	}

	public void setLast(List<Calculate> last) {
		this.last = last;
	}

}
