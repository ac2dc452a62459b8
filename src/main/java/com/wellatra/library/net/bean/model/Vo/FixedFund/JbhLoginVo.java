/*
 * Read-only holder of a single url string, null until filled.
 */
package com.wellatra.library.net.bean.model.Vo.FixedFund;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class JbhLoginVo extends BaseObject {
    private String url;

    public String getUrl() {
        return url;
    }
}
