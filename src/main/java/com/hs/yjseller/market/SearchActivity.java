/*
 * Runs the search screen for goods, own goods, own goods picked for the market, and orders. Launch
 * helpers put the mode, keyword and search type into the intent. initUI settles the mode and
 * builds the history list, plus either the inline order type list or a popup type menu. search()
 * saves the text to history, then does one of three things: returns keyword and type to the
 * caller, opens SearchResultActivity, or hands the text to startSearch when a subclass disables
 * the default search. While the loading spinner is visible, list clicks are ignored.
 */
package com.hs.yjseller.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.HistoryV4ListAdapter;
import com.hs.yjseller.adapters.SearchTypeAdapter;
import com.hs.yjseller.adapters.SearchTypeSellerAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.SearchHistoryV4Operation;
import com.hs.yjseller.entities.SearchHistoryV4;
import com.hs.yjseller.entities.SearchType;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.CustomPopupWindow;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Key for the product passed back from SearchResultActivity; onActivityResult copies it into
     * this screen's own result under the same key.
     */
    public static final String EXTRA_RESULT_PRODUCT_KEY = "resultProduct";
    public static final int SEARCH_REQUEST_CODE = 101;
    private static final String EXTRA_IS_START_FOR_RESULT_KEY = "isStartForResult";
    protected static final String EXTRA_TYPE_KEY = "type";
    private static final String EXTRA_SEARCH_TYPE_KEY = "searchType";
    private static final String EXTRA_KEY_WORD_KEY = "keyWord";
    /**
     * Modes 2 and 3 hide the type chooser and use a fixed search type in search(); modes 0 and 1
     * let the user choose.
     */
    protected static final int SEARCH_GOODS_TYPE = 0;// 商品
    protected static final int SEARCH_ORDER_TYPE = 1;// 订单
    protected static final int SEARCH_GOODS_SELF_TYPE = 2;// 自己商品
    protected static final int SEARCH_SELECT_GOODS_SELF_TYPE = 3;// 自己商品，集市选择商品
    /**
     * Width of the type popup menu; initPopWindow converts it to pixels.
     */
    private final int DEFAULT_WIDTH_DP = 140;

    @ViewById
    ImageButton clearImgBtn;
    @ViewById

    TextView typeTxtView;
    @ViewById

    EditText searchEditTxt;
    @ViewById
    LinearLayout topTypeLinLay;
    @ViewById
    ImageView arrowImgView;
    @ViewById

    Button searchCancelBtn;
    @ViewById
    ProgressBar progressBar;
    @ViewById
    LinearLayout contentLinLay;

    @ViewById
    ListView histroyListView;
    @ViewById
    LinearLayout typeLinLay;
    @ViewById
    ListView typeListView;
    HistoryV4ListAdapter historyV4ListAdapter;
    ListView menuSearchTypeListView;
    CustomPopupWindow searchTypePopupWindow;
    @ViewById
    PullToRefreshListView pullToRefreshListView;
    /**
     * Filled from the intent before initUI runs; when a key is absent the field keeps its default,
     * so type stays SEARCH_GOODS_TYPE.
     */
    @Extra
    boolean isStartForResult;
    @Extra
    int type = SEARCH_GOODS_TYPE;
    @Extra
    SearchType searchType;
    @Extra
    String keyWord;
    /**
     * Database access for saved history; saveHistroy writes through it and also updates the
     * adapter's in-memory list.
     */
    SearchHistoryV4Operation searchHistoryV4Operation = new SearchHistoryV4Operation();
    /**
     * Registered on the history adapter in initList and unregistered in onDestroy.
     */
    private HistroyDataSetObserver historyDataSetObserver;
    private View historyFooterView;

    /**
     * Goods mode started for a result: search() returns the typed keyword and chosen type instead
     * of opening results.
     */
    public static void startActivityForResult(Context context, int requestCode) {
        SearchActivity_.intent(context)
                .extra(EXTRA_IS_START_FOR_RESULT_KEY, true)
                .startForResult(requestCode);
    }

    /**
     * As above, but initUI puts keyWord into the box, and initList preselects the popup entry
     * whose type name matches searchType.
     */
    public static void startActivityForResult(Context context, int requestCode,
                                              String keyWord, SearchType searchType) {
        SearchActivity_.intent(context)
                .extra(EXTRA_IS_START_FOR_RESULT_KEY, true)
                .extra(EXTRA_KEY_WORD_KEY, keyWord)
                .extra(EXTRA_SEARCH_TYPE_KEY, searchType)
                .startForResult(requestCode);
    }

    public static void startActivityGoodSelf(Context context) {
        SearchActivity_.intent(context).extra(EXTRA_TYPE_KEY, SEARCH_GOODS_SELF_TYPE).start();
    }

    public static void startActivityOrder(Context context) {
        SearchActivity_.intent(context).extra(EXTRA_TYPE_KEY, SEARCH_ORDER_TYPE).start();
    }

    /**
     * Order mode started for a result; the returned type comes from the inline order type list.
     */
    public static void startActivityOrderForResult(Context context, int requestCode) {
        SearchActivity_.intent(context)
                .extra(EXTRA_TYPE_KEY, SEARCH_ORDER_TYPE)
                .extra(EXTRA_IS_START_FOR_RESULT_KEY, true)
                .startForResult(requestCode);
    }

    public static void startActivityOrderForResult(Context context, int requestCode,
                                                   String keyWord, SearchType searchType) {
        SearchActivity_.intent(context)
                .extra(EXTRA_TYPE_KEY, SEARCH_ORDER_TYPE)
                .extra(EXTRA_IS_START_FOR_RESULT_KEY, true)
                .extra(EXTRA_KEY_WORD_KEY, keyWord)
                .extra(EXTRA_SEARCH_TYPE_KEY, searchType)
                .startForResult(requestCode);
    }

    @Deprecated
    public static void startActivityNewGoodShop(Context context) {
        SearchActivity_.intent(context).extra(EXTRA_TYPE_KEY, SEARCH_GOODS_TYPE).start();
    }

    /**
     * Forwards a product picked on the select-goods result screen (opened with
     * SEARCH_REQUEST_CODE) to this screen's caller, then closes. A cancelled result or null data
     * leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SEARCH_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    setResult(RESULT_OK, new Intent().putExtra(
                            EXTRA_RESULT_PRODUCT_KEY,
                            data.getSerializableExtra(EXTRA_RESULT_PRODUCT_KEY)));
                    finish();
                }
                break;
        }
    }

    /**
     * Both references are null-checked because they are only set once initList has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (historyDataSetObserver != null && historyV4ListAdapter != null) {
            historyV4ListAdapter.unregisterDataSetObserver(historyDataSetObserver);
        }
    }

    /**
     * A matching searchType overrides the intent's type: GOODS_SELF maps to mode 2 and
     * SELECT_GOODS to mode 3; other types keep the intent's mode. initList must run after this,
     * because it branches on the final type. The keyword is set after the watcher is added, so the
     * watcher also sees the preset text; the cursor is then moved to its end.
     */
    @Override
    public void initUI() {
        if (searchType != null) {
            if (searchType.getType() == VKConstants.GOODS_SELF_SEARCHTYPE.getType()) {
                type = SEARCH_GOODS_SELF_TYPE;
            } else if (searchType.getType() == VKConstants.SELECT_GOODS_SEARCHTYPE.getType()) {
                type = SEARCH_SELECT_GOODS_SELF_TYPE;
            }
        }
        initList();
        searchEditTxt.addTextChangedListener(new SearchTextWatcher(this));
        searchHistroyRunnable.run();
        searchEditTxt.requestFocus();
        searchEditTxt.setText(keyWord);
        searchEditTxt.setSelection(searchEditTxt.getText().length());
    }

    /**
     * The footer is added before setAdapter, which older Android versions require for list
     * footers.
     */
    private void initList() {

        historyFooterView = inflateView(R.layout.history_listview_footer);
        histroyListView.addFooterView(historyFooterView);
        historyFooterView.findViewById(R.id.clearHistroyLinLay).setOnClickListener(this);
        historyV4ListAdapter = new HistoryV4ListAdapter(this);
        historyDataSetObserver = new HistroyDataSetObserver(this);
        historyV4ListAdapter.registerDataSetObserver(historyDataSetObserver);
        histroyListView.setAdapter(historyV4ListAdapter);
        histroyListView.setOnItemClickListener(this);
        switchHistroyListView();
        // 3 equals SEARCH_SELECT_GOODS_SELF_TYPE, so both own-goods modes hide the chooser.
        if (type == SEARCH_GOODS_SELF_TYPE || type == 3) {
            topTypeLinLay.setVisibility(View.GONE);
        } else{
            topTypeLinLay.setVisibility(View.VISIBLE);
            // In modes 0 and 1, both the inline list and the popup menu are built from
            // getSearchTypeList.
            typeListView.setAdapter(new SearchTypeSellerAdapter(this, getSearchTypeList()));
            typeListView.setOnItemClickListener(this);
            initPopWindow();
            // The type is matched by name, and position 0 is the fallback. Example: if
            // searchType's name equals the third entry's name, position 2 is clicked. The
            // synthetic click (null view) runs the popup's item listener, so the popup adapter has
            // a selection that search() can read later.
            int selectedPosition = 0;
            if (searchType != null) {
                SearchTypeAdapter searchTypeAdapter = (SearchTypeAdapter) menuSearchTypeListView.getAdapter();
                for (int i = 0; i < searchTypeAdapter.getCount(); i++) {
                    if (searchTypeAdapter.getItem(i).getTypeName().equals(searchType.getTypeName())) {
                        selectedPosition = i;
                        break;
                    }
                }
            }
            menuSearchTypeListView.performItemClick(null, selectedPosition, selectedPosition);
        }
    }

    /**
     * Call this after the history data changes; the clear-history footer shows only when at least
     * one entry exists.
     */
    final void switchHistroyListView() {
        if (historyV4ListAdapter.getCount() > 0) {
            historyFooterView.setVisibility(View.VISIBLE);
        } else {
            historyFooterView.setVisibility(View.GONE);
        }
    }

    /**
     * A background (here an empty BitmapDrawable) is set so that outside-touchable and focusable
     * can dismiss the popup on touch outside.
     */
    private void initPopWindow() {
        View view = LayoutInflater
                .from(this)
                .inflate(R.layout.product_search_type_menu_layout, null);
        searchTypePopupWindow = new CustomPopupWindow(view, DensityUtil.dp2px(this,
                DEFAULT_WIDTH_DP), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        searchTypePopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));
        searchTypePopupWindow.setOutsideTouchable(true);
        searchTypePopupWindow.setFocusable(true);
        searchTypePopupWindow.setOnDismissBeforeListener(new PopupDismissListener(this));
        menuSearchTypeListView = (ListView) view
                .findViewById(R.id.searchTypeListView);
        menuSearchTypeListView.setAdapter(new SearchTypeAdapter(this,
                getSearchTypeList()));
        menuSearchTypeListView
                .setOnItemClickListener(new MenuSearchTypeItemClickListener(this));
    }

    /**
     * Returns goods types for mode 0, order types for mode 1, and an empty list otherwise. Modes 2
     * and 3 never build a chooser.
     */
    private List<SearchType> getSearchTypeList() {
        List<SearchType> searchTypeList = new ArrayList<SearchType>();
        if (type == SEARCH_GOODS_TYPE) {
            searchTypeList.addAll(Arrays.asList(VKConstants.SEARCHTYPES));

        } else if (type == SEARCH_ORDER_TYPE) {
            searchTypeList.addAll(Arrays.asList(VKConstants.ORDER_SEARCHTYPES));
        }
        return searchTypeList;
    }

    /**
     * Re-entry guard for search(); it is set at the start and cleared at the end of each pass.
     */
    private boolean isStartSearch = false;

    /**
     * Stops early if a search is already running, or if the box is empty while the spinner shows.
     * With an empty box and no spinner, it still continues, and saveHistroy skips the save.
     */
    final void search() {
        if (isStartSearch
                || (Util.isEmpty(searchEditTxt.getText().toString()) && progressBar
                .getVisibility() == View.VISIBLE)) {
            return;
        }
        isStartSearch = true;
        showLoadingView();
        saveHistroy();
        if (!isDisableDefaultSearch()) {
            SearchType searchType = null;
            if (type == SEARCH_GOODS_SELF_TYPE) {
                searchType = VKConstants.GOODS_SELF_SEARCHTYPE;
            } else if (type == SEARCH_SELECT_GOODS_SELF_TYPE) {
                searchType = VKConstants.SELECT_GOODS_SEARCHTYPE;
            } else if (type == SEARCH_ORDER_TYPE) {
                // Order mode reads the inline list's selection; goods mode reads the popup's.
                searchType = ((SearchTypeSellerAdapter) typeListView.getAdapter())
                        .getSelectedSearchType();
            } else {
                searchType = ((SearchTypeAdapter) menuSearchTypeListView.getAdapter())
                        .getSelectedSearchType();
            }
            // The caller receives the raw text (untrimmed, unlike the saved history) plus the
            // type, and this screen closes.
            if (isStartForResult) {
                setResult(RESULT_OK, new Intent()
                        .putExtra(EXTRA_KEY_WORD_KEY, searchEditTxt.getText().toString())
                        .putExtra(EXTRA_SEARCH_TYPE_KEY, searchType));
                finish();
            } else {
                // Select-goods mode waits for a picked product (see onActivityResult), so it stays
                // open and hides the spinner. Other modes close after opening results.
                if (type == SEARCH_SELECT_GOODS_SELF_TYPE) {
                    SearchResultActivity.startActivitySelectGoods(this, searchEditTxt.getText()
                            .toString(), SEARCH_REQUEST_CODE);
                    hiddenLoadingView();
                } else {
                    SearchResultActivity.startActivity(this, searchEditTxt.getText().toString(),
                            searchType);
                    finish();
                }
            }
        } else {
            // The spinner stays visible here; the subclass is expected to call hiddenLoadingView
            // when done.
            startSearch(searchEditTxt.getText().toString());
        }
        isStartSearch = false;
    }

    /**
     * Subclass hook: returning true sends search() to startSearch instead of opening results.
     */
    protected boolean isDisableDefaultSearch() {
        return false;
    }

    protected void startSearch(String key) {

    }

    /**
     * Moves the trimmed text to the top of the list without a duplicate. When addIfNoExitsByType
     * returns false, the matching in-memory entry is removed first. Example: list [a, b] and a
     * search for "b" gives [b, a].
     */
    final void saveHistroy() {
        if (Util.isEmpty(searchEditTxt.getText().toString())) {
            return;
        }
        String content = searchEditTxt.getText().toString().trim();
        if (!searchHistoryV4Operation.addIfNoExitsByType(content, 106)) {
            int count = historyV4ListAdapter.getCount();
            for (int i = 0; i < count; i++) {
                SearchHistoryV4 searchHistory = historyV4ListAdapter.getItem(i);
                if (searchHistory != null && content.equals(searchHistory.getContent())) {
                    historyV4ListAdapter.getDataList().remove(searchHistory);
                    break;
                }
            }
        }
        historyV4ListAdapter.getDataList().add(0, new SearchHistoryV4(content));
        historyV4ListAdapter.notifyDataSetChanged();
    }

    /**
     * The spinner takes the clear button's place; onItemClick uses the spinner's visibility as a
     * busy flag.
     */
    private void showLoadingView() {
        clearImgBtn.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    protected void hiddenLoadingView() {
        clearImgBtn.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Also hides the results list, so only history shows.
     */
    protected void showHistroy() {
        progressBar.setVisibility(View.GONE);
        pullToRefreshListView.setVisibility(View.GONE);
        histroyListView.setVisibility(View.VISIBLE);
    }

    final void hiddenHistroy() {
        histroyListView.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation; ClearHistroyDialogListener receives the answer.
     */
    private void showClearHistroyTip() {
        D.show(this, null, "您确定要清空搜索历史吗", "确定", "取消",
                new ClearHistroyDialogListener(this));
    }

    /**
     * These are initialized when the instance is built, so they exist before initUI calls
     * searchHistroyRunnable.run().
     */
    private SearchHistroyRunnable searchHistroyRunnable = new SearchHistroyRunnable(this);
    private SaveHistroyRunnable saveHistroyRunnable = new SaveHistroyRunnable(this);
    private SearchRunnable searchRunnable = new SearchRunnable(this);

    /**
     * Ignored while the spinner is visible.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (progressBar.getVisibility() != View.VISIBLE) {
            switch (parent.getId()) {
                case R.id.searchHistroyListView:
                    // ListView positions count header rows, so headers are subtracted to get the
                    // adapter index.
                    int headerCount = histroyListView.getHeaderViewsCount();
                    position -= headerCount;
                    SearchHistoryV4 searchHistory = historyV4ListAdapter.getItem(position);
                    searchEditTxt.setText(searchHistory.getContent());
                    searchEditTxt.setSelection(searchEditTxt.getText().length());
                    break;
                case R.id.typeListView:
                    SearchTypeSellerAdapter searchTypeSellerAdapter = (SearchTypeSellerAdapter) typeListView
                            .getAdapter();
                    // Marks the chosen order type, updates the label and hint, then collapses the
                    // list.
                    searchTypeSellerAdapter.setSelectedPosition(position);
                    searchTypeSellerAdapter.notifyDataSetChanged();
                    SearchType temp = searchTypeSellerAdapter.getItem(position);
                    typeTxtView.setText(temp.getTypeName());
                    searchEditTxt.setHint(temp.getHitTxt());
                    hiddenTypeView();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Rotates the arrow 0→180 when the menu opens; hiddenRotationArrowView turns it 180→360, which
     * looks like the start position.
     */
    private void showRotationArrowView() {
        com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
        set.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(arrowImgView, "rotation", new float[]{0.0F, 180F}));
        set.setDuration(300);
        set.start();
    }

    final void hiddenRotationArrowView() {
        com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
        set.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(arrowImgView, "rotation", new float[]{180F, 360F}));
        set.setDuration(300);
        set.start();
    }

    private void showPopMenu() {
        if (searchTypePopupWindow != null) {
            showRotationArrowView();
            searchTypePopupWindow.showAsDropDown(contentLinLay);
        }
    }

    /**
     * Slides the list down from one layout height above its place and fades the container in, over
     * 300 ms; ShowTypeAnimatorListener runs at the animation's ends.
     */
    private void showTypeView() {
        if (typeLinLay.getVisibility() != View.VISIBLE) {
            com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
            set.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(typeListView, "translationY", new float[]{-typeLinLay.getMeasuredHeight(), 0F}),
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(arrowImgView, "rotation", new float[]{0F, 180F}),
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(typeLinLay, "alpha", new float[]{0.0F, 1.0F}));
            set.setDuration(300);
            set.addListener(new ShowTypeAnimatorListener(this));
            set.start();
        }
    }

    /**
     * Runs unless the container is already INVISIBLE; HideTypeAnimatorListener handles the
     * animation's ends.
     */
    private void hiddenTypeView() {
        if (typeLinLay.getVisibility() != View.INVISIBLE) {
            com.nineoldandroids.animation.AnimatorSet set = new com.nineoldandroids.animation.AnimatorSet();
            set.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(typeListView, "translationY", new float[]{0F, -typeListView.getMeasuredHeight()}),
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(arrowImgView, "rotation", new float[]{180F, 360F}),
                    com.nineoldandroids.animation.ObjectAnimator.ofFloat(typeLinLay, "alpha", new float[]{1.0F, .0F}));

            set.setDuration(300);
            set.addListener(new HideTypeAnimatorListener(this));
            set.start();
        }
    }

    /**
     * Order mode toggles the inline list; every other mode opens the popup menu.
     */
    @Click
    public void typeTxtViewClick() {
        if (type == SEARCH_ORDER_TYPE) {
            if (typeLinLay.getVisibility() == View.VISIBLE) {
                hiddenTypeView();
            } else {
                showTypeView();
            }
        } else {
            showPopMenu();
        }
    }

    @Click
    public void clearImgClick() {
        searchEditTxt.setText("");
    }

    /**
     * The button's current text chooses the action: "取消" (cancel) leaves the screen, and any other
     * text runs a search.
     */
    @Click
    public void searchCancelClick() {
        if ("取消".equals(searchCancelBtn.getText().toString())) {
            back();
        } else {
            search();
        }
    }

    /**
     * Handles the clear-history footer, registered in initList.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clearHistroyLinLay:
                showClearHistroyTip();
                break;
            default:
                break;
        }
    }

    /**
     * Closes without a transition animation.
     */
    private void back() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Back is consumed on key down, so it always closes via back() and never reaches
     * onBackPressed; all other events pass through.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                back();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
