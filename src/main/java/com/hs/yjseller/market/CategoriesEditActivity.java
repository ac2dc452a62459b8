/*
 * Lets the user edit one shop category: rename it, move goods between an in-category list and a
 * not-in-category list, and save both changes in one request. The two paged lists load through
 * GoodsRestUsage under task ids that refreshUI switches on. When a product is moved, the adapters
 * call onBtnClicked. It records the product either in selectedMap, for new additions, or in
 * delSelectedMap, for removals of goods that were in the category at load time as judged by
 * oldSelectedMap. It then puts the product at the head of the other list. saveClick sends those
 * keys together with the new name. On success the updated category and the notClass value go back
 * to the caller as the result.
 */
package com.hs.yjseller.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CategoryGoodsAdapter;
import com.hs.yjseller.adapters.CategoryGoodsAdapter$OnButtonClick;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.DensityUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@SuppressWarnings("unchecked")
@EActivity
public class CategoriesEditActivity extends BaseActivity implements CategoryGoodsAdapter$OnButtonClick {
    /**
     * These ids tell the three requests apart in refreshUI, so they must stay distinct.
     */
    private final int WEI_CATEGORY_GOODS_DEL_TASK_ID = 1001;
    private final int WEI_CATEGORY_GOODS_ADD_TASK_ID = 1002;
    private final int SAVE_TASK_ID = 1003;
    public static final String EXTRA_EDIT_CATEGORY_KEY = "editCategory";
    public static final String EXTRA_CATEGORY_NOT_CLASS_KEY = "notClass";
    @ViewById
    PullToRefreshListView pullToRefreshListViewDel;
    @ViewById
    PullToRefreshListView pullToRefreshListViewAdd;
    @ViewById
    EditText categoryEditTxt;
    @ViewById
    ProgressBar titleProgressBar;
    @ViewById
    TextView titleTxtView;
    @ViewById
    Button rightBtn;
    @ViewById
    SlideGuideMenu select_menu_view;

    @Extra
    Category editCategory;

    String classifyName;
    /**
     * Set by any move and by a failed save. Together with the name comparison, it decides whether
     * leaving needs confirmation.
     */
    boolean hasModified = false;
    int currentPosition = -1;

    /**
     * Pages start at 1, and a page-1 response replaces the list contents. Each successful page
     * increments the counter, so the next pull-up asks for the following page.
     */
    private int pageNumDel = 1;
    private int pageNumAdd = 1;
    /**
     * Totals come from the server on page 1, but only when it reports a nonzero total. After that
     * they change by one per move and drive the tab labels and the saved count.
     */
    public int totalNumDel;
    public int totalNumAdd;
    /**
     * All three maps are keyed by wk_itemid, so a product is held at most once in each.
     * selectedMap holds products added that were not in the category at load, oldSelectedMap holds
     * every product loaded into the in-category list, and delSelectedMap holds originally present
     * products that were moved out.
     */
    private ArrayMap<String, MarketProduct> selectedMap = new ArrayMap<>();
    private ArrayMap<String, MarketProduct> oldSelectedMap = new ArrayMap<>();
    private ArrayMap<String, MarketProduct> delSelectedMap = new ArrayMap<>();
    private CategoryGoodsAdapter adapterDel;
    private CategoryGoodsAdapter adapterAdd;

    public static void startActivityForResult(Context context, int requestCode, Category editCategory) {
        CategoriesEditActivity_.intent(context).extra(EXTRA_EDIT_CATEGORY_KEY, editCategory).startForResult(requestCode);
    }

