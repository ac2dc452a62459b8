/*
 * Read-only goods entry: index, title, subtitle, description, a GlobalPageSegue and extra info
 * strings. Index is a String, not a number, so comparing it as text puts "10" before "9" unless it
 * is parsed first.
 */
package com.wellatra.library.net.bean.model.Vo.treasure;

import com.wellatra.library.groups.uikit.model.motion.segue.GlobalPageSegue;
import com.wellatra.library.net.bean.model.base.BaseObject;
import java.util.List;

public class GoodsInfo extends BaseObject {
    private String index;
    private String title;
    private String subtitle;
    private GlobalPageSegue segue;
    private String descript;
    private List<String> extInfo;

    public String getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public GlobalPageSegue getSegue() {
        return segue;
    }

    public String getDescript() {
        return descript;
    }

    public List<String> getExtInfo() {
        return extInfo;
    }
}
