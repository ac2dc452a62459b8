package com.hs.yjseller.entities;

import java.util.List;

public class GBGoodsListPageResp extends BaseEntities {
    private String shareData;
    private String title;
    private List<?> materialList;

    public String getShareData() {
        return shareData;
    }

    public String getTitle() {
        return title;
    }

    public List<?> getMaterialList() {
        return materialList;
    }
}
