/*
 * Lets the seller pick goods to move from a paged pull-to-refresh list, then starts a move task
 * for the picked ones. A pull calls requestProduct, and its reply comes back through refreshUI,
 * which fills the adapter and advances pageNum. Tapping a row toggles that product's clicked flag
 * and updates the count badge in the title bar. startStoresMoveClick sends the ids of all clicked
 * products; a successful reply opens StartGoodsNeedMoveActivity and closes this screen. The views
 * and the title extra are bound by the subclass SelectGoodsNeedMoveActivity_, so the screen is
 * launched through that subclass.
 */
package com.hs.yjseller.shopmamager.house;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.MoveHouseSelectGoodsAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.entities.SelectedProduct;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsNeedMoveActivity extends BaseActivity implements AdapterView.OnItemClickListener{


    /**
     * Filled from the "title" intent extra by SelectGoodsNeedMoveActivity_ before initUI puts it
     * in the title bar.
     */
    String title;
    Button closeBtn;
    TextView titleTxtView;
    Button rightBtn;
    TextView layout_title_right_img;
    PullToRefreshSwipeMenuListView pullToRefreshListView;
    ProgressBar titleProgressBar;



    /**
     * Next page to load. It is reset to 1 on a pull-down refresh and goes up by one after each
     * list response that brought a list, so a failed request asks for the same page again.
     */
    int pageNum = 1;
    private static final String EXTRA_TITLE_KEY = "title";

    /**
     * Created in initListView and set on the list; refreshUI reads it back from the list view
     * before changing its data.
     */
    MoveHouseSelectGoodsAdapter adapter = null;

    /**
     * Ids passed with each request and matched in refreshUI, so the list reply can be told apart
     * from the move-task reply.
     */
    private final int GET_GOODS_LIST_TASK_ID = 1001;
    private final int START_MOVE_HOUSE_TASK_ID = 1002;


    private void back() {
        finish();
    }

    public void closeClick() {
        finish();
    }

    @Override
    public void backClick(View view) {
        back();
    }


    /**
     * Consumes only the back key's ACTION_DOWN, which closes the screen through back(). The
     * matching ACTION_UP and all other keys go to the default dispatch.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isFinishEventSlef = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK: {
                    back();
                    isFinishEventSlef = true;
                    break;
                }
            }
        }
        if (!isFinishEventSlef) {
            isFinishEventSlef = super.dispatchKeyEvent(event);
        }
        return isFinishEventSlef;
    }

    private void initEmptyView() {
        // Inflated without a parent and given to the list as the view shown while the adapter is
        // empty. The secondary top line is hidden, so only the icon and the message show.
        View empty = LayoutInflater.from(this).inflate(R.layout.com_listview_empty, null);
        pullToRefreshListView.setEmptyView(empty);
        TextView textView = (TextView) (empty.findViewById(R.id.com_empty_txtV));
        Drawable topDrawable = getResources().getDrawable(R.drawable.nodate);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
        textView.setText("没有需要搬家的商品哦!");
        empty.findViewById(R.id.com_first_top_txt_tv).setVisibility(View.GONE);
    }

    private void initListView() {
        adapter = new MoveHouseSelectGoodsAdapter(this);
        pullToRefreshListView.getRefreshableView().setOnItemClickListener(this);
        pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(0x00000000));  // 去掉分割线
        pullToRefreshListView.getRefreshableView().setDividerHeight(3); // 设置分割线高度
        pullToRefreshListView.getRefreshableView().setCacheColorHint(0x00000000);  //去黑屏
        pullToRefreshListView.getRefreshableView().setAdapter(adapter);
        // BOTH turns on pull-down (header) and pull-up (footer) refresh, which the listener below
        // tells apart with isHeaderShown.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshBase refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy()
                        .setLastUpdatedLabel(label);
                // A header pull restarts at page 1, so refreshUI clears the old rows. A footer
                // pull asks for the current pageNum, which after a successful load is already the
                // next page.
                if (refreshView.isHeaderShown()) {
                    pageNum = 1;
                    requestProduct();
                } else {
                    requestProduct();
                }
            }
        });
    }

    @Override
    public void initUI() {
        titleTxtView.setText(title);
        layout_title_right_img.setVisibility(View.GONE);
        initListView();
        initEmptyView();
        pullToRefreshListView.setTopRefreshing();
    }

    /**
     * The request asks for page pageNum, and refreshUI clears the list when that page is 1.
     */
    final void requestProduct() {
        // Asks the server only for the listed product fields and sends the page number as a
        // string. The reply arrives later in refreshUI under GET_GOODS_LIST_TASK_ID.
        GoodsRestUsage.getNeedMoveGoodsList(this, GET_GOODS_LIST_TASK_ID, this.getIdentification(), "title,index_image,stock,sales_num,num_iid", pageNum + "");
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Shifts the list position down by one to get the adapter index: a tap reported at
        // position 1 toggles data item 0.
        position = position - 1;
        adapter.getItem(position).setClicked(!adapter.getItem(position).isClicked());
        L.wd("onItemClick position:" + position);
        adapter.notifyDataSetChanged();
        int hasClickedNum = 0;
        for (SelectedProduct product : adapter.getDataList()) {
            if (product.isClicked()) {
                hasClickedNum++;
            }
        }
        if (hasClickedNum > 0) {
            // Counts above 100 show as "N": 100 selected shows "100", and 101 shows "N".
            layout_title_right_img.setText("" + (hasClickedNum > 100 ? "N" : hasClickedNum));
            layout_title_right_img.setVisibility(View.VISIBLE);
        } else {
            layout_title_right_img.setVisibility(View.GONE);
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case GET_GOODS_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    ResponseObj responseObj = (ResponseObj) msg.getObj();

                    List tempSelectedProducts = new ArrayList<>();
                    SelectedProduct p = new SelectedProduct();
                    p.setTitle("加厚羊毛被冬天被子 冬被加厚保暖棉被芯单双人 学生秋冬被子特价");
                    p.setIndex_img("http://img04.taobaocdn.com/bao/uploaded/i4/TB1iKHZGFXXXXbfXFXXXXXXXXXX_!!0-item_pic.jpg");
                    p.setStock("1246");
                    p.setSales_num("0");
                    p.setId("44997734212");
                    tempSelectedProducts.add(p);

                    SelectedProduct p1 = new SelectedProduct();
                    p1.setTitle("包邮正品三阶四阶魔方专业3阶4阶玩具比赛专用顺滑魔方套装");
                    p1.setIndex_img("http://img03.taobaocdn.com/bao/uploaded/i3/TB1gwJeHFXXXXbuXFXXXXXXXXXX_!!0-item_pic.jpg");
                    p1.setStock("787");
                    p1.setSales_num("33");
                    p1.setId("45062284404");

                    tempSelectedProducts.add(p1);

                    responseObj.setData_lists(tempSelectedProducts);


                    // Takes the adapter from the list view, so the rows added below go to the
                    // adapter the list is showing.
                    adapter = (MoveHouseSelectGoodsAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
                    if (responseObj != null && responseObj.getData_lists() != null) {
                        // A page-1 reply replaces the rows, and later pages are appended. pageNum
                        // moves on only here: after page 1 loads it becomes 2, and the next
                        // pull-up asks for page 2.
                        if (pageNum == 1) {
                            adapter.getDataList().clear();
                        }
                        L.wd("goodslist count:" + responseObj.getData_lists().size());
                        adapter.getDataList().addAll(responseObj.getData_lists());
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    }
                } else {
                    // On failure the list and pageNum are left as they are.
                    ToastUtil.showCenter(this, "没有可搬家的商品哦");
                }
                // Runs after success and after failure, so the pull indicator stops either way.
                pullToRefreshListView.onRefreshComplete();
                break;
            case START_MOVE_HOUSE_TASK_ID:
                L.wd("msg : " + msg.getIsSuccess());
                if (msg.getIsSuccess()) {
                    StartGoodsNeedMoveActivity.startActivity(this);
                    this.finish();
                }
                break;
        }
        // Closes the dialog shown by startStoresMoveClick; it is reached for both task ids.
        dismissProgressDialog();
    }


    /**
     * Collects the ids of all clicked products and asks the server to create move tasks for them.
     * With none selected it only shows a toast and sends nothing. The progress dialog shown here
     * is dismissed in refreshUI.
     */
    public void startStoresMoveClick() {
        ArrayList<String> selectNumList = new ArrayList<>();
        for (SelectedProduct product : adapter.getDataList()) {
            if (product.isClicked()) {
                selectNumList.add(product.getId());
            }
        }
        if (selectNumList.size() <= 0) {
            ToastUtil.show(this, "请选择要搬家的商品");
            return;
        }
        showProgressDialog();
        GoodsRestUsage.createMoveHouseTaskList(this, START_MOVE_HOUSE_TASK_ID, this.getIdentification(), selectNumList);
    }

    /**
     * Launches through SelectGoodsNeedMoveActivity_, which binds the views and copies the "title"
     * extra (EXTRA_TITLE_KEY, the same key as its TITLE_EXTRA) into the title field.
     */
    public static void startActivity(Context context, String title) {
        SelectGoodsNeedMoveActivity_.intent(context).extra(EXTRA_TITLE_KEY, title).start();
    }
}
