package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;
import java.util.List;

public class WrapperMessageContent extends BaseEntities {
    private List<NewMessageContent> datalist;

    public List<NewMessageContent> getDatalist() {
        return datalist;
    }
}
