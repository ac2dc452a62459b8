package com.hs.yjseller.module.menghead.req;

import com.wellatra.library.net.bean.model.base.BaseObject;

/** Request for the cute leader's summary (income, members, withdrawable income); the user is known from the session. */
public class InfoParam extends BaseObject {
}
