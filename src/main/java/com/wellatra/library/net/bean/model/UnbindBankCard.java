package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.annotation.BeanName;
import com.wellatra.library.net.bean.model.base.FxFdBaseObject;

// 功能：解绑银行卡
@BeanName("UnbindBankCard")
public class UnbindBankCard extends FxFdBaseObject {

}
