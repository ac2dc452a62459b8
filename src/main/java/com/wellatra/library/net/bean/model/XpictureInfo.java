/*
 * PictureInfo extended with a creation time and a boxed index.
 */
package com.wellatra.library.net.bean.model;

import android.os.SystemClock;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

public class XpictureInfo  extends PictureInfo{
	private long curentTime;
	private Integer index;
	public XpictureInfo() {
		// Taken from SystemClock.elapsedRealtime, milliseconds since boot, so it only compares
		// with other readings of that clock, not with wall time.
		curentTime = SystemClock.elapsedRealtime();
	}

	public long getCurentTime() {
		return curentTime;
	}


	public void setIndex(Integer index) {
		this.index = index;
	}

	public Integer getIndex() {
		return index;
	}
	
}
