/*
 * Lets the seller reorder one category's goods by dragging and save the new order. initUI shows a
 * tip dialog unless the stored "custom_goods_sort" flag is true, binds the adapter and requests
 * the first page. refreshUI handles each task: goods pages (1001) replace or extend the list, and
 * a successful save (1002) shows a toast and closes. Saving sends each item id with its list
 * position as its sort value. Back asks for confirmation only when the adapter reports edits.
 */
package com.hs.yjseller.market;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CategoriesGoodsSortAdapter;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.UserSimpleDB;
import com.hs.yjseller.entities.Category;
import com.hs.yjseller.entities.GoodSetGoodsAttr;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.Model.Attribution;
import com.hs.yjseller.entities.Model.GoodsAttr;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.D;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.TipDialog;
import com.hs.yjseller.view.dragsortlistview.DragSortListView;

import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class CategoriesGoodsSortActivity
  extends BaseActivity
{
  @ViewById
  Button backBtn;
  @ViewById
  DragSortListView dragSortListView;
  @ViewById
  Button rightBtn;
  /**
   * Injected from the "sortCategory" extra. requestGoods dereferences it without a check, so the
   * activity must be started with a non-null Category.
   */
  @Extra
  Category sortCategory;
  @ViewById
  ProgressBar titleProgressBar;
  @ViewById
  TextView titleTxtView;
  /**
   * refreshUI, requestGoods and saveCommission use the literals 1001 and 1002 directly, so
   * changing these constants alone changes no behaviour.
   */
  private final int WEI_CATEGORY_GOODS_TASK_ID = 1001;
  private final int SAVE_TASK_ID = 1002;
  /**
   * Created in initListView. refreshUI, saveCommission and back all use it, so they depend on
   * initUI having run first.
   */
  CategoriesGoodsSortAdapter adapter;
  
  public static void startActivity(Context context, Category category)
  {
    CategoriesGoodsSortActivity_.intent(context).extra("sortCategory", category).start();
  }
  
  public void initUI()
  {
    this.titleTxtView.setText("自定义排序");
    this.rightBtn.setText("保存");
    this.backBtn.setText("取消");
    this.rightBtn.setVisibility(Button.VISIBLE);
    if (!UserSimpleDB.getUserBooleanFalse(this, "custom_goods_sort"))
    {
      TipDialog tipDialog = new TipDialog(this, new GoodsSortDismissListener(this));
      tipDialog.setText("按住并拖动商品至任意位置，保存后，买家将看到自定义的商品排序");
      tipDialog.setImage(R.drawable.categories_goods_sort_activity_tip_dialog);
      tipDialog.show();
    }
    initListView();
  }
  
  public void refreshUI(int taskId, MSG msg)
  {
    super.refreshUI(taskId, msg);
    switch (taskId)
    {
    case 1001:
      if (msg.getIsSuccess())
      {
        ResponseObj responseObj = (ResponseObj)msg.getObj();
        if ((responseObj != null) && (responseObj.getData_lists() != null))
        {
          // When pageNum is 1 the old rows are dropped; later pages append. pageNum advances only
          // when data_lists is non-null, so a failed or empty response leaves it unchanged and the
          // next request asks for the same page again. Example: page 1 succeeds, pageNum becomes
          // 2, and a scroll-triggered request then asks for page 2.
          if (this.pageNum == 1) {
            this.adapter.getDataList().clear();
          }
          this.adapter.getDataList().addAll(responseObj.getData_lists());
          this.adapter.notifyDataSetChanged();
          this.pageNum += 1;
        }
      }
      break;
    case 1002:
      if (msg.getIsSuccess())
      {
        ToastUtil.showCenterForBusiness(this, "保存成功");
        finish();
      }
      break;
    default:
      break;
    }
    // Reached for every task id and for failures too, so the spinner and progress dialog are
    // always hidden. A failed save leaves the activity open for another try.
    this.titleProgressBar.setVisibility(View.INVISIBLE);
    dismissProgressDialog();
  }
  
  private void initListView()
  {
    this.adapter = new CategoriesGoodsSortAdapter(this);
    this.dragSortListView.setAdapter(this.adapter);
    this.dragSortListView.setOnScrollListener(new GoodsSortScrollListener(this));
    requestGoods();
  }
  
  final void requestGoods()
  {
    this.titleProgressBar.setVisibility(View.VISIBLE);
    String categoryId;
    String topFlag;
    String recommendFlag;
    // Categories without an id are the built-in "recommended" and "pinned" groups
    if (!Util.isEmpty(this.sortCategory.getId()))
    {
      categoryId = this.sortCategory.getId();
      topFlag = null;
      recommendFlag = null;
    }
    else if ("店长推荐".equals(this.sortCategory.getName()))
    {
      recommendFlag = "1";
      categoryId = null;
      topFlag = null;
    }
    else if ("置顶商品".equals(this.sortCategory.getName()))
    {
      topFlag = "1";
      categoryId = null;
      recommendFlag = null;
    }
    else
    {
      categoryId = null;
      topFlag = null;
      recommendFlag = null;
    }
    // At most one of categoryId, recommendFlag and topFlag is non-null; an id-less category with
    // an unrecognised name sends none. Goods come back ordered by "sort" descending, one page per
    // call at the current pageNum.
    GoodsRestUsage.weiCategoryGoodsNoCategoryId(this, 1001, getIdentification(), this.pageNum, recommendFlag, topFlag, "sort", categoryId, "DESC", null, null, null, null);
  }
  
  /**
   * The adapter's current order becomes the saved order, with each index sent as a string.
   * Example: rows dragged to [C, A, B] send ids [C, A, B] with sort ["0", "1", "2"]. The shop id
   * is taken from the application's current shop.
   */
  private void saveCommission()
  {
    showProgressDialog();
    GoodsAttr goodsAttr = new GoodsAttr();
    Attribution attribution = new Attribution();
    ArrayList<String> itemIds = new ArrayList<String>();
    ArrayList sortIndexes = new ArrayList();
    for (int i = 0; i < this.adapter.getDataList().size(); i++)
    {
      itemIds.add(this.adapter.getDataList().get(i).getWk_itemid());
      sortIndexes.add("" + i);
    }
    attribution.setSort(sortIndexes);
    goodsAttr.setId(itemIds);
    goodsAttr.setAttr(attribution);
    GoodSetGoodsAttr setGoodsAttr = new GoodSetGoodsAttr();
    setGoodsAttr.setShop_id(VkerApplication.getInstance().getShop().getShop_id());
    setGoodsAttr.setGoods_attr(goodsAttr);
    GoodsRestUsage.setGoodsArraySort(1002, getIdentification(), this, setGoodsAttr);
  }
  
  @Click
  public void saveClick()
  {
    saveCommission();
  }
  
  private void showRevocationDialog()
  {
    D.showCustom(this, "退出此次编辑？", "如不保存直接退出，将丢失当前操作结果", getString(com.hs.yjseller.R.string.clear_chat_cancel), getString(com.hs.yjseller.R.string.clear_chat_confirm), new GoodsSortDialogListener(this));
  }
  
  public void backClick(View view)
  {
    back();
  }
  
  /**
   * adapter.isEdit decides whether unsaved reordering exists. When it is false the activity closes
   * without asking.
   */
  private void back()
  {
    if (this.adapter.isEdit()) {
      showRevocationDialog();
    } else {
      finish();
    }
  }
  
  public boolean dispatchKeyEvent(KeyEvent event)
  {
    // Every Back key-down is consumed here before normal dispatch, so it always goes through
    // back() and never reaches onKeyDown or onBackPressed.
    if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK))
    {
      back();
      return true;
    }
    return super.dispatchKeyEvent(event);
  }
}
