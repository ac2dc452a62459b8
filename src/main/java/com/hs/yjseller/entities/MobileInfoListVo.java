package com.hs.yjseller.entities;

import java.util.List;

public class MobileInfoListVo extends BaseEntities {
    private List<MobileInfo> mobileInfoList;

    public List<MobileInfo> getMobileInfoList() {
        return mobileInfoList;
    }
}
