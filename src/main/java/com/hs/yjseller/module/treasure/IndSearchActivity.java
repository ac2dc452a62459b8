/*
 * Search results screen built on AbstractSearchResultActivity. It supplies its own top search bar,
 * results from IndSearchFragment shown as a list by default, history type 104, and no label tab
 * view or search type list. The search button and keyword text get click listeners, and each
 * search start copies the current search text into the keyword view.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.module.search.AbstractSearchResultActivity;
import com.hs.yjseller.module.search.AbstractSearchResultFragment;
import com.hs.yjseller.module.treasure.fragment.IndSearchFragment;

import java.util.List;

public class IndSearchActivity extends AbstractSearchResultActivity {
    private View topView;
    private TextView keyWordView;

    public static void startActivity(Context ctx) {
        Intent intent = new Intent(ctx, IndSearchActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    public void initUI() {
        // The top view is inflated before the base setup, so getTopSearchLayoutView returns it
        // rather than null if that setup asks for it.
        initTopView();
        super.initUI();
    }

    private void initTopView() {
        topView = inflateView(R.layout.include_ind_top_search_layout);
        Button searchBtn = (Button) topView.findViewById(R.id.bt_dips_title_ok);
        keyWordView = (TextView)topView.findViewById(R.id.tv_title_search_keyword);
        searchBtn.setOnClickListener(new SearchButtonClickListener(this));
        keyWordView.setOnClickListener(new SearchHistoryClickListener(this));
    }

    @Override
    protected View getTopSearchLayoutView() {
        return topView;
    }

    @Override
    protected View getTopLabelTabView() {
        // Null means no label tabs are supplied to the base activity.
        return null;
    }

    @Override
    protected List<SearchType> getSearchTypeList() {
        return null;
    }

    @Override
    protected void searchStart() {
        super.searchStart();
        // Runs after the base start, so the bar shows the text the search uses.
        keyWordView.setText(getSearchTxt());
    }

    @Override
    protected String getDefaultSwitchType() {
        return "list";
    }

    @Override
    protected AbstractSearchResultFragment getSearchResultFragment() {
        // A new fragment instance is returned on each call.
        return IndSearchFragment.newInstance();
    }

    @Override
    protected int getSearchHistoryType() {
        return 104;
    }
}
