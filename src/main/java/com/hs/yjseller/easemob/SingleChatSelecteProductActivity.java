/*
 * Lets the user pick products from their own paged product list, or through a search screen, and
 * returns them to the caller as a list under SEND_PRODUCT_KEY. initUI sets up the list and
 * adapter. requestProduct asks for page page_num, and refreshUI appends the reply, clearing old
 * rows when page_num is 1, then advances page_num. The adapter reports selection changes through
 * selectedCount, which enables and labels the send button. The send button or a search result ends
 * the screen with RESULT_OK.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.SelectedProductAdapter;
import com.hs.yjseller.adapters.SelectedProductAdapter.OnCheckBoxCLicker;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.market.SearchSelectGoodsActivity;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

import java.io.Serializable;
import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class SingleChatSelecteProductActivity extends BaseActivity implements SelectedProductAdapter.OnCheckBoxCLicker {

    /**
     * Intent extra key under which the caller receives an ArrayList of MarketProduct, from both
     * the send button and the search-result path.
     */
    public static final String SEND_PRODUCT_KEY = "sendProductKey";
    private final int QUERY_WEICUSTOMER_PRODUCT_TASK_ID = 1001;
    private final int SEARCH_GOODS_REQUEST_CODE = 101;
    @ViewById
    PullToRefreshSwipeMenuListView pullToRefreshListView;
    @ViewById
    TextView rightBtn;
    /**
     * Next page to request, starting at 1; refreshUI increments it only after a successful reply
     * with a non-null data list, so after a failed load the next request asks for the same page.
     */
    int page_num = 1;

    /**
     * Launches through the subclass's intent builder so the result comes back to context under
     * requestCode.
     */
    public static void startActivityForResult(Context context, int requestCode) {
        SingleChatSelecteProductActivity_.intent(context).startForResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SEARCH_GOODS_REQUEST_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    // The search screen returns one product; wrapping it in a one-element list
                    // gives the caller the same extra type as the send button.
                    MarketProduct marketProduct = (MarketProduct) data.getSerializableExtra("marketProduct");
                    ArrayList<MarketProduct> list = new ArrayList<>();
                    list.add(marketProduct);
                    setResult(RESULT_OK, new Intent().putExtra(SEND_PRODUCT_KEY, list));
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initUI() {
        // The send button starts disabled and dimmed; selectedCount enables it once the adapter
        // reports a selection.
        rightBtn.setClickable(false);
        rightBtn.setAlpha(0.6f);
        rightBtn.setText("发送");
        rightBtn.setVisibility(View.VISIBLE);
        SelectedProductAdapter adapter = new SelectedProductAdapter(this);
        adapter.setOnClickItem(this);

        pullToRefreshListView.getRefreshableView().setDivider(new ColorDrawable(Color.TRANSPARENT));
        pullToRefreshListView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
        // BOTH enables pulling at both ends of the list, and one listener object is registered for
        // the refreshes.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.getRefreshableView().setAdapter(adapter);
        pullToRefreshListView.setOnRefreshListener(new SelectProductRefreshListener(this));
        pullToRefreshListView.setTopRefreshing();
        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "pv", "view");
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case QUERY_WEICUSTOMER_PRODUCT_TASK_ID:
                if (msg.getIsSuccess()){
                    ResponseObj obj = (ResponseObj) msg.getObj();
                    SelectedProductAdapter adapter = (SelectedProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
                    if (obj != null && obj.getData_lists() != null){
                        // Page 1 replaces the list: old rows and the adapter's selection are
                        // dropped before the new rows are added, so a stale selection cannot be
                        // sent.
                        if (page_num == 1) {
                            adapter.getDataList().clear();
                            adapter.cleanSeletedMap();
                        }
                        adapter.getDataList().addAll(obj.getData_lists());
                        adapter.notifyDataSetChanged();
                        page_num++;
                    }
                }
                // Runs whether or not the request succeeded, so the pull indicator always stops.
                pullToRefreshListView.onRefreshComplete();
                break;
        }
        // Dismisses the progress dialog for every task id, not only the product query.
        dismissProgressDialog();
    }

    final void requestProduct() {
        // Sends page_num as a string; the reply arrives in refreshUI under
        // QUERY_WEICUSTOMER_PRODUCT_TASK_ID.
        GoodsRestUsage.queryOwnProduct(QUERY_WEICUSTOMER_PRODUCT_TASK_ID, getIdentification(), this, "id", ""+page_num);
    }

    @Click
    void common_toplayout_left() {
        finish();
        overridePendingTransition(R.anim.alpha_enter, R.anim.push_down_out_p);
    }

    @Click
    void rightBtn() {

        IStatistics.getInstance(this).pageStatistic(VkerApplication.getInstance().getPageName(), "send", "tap");
        SelectedProductAdapter adapter = (SelectedProductAdapter) pullToRefreshListView.getRefreshableView().getBaseAdapter();
        // The cast requires the adapter's selected list to be Serializable; otherwise the cast
        // throws a ClassCastException.
        setResult(RESULT_OK, new Intent().putExtra(SEND_PRODUCT_KEY, (Serializable) adapter.getSelectedList()));
        finish();
    }

    @Click
    public void searchClick() {
        SearchSelectGoodsActivity.startActivitySelectGoods(this, SEARCH_GOODS_REQUEST_CODE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                // Back-key down is consumed here and routed to the same close path as the top-left
                // button, so the exit animation applies; other key actions fall through to super.
                case KeyEvent.KEYCODE_BACK:
                    common_toplayout_left();
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void selectedCount(int count) {
        // Example: 0 disables and dims the button with the plain label; 5 enables it with "(5)"
        // appended; 99 or more shows N instead of the number.
        if (count <= 0) {
            rightBtn.setClickable(false);
            rightBtn.setAlpha(0.6f);
            rightBtn.setText("发送");
        } else if (count > 0 && count < 99) {
            rightBtn.setClickable(true);
            rightBtn.setAlpha(1f);
            rightBtn.setText("发送" + "(" + count + ")");
        } else {
            rightBtn.setClickable(true);
            rightBtn.setAlpha(1f);
            rightBtn.setText("发送(N)");
        }
    }
}
