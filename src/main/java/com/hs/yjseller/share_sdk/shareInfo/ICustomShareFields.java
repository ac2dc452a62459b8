package com.hs.yjseller.share_sdk.shareInfo;

import java.util.HashMap;

/**
 * Lets a share builder fill one platform's fields and expose its string-keyed map of built fields.
 */
public interface ICustomShareFields {
    public void setSelf(String platformName, BaseShareFields fields);

    public HashMap<String, BaseShareFields> getMutiMap();
}
