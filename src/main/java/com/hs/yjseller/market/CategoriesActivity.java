/*
 * Runs a screen that lists a shop's goods categories and lets the user add, delete, edit, and
 * reorder them, with a header of three fixed rows and a footer count of unclassified goods. One
 * adapter backs two lists: a swipe-to-delete list for normal use and a drag-sort list shown only
 * in edit mode, each with its own copy of the header. Requests go out through the REST helpers,
 * each tagged with a task id. Their results come back through refreshUI, which dispatches on that
 * id, updates the adapter and header texts, and then dismisses the progress dialog. The isShow
 * extra switches taps between opening a goods-sort screen and opening the edit screens, which
 * report back through onActivityResult.
 */
package com.hs.yjseller.market;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GoodsCategoryAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.CategoryRestUsage;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.market.swipemenu.SwipeMenuCreatorImpl;
import com.hs.yjseller.utils.DialogUtil;
import com.hs.yjseller.utils.MathUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenu;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;
import com.hs.yjseller.view.dragsortlistview.DragSortListView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class CategoriesActivity extends BaseActivity implements AdapterView.OnItemClickListener, SwipeMenuListView.OnMenuItemClickListener {

    /**
     * Task ids tag each REST call so refreshUI can tell which request a callback answers; they
     * must stay distinct from each other.
     */
    private final int CATEGORY_LIST_TASK_ID = 1001;

    private final int CATEGORY_ADD_TASK_ID = 1002;

    private final int CATEGORY_DEL_TASK_ID = 1003;

    private final int CATEGORY_SORT_TASK_ID = 1004;

    private final int GOODS_COUNT_TASK_ID = 1005;

    /**
     * Request codes separate results from the category edit screen and from the attribute
     * (recommend/top) edit screen in onActivityResult.
     */
    private final int CATEGORIES_EDIT_REQUEST_CODE = 101;

    private final int CATEGORIES_EDIT_ATTR_REQUEST_CODE = 102;

    @ViewById
    TextView titleTxtView;
    @ViewById
    ImageView addBtn;
    @ViewById
    ImageView editBtn;
    @ViewById
    Button saveBtn;
    @ViewById
    PullToRefreshSwipeMenuListView pullToRefreshListView;

    @ViewById
    DragSortListView dragSortListView;

    /**
     * Screen title, shown in titleTxtView by initUI.
     */
    @Extra
    String title;
    /**
     * When true, taps open the goods-sort screen, the "all goods" row is visible, and the edit
     * button stays hidden; when false, taps open the edit screens.
     */
    @Extra
    boolean isShow;
    /**
     * Shared by both list views, so a data change followed by notifyDataSetChanged shows in
     * whichever list is visible.
     */
    GoodsCategoryAdapter goodsCategoryAdapter;
    private View footerView;
    private TextView category_layout_all_txt;
    private TextView category_layout_recommend_txt;
    private TextView category_layout_top_txt;

    /**
     * Count labels in the drag list's header; initTopView and the attribute result set these in
     * step with the swipe header's labels, so both headers show the same counts.
     */
    private TextView dragCategoryLayoutAllTxt;
    private TextView dragCategoryLayoutRecommendTxt;
    private TextView dragCategoryLayoutTopTxt;

    /**
     * Arrows from the swipe list's header only; updateRightArrowView toggles these, while the drag
     * header's arrows are hidden once in iniDragHeaderView.
     */
    private ImageView category_layout_all_right;
    private ImageView category_layout_recommend_right;
    private ImageView category_layout_top_right;
    private RelativeLayout category_layout_all;
    private RelativeLayout dragCategoryLayoutAll;
    private TextView surplusGoodsCountTxtView;
    /**
     * False until the first onResume, so only the first load shows a progress dialog.
     */
    private boolean isInited = false;

    /**
     * Snapshot of the category list taken when edit mode starts; backClick restores it to undo an
     * unsaved reorder, and a successful delete removes the category from it too.
     */
    private List<Category> backUpCategoryList;

    public static void startActivity(Context context, String title, boolean isShow) {
        CategoriesActivity_.intent(context).extra("title", title).extra("isShow", isShow).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open add dialog from outliving the activity's window.
        dismissAddCategoryDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CATEGORIES_EDIT_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // The editor returns the new unclassified-goods count as a string;
                    // changeSurplusGoodsCountTxt turns bad or missing text into 0.
                    String notClassCount = data.getStringExtra("notClass");
                    changeSurplusGoodsCountTxt(notClassCount);
                    Category category = (Category) data.getSerializableExtra("editCategory");
                    // The edited category is matched to the adapter's entry by id and patched in
                    // place, so the list keeps its order and needs no reload; the loop stops at
                    // the first match.
                    if (category != null && !Util.isEmpty(category.getId())) {
                        int count = goodsCategoryAdapter.getCount();
                        for (int i = 0; i < count; i++) {
                            Category temp = goodsCategoryAdapter.getItem(i);
                            if (temp != null && category.getId().equals(temp.getId())) {
                                temp.setName(category.getName());
                                temp.setCount(category.getCount());
                                goodsCategoryAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                break;
            case CATEGORIES_EDIT_ATTR_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    String notClassCount = data.getStringExtra("notClass");
                    changeSurplusGoodsCountTxt(notClassCount);
                    Category category = (Category) data.getSerializableExtra("editAttr");
                    // The returned name tells which fixed row was edited, and the count label is
                    // updated in both headers.
                    if ("店长推荐".equals(category.getName())) {
                        category_layout_recommend_txt.setText("(" + category.getCount() + "件商品)");
                        dragCategoryLayoutRecommendTxt.setText("(" + category.getCount() + "件商品)");
                    } else if ("置顶商品".equals(category.getName())) {
                        category_layout_top_txt.setText("(" + category.getCount() + "件商品)");
                        dragCategoryLayoutTopTxt.setText("(" + category.getCount() + "件商品)");
                    }
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first resume loads with a progress dialog; later resumes, such as returning from an
        // edit screen, refresh without one.
        if (isInited) {
            requestData(false);
        } else {
            requestData(true);
        }
        isInited = true;
    }

    /**
     * Builds the drag list first and the swipe list second. Each list gets its header added before
     * its adapter is set. Both lists share goodsCategoryAdapter.
     */
    @Override
    public void initUI() {
        titleTxtView.setText(title);
        goodsCategoryAdapter = new GoodsCategoryAdapter(this);
        iniDragHeaderView();
        dragSortListView.setAdapter(goodsCategoryAdapter);
        dragSortListView.setDropListener(new CategoryDropListener(this));

        // Pull-to-refresh is turned off, so the wrapper serves only as a holder for the swipe menu
        // list.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefreshListView.getRefreshableView().setMenuCreator(new SwipeMenuCreatorImpl(this));
        pullToRefreshListView.getRefreshableView().setOnMenuItemClickListener(this);
        initHeaderView();
        initFooterView();
        // A selector built from a null bitmap draws no highlight when a row is pressed.
        pullToRefreshListView.getRefreshableView().setSelector(new BitmapDrawable(getResources(), (Bitmap) null));
        pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.line_color)));
        pullToRefreshListView.getRefreshableView().setFooterDividersEnabled(false);
        pullToRefreshListView.getRefreshableView().setAdapter(goodsCategoryAdapter);
        pullToRefreshListView.getRefreshableView().setOnItemClickListener(this);


        // Without isShow the "all goods" row is hidden in both headers.
        if (!isShow) {
            category_layout_all.setVisibility(View.GONE);
            dragCategoryLayoutAll.setVisibility(View.GONE);
        }
    }

    /**
     * Built lazily by showAddCategiryDialog and set back to null by dismissAddCategoryDialog, so
     * each opening after a dismiss builds a fresh dialog.
     */
    AlertDialog addCategoryDialog;

    @Override
    public void refreshUI(int callbackId, MSG msg) {
        super.refreshUI(callbackId, msg);
        switch (callbackId) {
            case CATEGORY_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();
                    if (responseObj != null) {
                        if (responseObj.getDatalist() != null) {
                            // The list is replaced in place rather than swapped, because both list
                            // views read the adapter's own data list.
                            goodsCategoryAdapter.getDataList().clear();
                            goodsCategoryAdapter.getDataList().addAll(responseObj.getDatalist());
                            goodsCategoryAdapter.notifyDataSetChanged();
                        }
                        changeSurplusGoodsCountTxt(responseObj.getNotClass());
                    }
                    switchTopMenuBtnIfNoData();
                }
                break;
            case CATEGORY_ADD_TASK_ID:
                if (msg.getIsSuccess()) {
                    // The new category is built locally from the returned id and the text still in
                    // the dialog's edit box. It starts at count "0" and is inserted at the top.
                    // For this reason the dialog is dismissed only after the text has been read.
                    String id = (String) msg.getObj();
                    Category category = new Category();
                    category.setId(id);
                    category.setName(categoryAddEditTxt.getText().toString());
                    category.setCount("0");
                    goodsCategoryAdapter.getDataList().add(0, category);
                    goodsCategoryAdapter.notifyDataSetChanged();
                    pullToRefreshListView.getRefreshableView().smoothScrollToPosition(0);
                    ToastUtil.showCenter(CategoriesActivity.this, "添加成功");
                    dismissAddCategoryDialog();
                }
                // Runs on failure as well as success, so the top buttons always match the current
                // list size.
                switchTopMenuBtnIfNoData();
                break;
            case CATEGORY_DEL_TASK_ID:
                if (msg.getIsSuccess()) {
                    // The delete response carries the refreshed unclassified count inside a
                    // Category object.
                    Category notClassCategory = (Category) msg.getObj();
                    changeSurplusGoodsCountTxt(notClassCategory.getNotClass());
                    ToastUtil.showCenter(CategoriesActivity.this, "删除成功");
                    if (delCategory != null) {
                        // The removed entry is also taken out of the edit-mode snapshot; otherwise
                        // cancelling edit mode would restore the deleted category.
                        goodsCategoryAdapter.getDataList().remove(delCategory);
                        goodsCategoryAdapter.notifyDataSetChanged();
                        if (backUpCategoryList != null) {
                            for (Category temp : backUpCategoryList) {
                                if (!Util.isEmpty(temp.getId()) && temp.getId().equals(delCategory.getId())) {
                                    backUpCategoryList.remove(temp);
                                    break;
                                }
                            }
                        }
                    }

                    delCategory = null;
                }
                // Once the last category is gone, edit mode is left, since there is nothing left
                // to reorder.
                if (goodsCategoryAdapter.getCount() == 0) {
                    if (goodsCategoryAdapter.isManagerModen()) {
                        switchEditState(false);
                    }
                    switchTopMenuBtnIfNoData();
                }
                break;
            case CATEGORY_SORT_TASK_ID:
                if (msg.getIsSuccess()) {
                    // A saved order becomes the new baseline, so edit mode is left without
                    // restoring the snapshot.
                    switchEditState(false);
                    ToastUtil.showCenterForBusiness(this, "保存成功");
                }
                break;
            case GOODS_COUNT_TASK_ID:
                if (msg.getIsSuccess()) {
                    MarketProduct marketProduct = (MarketProduct) msg.getObj();
                    // Header counts are filled only when total_count parses as a number.
                    if (marketProduct != null && MathUtil.isNumber(marketProduct.getTotal_count())) {
                        initTopView(marketProduct);
                    }
                }
                break;
        }
        dismissProgressDialog();
    }

    /**
     * Loads the category list and the header counts as two independent requests.
     */
    private void requestData(boolean showProgessDialog) {
        if (showProgessDialog) {
            showProgressDialog();
        }
        requestCategory();
        requestGoodsSumCount();
    }

    private void initTopView(MarketProduct marketProduct) {
        // Each count goes into both headers so the swipe and drag lists agree.
        category_layout_all_txt.setText("(" + marketProduct.getTotal_count() + "件商品)");
        category_layout_recommend_txt.setText("(" + marketProduct.getRecommend_count() + "件商品)");
        category_layout_top_txt.setText("(" + marketProduct.getTop_count() + "件商品)");

        dragCategoryLayoutAllTxt.setText("(" + marketProduct.getTotal_count() + "件商品)");
        dragCategoryLayoutRecommendTxt.setText("(" + marketProduct.getRecommend_count() + "件商品)");
        dragCategoryLayoutTopTxt.setText("(" + marketProduct.getTop_count() + "件商品)");
    }

    /**
     * Toggles the three arrows by their current isShown state. isShown is false whenever any
     * ancestor is hidden, so the result depends on whether the swipe list is visible at call time.
     * switchEditState calls this after changing that visibility.
     */
    private void updateRightArrowView() {
        if (category_layout_all_right.isShown()) {
            category_layout_all_right.setVisibility(View.GONE);
            category_layout_recommend_right.setVisibility(View.GONE);
            category_layout_top_right.setVisibility(View.GONE);
        } else {
            category_layout_all_right.setVisibility(View.VISIBLE);
            category_layout_recommend_right.setVisibility(View.VISIBLE);
            category_layout_top_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null, non-numeric, or negative text shows as 0. For example, "12" shows as "12件商品未分类", while
     * "abc" and "-3" both show 0.
     */
    private void changeSurplusGoodsCountTxt(String countTxt) {
        int count = 0;
        try {
            count = Integer.parseInt(countTxt);
        } catch (Exception e) {

        }
        if (count < 0) {
            count = 0;
        }
        surplusGoodsCountTxtView.setText(count + "件商品未分类");
    }

    private void requestGoodsSumCount() {
        // Asks for goods totals under GOODS_COUNT_TASK_ID; the answer fills the header rows in
        // initTopView.
        GoodsRestUsage.shopGoodsCount(GOODS_COUNT_TASK_ID, getIdentification(), this, null, null, "1");
    }

    /**
     * Inflates a second copy of the header for the drag list. The local arrow variables shadow the
     * fields, so the fields keep the swipe header's arrows. This copy sets no click listeners, so
     * its rows do nothing when tapped in edit mode.
     */
    private void iniDragHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.categories_list_item_header, null);
        dragCategoryLayoutAllTxt = (TextView) headerView.findViewById(R.id.category_layout_all_txt);
        dragCategoryLayoutRecommendTxt = (TextView) headerView.findViewById(R.id.category_layout_recommend_txt);
        dragCategoryLayoutTopTxt = (TextView) headerView.findViewById(R.id.category_layout_top_txt);
        ImageView category_layout_all_right = (ImageView) headerView.findViewById(R.id.category_layout_all_right);
        ImageView category_layout_recommend_right = (ImageView) headerView.findViewById(R.id.category_layout_recommend_right);
        ImageView category_layout_top_right = (ImageView) headerView.findViewById(R.id.category_layout_top_right);
        dragCategoryLayoutAll = (RelativeLayout) headerView.findViewById(R.id.category_layout_all);
        category_layout_all_right.setVisibility(View.GONE);
        category_layout_recommend_right.setVisibility(View.GONE);
        category_layout_top_right.setVisibility(View.GONE);
        dragSortListView.addHeaderView(headerView);
    }

    /**
     * The swipe list's header rows use this activity as their click listener; onClick routes them
     * by view id.
     */
    private void initHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.categories_list_item_header, null);
        category_layout_all_txt = (TextView) headerView.findViewById(R.id.category_layout_all_txt);
        category_layout_recommend_txt = (TextView) headerView.findViewById(R.id.category_layout_recommend_txt);
        category_layout_top_txt = (TextView) headerView.findViewById(R.id.category_layout_top_txt);
        category_layout_all_right = (ImageView) headerView.findViewById(R.id.category_layout_all_right);
        category_layout_recommend_right = (ImageView) headerView.findViewById(R.id.category_layout_recommend_right);
        category_layout_top_right = (ImageView) headerView.findViewById(R.id.category_layout_top_right);
        category_layout_all = (RelativeLayout) headerView.findViewById(R.id.category_layout_all);
        RelativeLayout category_layout_recommend = (RelativeLayout) headerView.findViewById(R.id.category_layout_recommend);
        RelativeLayout category_layout_top = (RelativeLayout) headerView.findViewById(R.id.category_layout_top);
        category_layout_recommend.setOnClickListener(this);
        category_layout_top.setOnClickListener(this);
        category_layout_all.setOnClickListener(this);

        pullToRefreshListView.getRefreshableView().addHeaderView(headerView);
    }


    /**
     * The footer holds the unclassified-goods count that changeSurplusGoodsCountTxt writes.
     */
    private void initFooterView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.categories_list_item_footer, null);
        surplusGoodsCountTxtView = (TextView) footerView.findViewById(R.id.surplusGoodsCountTxt);
        pullToRefreshListView.getRefreshableView().addFooterView(footerView);
    }


    private void requestCategory() {
        CategoryRestUsage.categoryLists(CATEGORY_LIST_TASK_ID, getIdentification(), this);
    }

    /**
     * Bound when the add dialog is built; read both when confirming and again in the add result.
     */
    EditText categoryAddEditTxt;

    /**
     * An empty name only shows a prompt and sends no request, so the dialog stays open.
     */
    final void requestAddCategory(String name) {
        if (Util.isEmpty(name)) {
            ToastUtil.showCenterForBusiness(this, "请输入分类名称");
        } else {
            showProgressDialog();
            CategoryRestUsage.categoryAdd(CATEGORY_ADD_TASK_ID, getIdentification(), this, name);
        }

    }

    /**
     * The category pending deletion. It is set before the request or confirmation and cleared
     * after a successful delete or a cancel, and refreshUI uses it to know which entry to remove.
     */
    Category delCategory;

    final void requestDelCategory(String cat_id) {
        if (!Util.isEmpty(cat_id)) {
            showProgressDialog();
            CategoryRestUsage.categoryDel(CATEGORY_DEL_TASK_ID, getIdentification(), this, cat_id);
        }
    }

    /**
     * An empty or null list sends nothing.
     */
    private void requestSaveSortCategory(List<Category> sortList) {
        if (sortList != null && sortList.size() != 0) {
            showProgressDialog();
            CategoryRestUsage.categorySort(CATEGORY_SORT_TASK_ID, getIdentification(), this, sortList);
        }
    }

    class CategoryAddDismissListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            dismissAddCategoryDialog();
        }
    }

    class CategoryAddConfirmListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            String name = categoryAddEditTxt.getText().toString();
            requestAddCategory(name);
        }
    }

    /**
     * Posted after the dialog shows, so the edit box is on screen before it takes focus and the
     * soft keyboard is forced open.
     */
    class CategoryAddFocusRunnable implements Runnable {
        @Override
        public void run() {
            categoryAddEditTxt.setFocusable(true);
            categoryAddEditTxt.setFocusableInTouchMode(true);
            categoryAddEditTxt.requestFocus();
            InputMethodManager imm = (InputMethodManager) categoryAddEditTxt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        }
    }

    @Click
    public void showAddCategiryDialog() {
        if (addCategoryDialog != null && addCategoryDialog.isShowing()) {
            return;
        }
        if (addCategoryDialog == null) {
            addCategoryDialog = new AlertDialog.Builder(this).setView(LayoutInflater.from(this).inflate(R.layout.category_add_layout, null)).create();
            addCategoryDialog.show();
            Window window = addCategoryDialog.getWindow();
            window.setContentView(R.layout.category_add_layout);
            categoryAddEditTxt = (EditText) window.findViewById(R.id.editname);
            ImageView mDismissImageView = (ImageView) window.findViewById(R.id.dialog_close);
            Button confirmBtn = (Button) window.findViewById(R.id.confirm_btn);
            mDismissImageView.setOnClickListener(new CategoryAddDismissListener());
            confirmBtn.setOnClickListener(new CategoryAddConfirmListener());
        } else {
            categoryAddEditTxt.setText("");
            addCategoryDialog.show();
        }
        // The 300 ms delay lets the dialog's window settle before focus is requested.
        categoryAddEditTxt.postDelayed(new CategoryAddFocusRunnable(), 300);
    }

    private void dismissAddCategoryDialog() {
        if (addCategoryDialog != null) {
            addCategoryDialog.dismiss();
            addCategoryDialog = null;
        }
    }

    /**
     * "确定" matches the confirm button label passed to DialogUtil.show; any other answer cancels
     * the pending delete.
     */
    class CategoryDeleteDialogListener implements DialogUtil.DialogListener {
        @Override
        public void call(String from) {
            if ("确定".equals(from)) {
                requestDelCategory(delCategory.getId());
            } else {
                delCategory = null;
            }
        }
    }

    /**
     * A category whose count is exactly "0" is deleted at once. Any other count, including null,
     * asks for confirmation first, because linked goods lose this category.
     */
    public void delCategory(Category category) {
        delCategory = category;
        if (delCategory != null) {
            if ("0".equals(delCategory.getCount())) {
                requestDelCategory(delCategory.getId());
            } else {
                DialogUtil.show(this, "确定删除?", "该分类有关联商品，一旦删除后，商品所属分类也将一并删除，请谨慎处理。", "取消",
                        "确定", new CategoryDeleteDialogListener());
            }
        }
    }

    private void switchTopMenuBtnIfNoData() {
        // The edit button appears only when there are categories and isShow is false; add is
        // always visible and save always hidden outside edit mode.
        if (goodsCategoryAdapter.getCount() != 0 && !isShow) {
            editBtn.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.GONE);
        } else {
            editBtn.setVisibility(View.GONE);
            addBtn.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Edit mode swaps the swipe list for the drag list, shows only the save button, and disables
     * swipe menus. Leaving it reverses each step. The adapter's manager flag changes how rows are
     * drawn, hence the notify.
     */
    private void switchEditState(boolean isEdit) {
        if (isEdit) {
            dragSortListView.setVisibility(View.VISIBLE);
            pullToRefreshListView.setVisibility(View.GONE);
            editBtn.setVisibility(View.GONE);
            addBtn.setVisibility(View.GONE);
            saveBtn.setVisibility(View.VISIBLE);
            goodsCategoryAdapter.setManagerModen(true);
            pullToRefreshListView.getRefreshableView().setEnableSwipeMenu(false);
            goodsCategoryAdapter.notifyDataSetChanged();
        } else {
            dragSortListView.setVisibility(View.GONE);
            pullToRefreshListView.setVisibility(View.VISIBLE);
            editBtn.setVisibility(View.VISIBLE);
            addBtn.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.GONE);
            goodsCategoryAdapter.setManagerModen(false);
            pullToRefreshListView.getRefreshableView().setEnableSwipeMenu(true);
            goodsCategoryAdapter.notifyDataSetChanged();
        }
        updateRightArrowView();
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Any swipe menu item deletes; index is not checked.
        delCategory(goodsCategoryAdapter.getItem(position));
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap while a swipe menu is open only closes the menu instead of opening the category.
        if (pullToRefreshListView.getRefreshableView().isOpen()) {
            pullToRefreshListView.getRefreshableView().smoothCloseMenu();
        } else {
            // skip the list's header views
            Category category = goodsCategoryAdapter.getItem(position - 2);
            if (category != null) {
                if (isShow) {
                    CategoriesGoodsSortActivity.startActivity(this, category);
                } else {
                    CategoriesEditActivity.startActivityForResult(this, CATEGORIES_EDIT_REQUEST_CODE, category);
                }
            }
        }
    }

    @Click
    public void editClick() {
        // Copies the list itself but not the Category objects, so it preserves order only; edits
        // to a category's fields are not undone.
        backUpCategoryList = new ArrayList<Category>(goodsCategoryAdapter.getDataList());
        switchEditState(true);
    }

    /**
     * Numbers the list from the bottom up: the last item gets "0" and the first gets size−1. For
     * three categories, indices 2, 1, 0 receive "0", "1", "2", so the top row carries the highest
     * sort value.
     */
    @Click
    public void saveClick() {
        List<Category> categoryList = goodsCategoryAdapter.getDataList();
        int sortValue = 0;
        for (int i = categoryList.size() - 1; i >= 0; i--) {
            categoryList.get(i).setSort("" + sortValue++);
        }
        requestSaveSortCategory(categoryList);
    }

    @Override
    public void backClick(View v) {
        // In edit mode, back cancels the reorder by restoring the snapshot order instead of
        // closing the screen.
        if (goodsCategoryAdapter != null && goodsCategoryAdapter.isManagerModen()) {
            switchEditState(false);
            goodsCategoryAdapter.setManagerModen(false);
            if (backUpCategoryList != null) {
                goodsCategoryAdapter.getDataList().clear();
                goodsCategoryAdapter.getDataList().addAll(backUpCategoryList);
            }
            goodsCategoryAdapter.notifyDataSetChanged();
        } else {
            finish();
        }
    }

    /**
     * Acts only with isShow; without it this row is hidden and has no edit screen.
     */
    private void category_layout_all() {
        Category category = new Category();
        category.setName("全部商品");
        if (isShow) {
            CategoriesGoodsSortActivity.startActivity(this, category);
        }
    }

    /**
     * The name set here is what the attribute editor sends back, and onActivityResult matches on
     * it to update the right header row.
     */
    private void category_layout_recommend() {
        Category category = new Category();
        category.setName("店长推荐");
        if (isShow) {
            CategoriesGoodsSortActivity.startActivity(this, category);
        } else {
            CategoriesEditAttrActivity.startActivityForResult(this, CATEGORIES_EDIT_ATTR_REQUEST_CODE, category);
        }
    }

    private void category_layout_top() {
        Category category = new Category();
        category.setName("置顶商品");
        if (isShow) {
            CategoriesGoodsSortActivity.startActivity(this, category);
        } else {
            CategoriesEditAttrActivity.startActivityForResult(this, CATEGORIES_EDIT_ATTR_REQUEST_CODE, category);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.category_layout_all:
                category_layout_all();
                break;
            case R.id.category_layout_recommend:
                category_layout_recommend();
                break;
            case R.id.category_layout_top:
                category_layout_top();
                break;
        }
    }
}
