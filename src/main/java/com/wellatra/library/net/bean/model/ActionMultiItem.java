/*
 * Exposes two lists, one of icon URLs and one of texts; nothing here ties their lengths together,
 * so code that pairs them by index must check both sizes.
 */
package com.wellatra.library.net.bean.model;

import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class ActionMultiItem extends BaseObject {
    private List<String> iconUrlList;
    private List<String> textList;

    public List<String> getIconUrlList() {
        return iconUrlList;
    }

    public List<String> getTextList() {
        return textList;
    }
}
