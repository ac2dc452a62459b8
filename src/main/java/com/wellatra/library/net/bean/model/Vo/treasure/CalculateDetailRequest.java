/*
 * Request carrying a single long periodsId under the bean name getCalculateDetail; the ID is 0
 * until setPeriodsId runs.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.hs.yjseller.webview.Model.BaseModel.BaseObject;
import com.wellatra.library.net.annotation.BeanName;

@BeanName("getCalculateDetail")
public class CalculateDetailRequest extends BaseObject {
	private long periodsId;

	public long getPeriodsId() {
		return periodsId;
	}

	public void setPeriodsId(long periodsId) {
		this.periodsId = periodsId;
	}
}
