/*
 * Read-only pair of a progress description String and an int progress, which is 0 when absent; no
 * range is enforced here.
 */
package com.wellatra.library.net.bean.model.PictureInfo;

import com.wellatra.library.net.bean.model.base.BaseObject;

public class PictureInfoEx extends BaseObject {
    private String progressDesc;
    private int progress;

    public String getProgressDesc() {
        return progressDesc;
    }

    public int getProgress() {
        return progress;
    }
}
