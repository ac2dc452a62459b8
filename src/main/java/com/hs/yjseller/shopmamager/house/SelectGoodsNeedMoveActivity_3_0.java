/*
 * Shows the items of a source shop in a pull-to-refresh list that loads from both ends, lets the
 * user select items, and submits the selected items' auction ids to create a move task. getExtra
 * reads the launch extras before initViews, because the title, shop id, shelves flag and start
 * flag are used while the views and the empty view are built. List replies arrive in refreshUI
 * under GET_GOODS_LIST_TASK_ID, which adds them to the adapter and advances pageNum. The task
 * reply under START_MOVE_HOUSE_TASK_ID saves move flags to user storage and hands off to
 * StartGoodsNeedMoveActivity. pageNum, requestProduct and startStoresMoveClick have package
 * access, so the listener classes in this package can reach them.
 */
package com.hs.yjseller.shopmamager.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.MoveHouseSelectGoodsAdapter;
import com.hs.yjseller.adapters.MoveHouseSelectGoodsAdapter.OnCheckBoxCLicker;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.UserSimpleDB;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.ResponseTaobaoItemObject;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsNeedMoveActivity_3_0 extends BaseActivity implements
        OnCheckBoxCLicker {
    private Button closeBtn;
    private String title;
    private TextView titleTxtView;
    private TextView layout_title_right_img;

    /**
     * Page index sent with each list request. It only advances after a successful, non-empty page,
     * and a reply that arrives while it equals 1 clears the list first.
     */
    int pageNum = 0;

    private MoveHouseSelectGoodsAdapter adapter = null;

    private final int GET_GOODS_LIST_TASK_ID = 1001;
    private final int START_MOVE_HOUSE_TASK_ID = 1002;

    private ProgressBar titleProgressBar;
    private String shop_id;
    private String shelves;
    private Button rightBtn;
    private View emptyRelay;

    /**
     * Written only by the five-argument startActivity. The four-argument one leaves it out, so
     * isFromStart stays false.
     */
    public static final String IS_FROM_START_EXTRA = "fromStart";
    private boolean isFromStart;

    private static final String EXTRA_TITLE_KEY = "title";
    public static final String SHOP_ID_EXTRA = "shop_id";
    public static final String SHELVES_EXTRA = "shelves";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_goods_need_move_3_0);
        // Must run before initViews, which uses title and isFromStart.
        getExtra();
        initViews();
    }

    private void initViews() {
        topLeft = (TextView) findViewById(R.id.layout_title_left_title);
        topTitle = (TextView) findViewById(R.id.layout_title_center_title);
        topRight = (TextView) findViewById(R.id.layout_title_right_title);

        layout_title_right_img = (TextView) findViewById(R.id.layout_title_right_img);

        titleProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        closeBtn = (Button) findViewById(R.id.bt_close_title);
        rightBtn = (Button) findViewById(R.id.dbdetail_banner_btn);
        titleTxtView = (TextView) findViewById(R.id.tv_title);
        pullToRefreshListView = (PullToRefreshSwipeMenuListView) findViewById(R.id.chose_goods_need_move_listview);
        closeBtn.setOnClickListener(new SelectGoodsCloseClickListener(this));
        rightBtn.setOnClickListener(new SelectGoodsStartMoveClickListener(this));
        titleTxtView.setText(title);
        rightBtn.setText("开始搬家");
        // The selection-count badge stays hidden until selectedCount shows it.
        layout_title_right_img.setVisibility(View.GONE);
        initListView();
        initEmptyView();
        pullToRefreshListView.setTopRefreshing();
    }

    private void getExtra() {
        // Any missing key leaves its field null, or false for isFromStart.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey(EXTRA_TITLE_KEY)) {
                title = bundle.getString(EXTRA_TITLE_KEY);
            }
            if (bundle.containsKey(SHOP_ID_EXTRA)) {
                shop_id = bundle.getString(SHOP_ID_EXTRA);
            }
            if (bundle.containsKey(SHELVES_EXTRA)) {
                shelves = bundle.getString(SHELVES_EXTRA);
            }
            if (bundle.containsKey(IS_FROM_START_EXTRA)) {
                isFromStart = bundle.getBoolean(IS_FROM_START_EXTRA);
            }
        }
    }

    /**
     * Launches without the start flag, so an empty list shows the "no items in your shop" text;
     * the overload below adds the flag.
     */
    public static void startActivity(Context context, String title, String shop_id, String shelves) {
        Intent intent = new Intent(context, SelectGoodsNeedMoveActivity_3_0.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE_KEY, title);
        bundle.putString(SHOP_ID_EXTRA, shop_id);
        bundle.putString(SHELVES_EXTRA, shelves);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }public static void startActivity(Context context, String title, String shop_id, String shelves, boolean isFromHome) {
        Intent intent = new Intent(context, SelectGoodsNeedMoveActivity_3_0.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE_KEY, title);
        bundle.putString(SHOP_ID_EXTRA, shop_id);
        bundle.putString(SHELVES_EXTRA, shelves);
        bundle.putBoolean(IS_FROM_START_EXTRA, isFromHome);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void switchEmptyView() {
        // Counts the adapter's rows directly, so both a failed load and an empty page leave the
        // empty view showing when nothing was loaded before.
        int count = ((MoveHouseSelectGoodsAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter()).getCount();
        if (count == 0) {
            // With no items there is nothing to move, so the start button is hidden.
            rightBtn.setVisibility(View.GONE);
            // Sizes the empty view to the list's current height so that it fills the list area.
            emptyRelay.getLayoutParams().height = pullToRefreshListView.getHeight();
            emptyRelay.setVisibility(View.VISIBLE);
        } else {
            rightBtn.setVisibility(View.VISIBLE);
            emptyRelay.setVisibility(View.GONE);
        }
    }

    private void initEmptyView() {
        emptyRelay = LayoutInflater.from(this).inflate(R.layout.dbitems_empty_view, null);
        // The view is registered with the list and then hidden at the end of this method; from
        // then on switchEmptyView sets its visibility.
        pullToRefreshListView.setEmptyView(emptyRelay);
        TextView noDataTxtView = (TextView) emptyRelay.findViewById(R.id.dbitems_empty_txtview);
        Button emptyBtn = (Button) emptyRelay.findViewById(R.id.dbitems_empty_btn);
        Drawable drawable = getResources().getDrawable(R.drawable.image_default);
        noDataTxtView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null); //设置顶部图标
        // Picks the empty text: started from the start screen means every item of that shop has
        // already been moved, otherwise the shop has no items.
        if (isFromStart)
            noDataTxtView.setText("萌主,此淘宝店铺中的商品已经全部搬家了哦!");
        else
            noDataTxtView.setText("萌主,您的店铺中没有商品哦!");
        emptyBtn.setText("搬另一家");

        emptyBtn.setOnClickListener(new SelectGoodsAnotherShopClickListener(this));
        emptyRelay.setVisibility(View.GONE);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case GET_GOODS_LIST_TASK_ID:
                if (msg.getIsSuccess()) {
                    L.wd("selected goods result data:" + msg.getObj());
                    List<ResponseTaobaoItemObject> list = (List<ResponseTaobaoItemObject>) msg.getObj();
                    // A null or empty page leaves the data and pageNum unchanged, which also stops
                    // pageNum from running past the last page.
                    if (list != null && list.size() > 0) {
                        // Example: a reply that arrives with pageNum 0 is appended and pageNum
                        // becomes 1. The next reply that arrives while pageNum is 1 replaces the
                        // list and clears the selection.
                        if (pageNum == 1) {
                            adapter.getDataList().clear();
                            adapter.cleanSeletedMap();
                            // Resets the badge along with the cleared selection map, so the title
                            // count matches the new list.
                            selectedCount(0);
                        }
                        adapter.getDataList().addAll(list);
                        adapter.notifyDataSetChanged();
                        pageNum++;
                    }
                }
                // Runs whatever the result, so the pull indicator always stops and the empty state
                // is rechecked.
                pullToRefreshListView.onRefreshComplete();

                switchEmptyView();
                break;
            case START_MOVE_HOUSE_TASK_ID:
                if (msg.getIsSuccess()) {
                    // These three keys are written only after the server accepts the task. The ""
                    // + shop_id concatenation stores the text "null" if no shop id was passed.
                    UserSimpleDB.saveUserString(this, "move_house_id","true");
                    UserSimpleDB.saveUserString(this, "move_all_id","false");
                    UserSimpleDB.saveUserString(this, "taobao_id","" + shop_id);
                    StartGoodsNeedMoveActivity.startActivity(this);
                    // On failure the screen stays open with its selection intact, and this method
                    // shows nothing.
                    finish();
                }
                break;
        }
        // Runs for every task. List loads never show the dialog, so this only matters after
        // startStoresMoveClick.
        dismissProgressDialog();
    }

    @SuppressWarnings("deprecation")
    private void initListView() {
        adapter = new MoveHouseSelectGoodsAdapter(this);
        adapter.setOnClickItem(this);

        // A transparent 3-pixel divider separates the rows without drawing a line.
        pullToRefreshListView.getRefreshableView().setDivider(
                new ColorDrawable(0x0));
        pullToRefreshListView.getRefreshableView().setDividerHeight(3);
        pullToRefreshListView.getRefreshableView().setCacheColorHint(0x0);
        pullToRefreshListView.getRefreshableView().setAdapter(adapter);
        // Enables pulling at both the top and the bottom.
        pullToRefreshListView.setMode(Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(new SelectGoodsRefreshListener(this));
    }

    final void requestProduct() {
        // The shop id comes from the launch extras, and the page is sent as text, e.g. "0" on the
        // first request.
        GoodsRestUsage.getNeedMoveGoodsListFromTaobao_2_0(this, GET_GOODS_LIST_TASK_ID, getIdentification(), shop_id, pageNum + "");

    }

    final void startStoresMoveClick() {
        ArrayList<String> list = new ArrayList<>();
        // Item ids are collected in the adapter's selection order.
        for (ResponseTaobaoItemObject item : adapter.getSelectedList()) {
            list.add(item.getAuctionId());
        }
        // With nothing selected, a toast is shown and neither the dialog nor the request is
        // started.
        if (list.size() <= 0) {
            ToastUtil.showCenterForBusiness(this, "请选择要搬家的商品");
            return;
        }
        showProgressDialog();
        // shelves is forwarded exactly as it came in the extras, so it is null when the launcher
        // omitted it.
        GoodsRestUsage.createMoveHouseTaskList(this, START_MOVE_HOUSE_TASK_ID, getIdentification(), shop_id, list,shelves);
    }

    private PullToRefreshSwipeMenuListView pullToRefreshListView;

    private void back() {
        finish();
    }

    @Override
    public void backClick(View v) {
        back();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down is intercepted: the back key-down closes the screen and is consumed, and
        // every other event goes to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    back();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void selectedCount(int count) {
        if (count <= 0) {//选中数量小于等于0时，则隐藏数量红点提示图标
            layout_title_right_img.setVisibility(View.INVISIBLE);
        } else if (count > 0 && count < 99) {
            layout_title_right_img.setText("" + count);
            layout_title_right_img.setVisibility(View.VISIBLE);
        } else {
            layout_title_right_img.setText("99+");
            layout_title_right_img.setVisibility(View.VISIBLE);
        }
    }
}
