/*
 * Empty request class carrying only its @BeanName tag over FxFdBaseObject.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.annotation.BeanName;
import com.wellatra.library.net.bean.model.base.FxFdBaseObject;

@BeanName("GetMyAssetSummary")
public class GetMyAssetSummary extends  FxFdBaseObject{

}
