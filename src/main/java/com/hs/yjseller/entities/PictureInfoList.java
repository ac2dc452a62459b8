/*
 * Read-only list of PictureInfo entries plus an int selected, which is 0 when unset. Nothing here
 * checks selected against the list size.
 */
package com.hs.yjseller.entities;

import com.wellatra.library.groups.uikit.model.bean.PictureInfo;
import java.util.List;

public class PictureInfoList extends BaseEntities {
    private List<PictureInfo> pictureInfoList;
    private int selected;

    public List<PictureInfo> getPictureInfoList() {
        return pictureInfoList;
    }

    public int getSelected() {
        return selected;
    }
}
