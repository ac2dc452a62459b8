/*
 * Activity that opens a global buyer search and sets up its parent search screen with a category,
 * a keyword and search-type overrides, read from either a segue object or intent extras. The
 * static starters write those extras and initExtra reads them back. The overridden hooks then
 * derive request parameters, the default keyword and history behaviour from the resulting category
 * and keyword. For a goods search, search() first calls searchGlobalProduct under
 * SEARCH_PRODUCT_TASK_ID; refreshUI then either follows a segue returned with the response and
 * closes the activity, or falls back to the parent's search flow.
 */
package com.hs.yjseller.module.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.SearchFilterPropertyRequest;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.httpclient.FoundRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.webview.Controller.WebViewNativeMethodController;
import com.wellatra.library.net.bean.model.HotWordsDetailRequest;
import com.wellatra.library.net.bean.model.SuggestByKeyWordRequest;
import com.wellatra.library.net.bean.model.SuggestVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GlobalSearchResultActivity extends AbstractSearchResultActivity {
    private final int SEARCH_RECOMMEND_TASK_TD = 1005;// 搜索推荐ID
    /**
     * refreshUI matches this id to handle the searchGlobalProduct response.
     */
    private final int SEARCH_PRODUCT_TASK_ID = 1001;
    /**
     * Extra keys are private, so only the static starters below write these values.
     */
    private static final String EXTRA_CATEGORY_KEY = "category";
    private static final String EXTRA_SEARCH_KEY_WORD_KEY = "searchKeyWord";
    private static final String EXTRA_REPLACE_SEARCH_TYPE_LIST_KEY = "replaceSearchTypeList";

    /**
     * Cleared by searchStart, after which requests are no longer scoped to a category.
     */
    private Category category;// 当前的类目
    private String searchKeyWord;// 当前的keyword
    /**
     * Null unless opened through startBuyerSearchDefaultWordActivity; getSearchTypeList merges it
     * into the default types.
     */
    private List<SearchType> replaceSearchTypeList = null;

    /**
     * 单纯搜索商品
     */
    public static void startActivity(Activity activity) {
        // With no extras, category and keyword stay null, so isShowHistoryFirst returns true.
        Intent intent = new Intent(activity, GlobalSearchResultActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 搜索商品带类目
     */
    public static void startActivity(Context context, Category category) {
        Intent intent = new Intent(context, GlobalSearchResultActivity.class);
        intent.putExtra(EXTRA_CATEGORY_KEY, category);
        context.startActivity(intent);
    }

    /**
     * 指定关键字搜索
     */
    public static void startActivity(Context context, String searchKeyWord) {
        Intent intent = new Intent(context, GlobalSearchResultActivity.class);
        intent.putExtra(EXTRA_SEARCH_KEY_WORD_KEY, searchKeyWord);
        context.startActivity(intent);
    }

    /**
     * 带默认搜索词打开搜索
     *
     * @param defaultWord       默认商品搜索词
     * @param trendSuggestVoList 默认搜索建议
     */
    public static void startBuyerSearchDefaultWordActivity(Context context,
                                                           String defaultWord,
                                                           ArrayList<SuggestVo> trendSuggestVoList) {
        // Builds a goods search type whose hint text is defaultWord and marks it as a default
        // word, so getSearchTypeList puts that hint on the goods tab.
        SearchType goodsSearchType = new SearchType(
                VKConstants.GOODSSEARCHTYPE.getTypeName(),
                VKConstants.GOODSSEARCHTYPE.getIconResId(),
                VKConstants.GOODSSEARCHTYPE.getType(),
                defaultWord).setDefaultSearchWord(true);
        ArrayList<SearchType> replaceSearchTypeList = new ArrayList<SearchType>();
        replaceSearchTypeList.add(goodsSearchType);
        Intent intent = new Intent(context, GlobalSearchResultActivity.class);
        intent.putExtra(EXTRA_REPLACE_SEARCH_TYPE_LIST_KEY, replaceSearchTypeList);
        intent.putExtra("defaultTrendSuggestVoList", trendSuggestVoList);
        context.startActivity(intent);
    }

    @Override
    protected void initExtra() {
        super.initExtra();
        // 从segue取值
        if (segue != null && segue.getMc() != null && !Util.isEmpty(segue.getMc().getPn())) {
            if (segue.getCat() != null) {
                // A category is built only when the segue category has both ids and a name, taking
                // its id string and first name.
                if (segue.getCat().getIds() != null && segue.getCat().getName() != null) {
                    category = new Category();
                    category.setWp_category_id(segue.getCat().getIdStr());
                    category.setCat_name(segue.getCat().getFirstName());
                }
            }
        } else {
            category = (Category) getIntent().getSerializableExtra(EXTRA_CATEGORY_KEY);
            searchKeyWord = getIntent().getStringExtra(EXTRA_SEARCH_KEY_WORD_KEY);
            replaceSearchTypeList =
                    (List<SearchType>) getIntent().getSerializableExtra(EXTRA_REPLACE_SEARCH_TYPE_LIST_KEY);
        }
    }

    private void statistics() {
        // Runs only with a current type and a non-empty order-by label; goods searches log the
        // guide tab, plus a search event marked "default" when a default word is used, and shop
        // searches log the shop tab.
        if (getCurrSearchType() != null) {
            String label = getCurrOrderByValue();
            if (!Util.isEmpty(label)) {
                if (getCurrSearchType().getType() == VKConstants.GOODSSEARCHTYPE.getType()) {
                    IStatistics.getInstance(this).pageStatisticWithGoodsListGuideTab(label);
                    if (isDefaultSearchWord()) {
                        IStatistics.getInstance(this).pageStatisticWithSearch(getSearchTxt(), "default");
                    }
                }
                if (getCurrSearchType().getType() == VKConstants.SHOPSEARCHTYPE.getType()) {
                    IStatistics.getInstance(this).pageStatisticWithShopGuideTab(label);
                }
            }
        }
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
        // Edits go to the result of clone() rather than to the entries of VKConstants.SEARCHTYPES.
        List<SearchType> searchTypes = Arrays.asList(VKConstants.SEARCHTYPES);
        if (replaceSearchTypeList != null) {
            List<SearchType> replaceSearchTypes = new ArrayList<SearchType>();
            for (SearchType searchType : searchTypes) {
                SearchType st = searchType.clone();
                replaceSearchTypes.add(st);
                for (SearchType replaceSt : replaceSearchTypeList) {
                    // The first replacement of the same type wins; an empty hint in it keeps the
                    // original text but still ends the inner loop. Example: one goods replacement
                    // with hint "x" gives the goods entry the hint "x" and its default flag, and
                    // leaves other types unchanged.
                    if (st.getType() == replaceSt.getType()) {
                        if (!Util.isEmpty(replaceSt.getHitTxt())) {
                            st.setHitTxt(replaceSt.getHitTxt());
                            st.setDefaultSearchWord(replaceSt.isDefaultSearchWord());
                        }
                        break;
                    }
                }
            }
            searchTypes = replaceSearchTypes;
        }
        return searchTypes;
    }

    @Override
    protected AbstractSearchResultFragment getSearchResultFragment() {
        // Statistics are recorded each time a result fragment is created.
        statistics();
        return GlobalSearchResultFragment.newInstance(category);
    }

    @Override
    protected void searchStart() {
        // A new search drops the category, so later related, trend and filter requests are built
        // without a category id.
        category = null;
    }


    @Override
    protected HistoryViewType getHistoryViewEnum() {
        return HistoryViewType.AUTO_WRAP;
    }

    @Override
    protected boolean isShowHistoryFirst() {
        // History is shown first only when opened with neither a category nor a keyword.
        return category == null && Util.isEmpty(searchKeyWord);
    }

    @Override
    protected String getDefaultShowKeyWord() {
        // The category name is shown in preference to the keyword, but getDefaultSearchKeyWord
        // returns only the keyword, so a category name is displayed without being searched as
        // text.
        return category != null ? category.getCat_name() : (!Util.isEmpty(searchKeyWord) ? searchKeyWord : null);
    }

    @Override
    protected String getDefaultSearchKeyWord() {
        return (!Util.isEmpty(searchKeyWord) ? searchKeyWord : null);
    }

    @Override
    protected String getDefaultSwitchType() {
        // Goods searches return null; every other type opens in list mode.
        return getCurrSearchType().getType() == VKConstants.GOODSSEARCHTYPE.getType() ? null : "list";
    }

    @Override
    protected SuggestByKeyWordRequest getRelatedParam() {
        SuggestByKeyWordRequest request = new SuggestByKeyWordRequest();
        // catgIds is set only when a category exists, otherwise the request is sent without one.
        if (category != null) {
            request.setCatgIds(category.getWp_category_id());
        }
        return request;
    }

    @Override
    protected HotWordsDetailRequest getTrendParam() {
        HotWordsDetailRequest request = new HotWordsDetailRequest();
        if (category != null) {
            request.setCatgIds(category.getWp_category_id());
        }
        return request;
    }


    @Override
    protected SearchFilterPropertyRequest getSearchFilterPropertyParam() {
        SearchFilterPropertyRequest searchFilterPropertyRequest = new SearchFilterPropertyRequest();
        String categoryId = null;
        // category_id stays null when no category is set.
        if (category != null) {
            categoryId = category.getWp_category_id();
        }
        searchFilterPropertyRequest.setScenarios("2");
        searchFilterPropertyRequest.setCategory_id(categoryId);
        return searchFilterPropertyRequest;
    }

    @Override
    public void searchHitClick() {
        super.searchHitClick();
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(),
                "searchbar",
                "tap");
    }

    @Override
    protected void search() {
        // Only goods searches query the server first; other types go straight to the parent
        // search.
        if (getCurrSearchType().getType() == VKConstants.GOODSSEARCHTYPE.getType()) {
            showProgressDialogNoCancelable();

            //处理goodslist
            String keyWord = getSearchTxt();
            String catId = null;
            String catIds = null;
            if (category != null) {
                catIds = category.getWp_category_id();
                catId = category.getCat_id();
            }
            String actionType = "SearchGoods";
            // A non-empty category id or id string switches the action to the category variant.
            if (!Util.isEmpty(catId) || !Util.isEmpty(catIds)) {
                actionType = "SearchCategoryGoods";
            }
            // The progress dialog stays up until refreshUI handles this task.
            FoundRestUsage.searchGlobalProduct(SEARCH_PRODUCT_TASK_ID, getIdentification(), this, catId, catIds, null, keyWord,
                    null, null, null, null, null, null, null, null, String.valueOf("1"), actionType, "2",
                    "BuyerHome", null, "1");
        } else {
            super.search();
        }
    }


    @Override
    public void refreshUI(int task, MSG msg) {
        // The parent handles its own tasks first, before this product task is checked.
        super.refreshUI(task, msg);
        switch (task) {
            case SEARCH_PRODUCT_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj obj = (ResponseObj) msg.getObj();
                    if (obj != null) {
                        // When the response has a segue, history is saved, the target page is
                        // opened and the activity finishes, returning without the fallback below.
                        if (obj.getSegue() != null) {
                            super.saveHistroy();
                            new WebViewNativeMethodController(this, null).segueAppSpecifiedPages(obj.getSegue());
                            finish();
                            return;
                        }
                    }
                }

                // A failure, a null body or a response without a segue closes the dialog and runs
                // the parent search, so results are shown in this screen.
                dismissProgressDialog();
                super.search();
                break;
            default:
                break;
        }
    }
}
