/*
 * Response wrapper exposing one list of PictureInfo under data; it is null until filled.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import java.util.List;

public class GetRecordVo extends BaseObject {
    private List<PictureInfo> data;

    public List<PictureInfo> getData() {
        return data;
    }
}
