package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class NewTab extends BaseObject {
    private List<?> name;
    private List<String> ids;

    public List<?> getName() {
        return name;
    }

    public List<String> getIds() {
        return ids;
    }
}
