/*
 * Holds a banner item, a list of BizPicInfoBlock entries and a more action, each behind a plain
 * getter and setter. No field has a default, so each reads null until set, and the setter stores
 * the given list reference as it is, without a copy.
 */
package com.wellatra.library.net.bean.model.Business.Hermes;

import com.wellatra.library.groups.uikit.model.motion.action.Action;
import com.wellatra.library.net.bean.model.MultiActionItem;
import com.wellatra.library.net.bean.model.base.BaseObject;

import java.util.List;

public class BizContainer extends BaseObject {
    private MultiActionItem banner;
    /**
     * May be null, so callers that iterate it must check first.
     */
    private List<BizPicInfoBlock> bizBlocks;
    private Action moreAction;

    public MultiActionItem getBanner() {
        return banner;
    }

    public void setBanner(MultiActionItem banner) {
        this.banner = banner;
    }

    public List<BizPicInfoBlock> getBizBlocks() {
        return bizBlocks;
    }

    public void setBizBlocks(List<BizPicInfoBlock> bizBlocks) {
        this.bizBlocks = bizBlocks;
    }

    public Action getMoreAction() {
        return moreAction;
    }

    public void setMoreAction(Action moreAction) {
        this.moreAction = moreAction;
    }
}
