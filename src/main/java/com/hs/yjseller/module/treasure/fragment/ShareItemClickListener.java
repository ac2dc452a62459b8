package com.hs.yjseller.module.treasure.fragment;

import com.hs.yjseller.utils.ShareUtil;
import com.hs.yjseller.view.MoreDropDownView;
import com.wellatra.library.groups.uikit.model.motion.share.WebViewShare;

import java.util.HashMap;

/** The share item of the top menu shares the page with the share map the server sent (kept as the menu's tag). */
class ShareItemClickListener implements MoreDropDownView.OnItemClickListener {
    final IndianaFragment fragment;

    ShareItemClickListener(IndianaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemClick(MoreDropDownView.MoreDropDownMenu entity, int index) {
        Object tag = fragment.moreDropDownView.getTag();
        if (tag instanceof HashMap && fragment.getActivity() != null) {
            ShareUtil.directShare(fragment.getActivity(), (HashMap<String, WebViewShare>) tag);
        }
    }
}
