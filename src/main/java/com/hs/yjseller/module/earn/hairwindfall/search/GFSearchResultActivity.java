package com.hs.yjseller.module.earn.hairwindfall.search;

import android.view.View;

import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.module.earn.hairwindfall.search.fragment.GFSearchResultFragment;
import com.hs.yjseller.module.search.AbstractSearchResultActivity;
import com.hs.yjseller.module.search.AbstractSearchResultFragment;
import com.hs.yjseller.utils.VKConstants;

import java.util.Arrays;
import java.util.List;

/**
 * Goods and shop search of the earn channels, opened with a segue whose channel names the page
 * (HiSearch, OverseaSearch, SellSearch); the category of the segue, if any, narrows the goods.
 */
public class GFSearchResultActivity extends AbstractSearchResultActivity {

    public String getPageName() {
        return segue != null && segue.getMc() != null ? segue.getMc().getPn() : null;
    }

    @Override
    protected View getTopSearchLayoutView() {
        return null;
    }

    @Override
    protected View getTopLabelTabView() {
        return null;
    }

    @Override
    protected List<SearchType> getSearchTypeList() {
        // The result fragment tells goods from shops by the types of its page's own array.
        String page = getPageName();
        return Arrays.asList("HiSearch".equals(page) ? VKConstants.GYJ_SEARCH_TYPES
                : "OverseaSearch".equals(page) ? VKConstants.FYC_SEARCH_TYPES : VKConstants.EARN_SEARCH_TYPES);
    }

    @Override
    protected AbstractSearchResultFragment getSearchResultFragment() {
        String catId = segue != null && segue.getCat() != null && segue.getCat().getIds() != null ? segue.getCat().getIdStr() : null;
        return GFSearchResultFragment.newInstance(segue != null ? segue.getSpid() : null, catId, 0, getPageName());
    }
}
