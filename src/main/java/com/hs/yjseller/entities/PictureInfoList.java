package com.hs.yjseller.entities;

import java.util.List;

public class PictureInfoList extends BaseEntities {
    private List<?> pictureInfoList;
    private String selected;

    public List<?> getPictureInfoList() {
        return pictureInfoList;
    }

    public String getSelected() {
        return selected;
    }
}