    @Override
    public void initUI() {
        titleTxtView.setText("编辑分类");
        rightBtn.setText("保存");
        rightBtn.setVisibility(View.VISIBLE);

        // editCategory must be non-null here. The original name is kept so that showCancelDialog
        // can detect a rename.
        classifyName = editCategory.getName();
        categoryEditTxt.setText(classifyName);
        categoryEditTxt.setSelection(categoryEditTxt.getText().length());
        categoryEditTxt.requestFocus();
        categoryEditTxt.postDelayed(new CategoriesEditFocusRunnable(this), 200);

        // dp2px scales to the device density; for example, 40 dp at density 2 gives 80 px.
        select_menu_view.setBubbleTipOffset(DensityUtil.dp2px(this, 40));
        select_menu_view.setBubbleTipTxtPaddingLeft(DensityUtil.dp2px(this, 5));
        select_menu_view.setBubbleTipTxtPaddingRight(DensityUtil.dp2px(this, 5));

        select_menu_view.setOnSlideGuideClick(new CategoriesEditSlideGuideListener(this));
        select_menu_view.setMenuNameList(new CategoriesEditTabList(this));
        select_menu_view.loadMenu();

        initListView();
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case WEI_CATEGORY_GOODS_DEL_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj obj = (ResponseObj) msg.getObj();
                    if (obj != null && obj.getData_lists() != null) {
                        // A first page replaces the list and clears all three maps, so a reload
                        // discards unsaved moves. The total and tab label change only when the
                        // server total is nonzero; otherwise the previous value stays.
                        if (pageNumDel == 1) {
                            adapterDel.getDataList().clear();
                            selectedMap.clear();
                            oldSelectedMap.clear();
                            delSelectedMap.clear();
                            if (obj.getTotal_results() != 0) {
                                totalNumDel = obj.getTotal_results();
                                select_menu_view.getMenuView(0).setText("本类商品(" + totalNumDel + ")");
                            }
                        }
                        // Every loaded in-category product is recorded as originally present, so
                        // moving it out later counts as a deletion rather than undoing an
                        // addition.
                        for (MarketProduct sviewItemInfo : (List<MarketProduct>)obj.getData_lists()) {
                            oldSelectedMap.put(sviewItemInfo.getWk_itemid(), sviewItemInfo);
                        }
                        adapterDel.getDataList().addAll((List<MarketProduct>)obj.getData_lists());
                        adapterDel.notifyDataSetChanged();
                        pageNumDel++;
                    }
                }
                // This runs on failure too, so the pull indicator always stops.
                pullToRefreshListViewDel.onRefreshComplete();
                break;
            case WEI_CATEGORY_GOODS_ADD_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj obj = (ResponseObj) msg.getObj();
                    if (obj != null && obj.getData_lists() != null && obj.getData_lists() != null) {
                        // The first page of the not-in-category list clears only its adapter; the
                        // selection maps are left as they are.
                        if (pageNumAdd == 1) {
                            adapterAdd.getDataList().clear();
                            if (obj.getTotal_results() != 0) {
                                totalNumAdd = obj.getTotal_results();
                                select_menu_view.getMenuView(1).setText("非本类商品(" + totalNumAdd + ")");
                            }
                        }
                        adapterAdd.getDataList().addAll((List<MarketProduct>) obj.getData_lists());
                        adapterAdd.notifyDataSetChanged();
                        pageNumAdd++;
                    }
                }
                pullToRefreshListViewAdd.onRefreshComplete();
                break;
            case SAVE_TASK_ID:
                if (msg.getIsSuccess()) {
                    ToastUtil.showCenterForBusiness(this, "保存成功");
                    Category category = (Category) msg.getObj();
                    // The count is stored as text; with 12 goods in the category this becomes
                    // "12". The Category returned in msg is used only for its notClass value.
                    editCategory.setCount(totalNumDel + "");
                    editCategory.setName(categoryEditTxt.getText().toString());
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_CATEGORY_NOT_CLASS_KEY, category.getNotClass())
                            .putExtra(EXTRA_EDIT_CATEGORY_KEY, editCategory));
                    finish();
                } else {
                    // Nothing was saved, so leaving still asks first.
                    hasModified = true;
                }
                break;
        }
        // Runs for every task id, after the switch.
        titleProgressBar.setVisibility(View.INVISIBLE);
        dismissProgressDialog();
    }

    private void initListView() {
        // Each list gets its own inflated empty view, so the two messages differ; the null parent
        // means no layout params are inherited.
        View emptyViewDel = LayoutInflater.from(this).inflate(R.layout.empty_listview_layout, null);
        ((ImageView) emptyViewDel.findViewById(R.id.empty_data_img)).setImageResource(R.drawable.weitao_upload_bg);
        ((TextView) emptyViewDel.findViewById(R.id.goods_btn_wait_shang)).setVisibility(View.GONE);
        ((TextView) emptyViewDel.findViewById(R.id.empty_data_txt)).setText("此分类暂无商品~");
        View emptyViewAdd = LayoutInflater.from(this).inflate(R.layout.empty_listview_layout, null);
        ((ImageView) emptyViewAdd.findViewById(R.id.empty_data_img)).setImageResource(R.drawable.weitao_upload_bg);
        ((TextView) emptyViewAdd.findViewById(R.id.goods_btn_wait_shang)).setVisibility(View.GONE);
        ((TextView) emptyViewAdd.findViewById(R.id.empty_data_txt)).setText("店铺所有商品已归入此类~");
        adapterDel = new CategoryGoodsAdapter(this, editCategory, 1);
        adapterAdd = new CategoryGoodsAdapter(this, editCategory, 2);
        // PULL_FROM_END means only pulling at the bottom triggers a refresh, which loads the next
        // page. A selector made from a null bitmap shows no press highlight, and a divider height
        // of 0 hides the divider.
        pullToRefreshListViewDel.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullToRefreshListViewDel.getRefreshableView().setSelector(new BitmapDrawable(getResources(), (Bitmap) null));
        pullToRefreshListViewDel.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.base_line_color)));
        pullToRefreshListViewDel.getRefreshableView().setDividerHeight(0);
        pullToRefreshListViewDel.getRefreshableView().setAdapter(adapterDel);
        pullToRefreshListViewDel.setEmptyView(emptyViewDel);
        pullToRefreshListViewDel.setOnRefreshListener(new CategoriesEditDelRefreshListener(this));

        pullToRefreshListViewAdd.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullToRefreshListViewAdd.getRefreshableView().setSelector(new BitmapDrawable(getResources(), (Bitmap) null));
        pullToRefreshListViewAdd.getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(R.color.base_line_color)));
        pullToRefreshListViewAdd.getRefreshableView().setDividerHeight(0);
        pullToRefreshListViewAdd.getRefreshableView().setAdapter(adapterAdd);
        pullToRefreshListViewAdd.setEmptyView(emptyViewAdd);
        pullToRefreshListViewAdd.setOnRefreshListener(new CategoriesEditAddRefreshListener(this));
        showProgressDialogCount();
        // Both first pages are requested together; each response ends in refreshUI under its own
        // task id.
        requestGoodsDel();
        requestGoodsAdd();
    }

    /**
     * Writes both labels unconditionally, even when a total is 0, unlike refreshUI.
     */
    private void updateSwitchMenu() {
        select_menu_view.getMenuView(0).setText("本类商品(" + totalNumDel + ")");
        select_menu_view.getMenuView(1).setText("非本类商品(" + totalNumAdd + ")");
    }

    final void requestGoodsDel() {
        titleProgressBar.setVisibility(View.VISIBLE);
        // Both lists use the same endpoint with the current page and the category id; the last
        // argument is "0" for the in-category list and "1" for the other list.
        GoodsRestUsage.weiCategoryGoods(this, WEI_CATEGORY_GOODS_DEL_TASK_ID, getIdentification(), pageNumDel, null, null, editCategory.getId(), "0");
    }

    final void requestGoodsAdd() {
        titleProgressBar.setVisibility(View.VISIBLE);
        GoodsRestUsage.weiCategoryGoods(this, WEI_CATEGORY_GOODS_ADD_TASK_ID, getIdentification(), pageNumAdd, null, null, editCategory.getId(), "1");
    }

    private void requestPushCategory(List<String> add_ids, List<String> del_ids) {
        // The save is sent only while no list load shows the title progress bar; otherwise the
        // click does nothing.
        if (titleProgressBar.getVisibility() != View.VISIBLE) {
            showProgressDialog();
            GoodsRestUsage.goodsPushCategory(this, SAVE_TASK_ID, getIdentification(), editCategory.getId(), add_ids, del_ids, categoryEditTxt.getText().toString());
        }
    }

    @Click
    public void saveClick() {
        // The name must be non-empty and at most 20 characters; a 21-character name only shows a
        // toast.
        if (Util.isEmpty(categoryEditTxt.getText().toString())) {
            ToastUtil.showCenterForBusiness(this, "请输入分类名称");
        } else if (categoryEditTxt.getText().toString().length() > 20) {
            ToastUtil.showCenterForBusiness(this, "最多20个字符");
        } else {
            // add_ids are newly added products and del_ids are originally present products that
            // were removed; products moved and then moved back appear in neither.
            List<String> add_ids = new ArrayList<String>();
            Iterator<String> keyIterator = selectedMap.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                add_ids.add(key);
            }
            List<String> del_ids = new ArrayList<String>();
            keyIterator = delSelectedMap.keySet().iterator();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                del_ids.add(key);
            }
            // The loading state is read before the request, because requestPushCategory skips
            // sending while loading. hasModified is cleared only when a request actually went out,
            // and refreshUI sets it again if the save fails.
            boolean loading = titleProgressBar.getVisibility() == View.VISIBLE;
            requestPushCategory(add_ids, del_ids);
            if (!loading) {
                hasModified = false;
            }
        }
    }

    @Override
    public void backClick(View view) {
        showCancelDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK on key-down always goes through showCancelDialog. Every key returns false without
        // reaching BaseActivity's onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            showCancelDialog();
        }
        return false;
    }

    private void showCancelDialog() {
        // Leaves without asking only when the name equals the loaded one and nothing was moved or
        // failed to save.
        if (categoryEditTxt.getText().toString().equals(classifyName) && !hasModified) {
            finish();
        } else {
            D.show(this, "退出此次编辑?", "如不保存直接退出, 将丢失当前操作结果", "确定", "取消", new CategoriesEditDialogListener(this));
        }
    }

    private void showAddAnim() {
        // Shows a "+1" bubble on the in-category tab; the runnable posted 500 ms later follows it.
        select_menu_view.showBubbleTip(0, " +1 ");
        select_menu_view.postDelayed(new CategoriesEditBubbleRunnable(this), 500);
    }

    @Override
    public void onBtnClicked(int type, MarketProduct marketProduct) {
        // Type 2 moves a product into the category, from the not-in list, and type 1 moves it out.
        hasModified = true;
        if (type == 2) {
            showAddAnim();
            // For a product that was present at load, removing it puts it in delSelectedMap and
            // moving it back takes it out again, so there is no net change. For a product that was
            // not present, adding it puts it in selectedMap, and type 1 removes it again.
            if (oldSelectedMap.containsKey(marketProduct.getWk_itemid())) {
                delSelectedMap.remove(marketProduct.getWk_itemid());
            } else {
                if (!selectedMap.containsKey(marketProduct.getWk_itemid())) {
                    selectedMap.put(marketProduct.getWk_itemid(), marketProduct);
                }
            }
            // Rebuilding the list puts the moved product first in the in-category list.
            List<MarketProduct> dataList = new ArrayList<MarketProduct>();
            dataList.add(marketProduct);
            dataList.addAll(adapterDel.getDataList());
            adapterDel.getDataList().clear();
            adapterDel.getDataList().addAll(dataList);
            adapterDel.notifyDataSetChanged();
            // The counters shift by one in opposite directions with no bounds check, and
            // updateSwitchMenu then shows the new values.
            totalNumDel++;
            totalNumAdd--;
        } else {
            if (type == 1) {
                if (oldSelectedMap.containsKey(marketProduct.getWk_itemid())) {
                    if (!delSelectedMap.containsKey(marketProduct.getWk_itemid())) {
                        delSelectedMap.put(marketProduct.getWk_itemid(), marketProduct);
                    }
                }
                if (selectedMap.containsKey(marketProduct.getWk_itemid())) {
                    selectedMap.remove(marketProduct.getWk_itemid());
                }
                // Rebuilding the list puts the moved product first in the not-in-category list.
                List<MarketProduct> dataList = new ArrayList<MarketProduct>();
                dataList.add(marketProduct);
                dataList.addAll(adapterAdd.getDataList());
                adapterAdd.getDataList().clear();
                adapterAdd.getDataList().addAll(dataList);
                adapterAdd.notifyDataSetChanged();
                totalNumDel--;
                totalNumAdd++;
            }
        }
        updateSwitchMenu();
    }
}
