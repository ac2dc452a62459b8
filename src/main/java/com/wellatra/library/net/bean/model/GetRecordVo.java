package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class GetRecordVo extends BaseObject {
    private List<?> data;

    public List<?> getData() {
        return data;
    }
}
