/*
 * Lets the user search their own shelved goods by keyword and pick one. A search action on the
 * keyboard stores the trimmed keyword, resets pageNum to 1 and sends requestGoods. Pulling from
 * the end of the list calls requestGoods again with the current pageNum. refreshUI replaces the
 * list for page 1 and appends for later pages, advancing pageNum only after a successful reply, so
 * a failed page is asked for again on the next pull. Tapping a row returns that product as the
 * result and finishes.
 */
package com.hs.yjseller.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.SelectedProductAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResponseObj;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.view.ISwipeMenuListview.SwipeMenuListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSwipeMenuListView;

/** Searches the user's own goods on the shelves by title; the tapped product goes back under "marketProduct". */
public class SearchSelectGoodsActivity extends BaseActivity implements TextView.OnEditorActionListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<SwipeMenuListView> {
    /**
     * refreshUI matches this id to pick out the reply to requestGoods from other replies.
     */
    private static final int SEARCH_GOODS_TASK_ID = 1001;
    private EditText searchEdit;
    private PullToRefreshSwipeMenuListView listView;
    private SelectedProductAdapter adapter;
    private String keyWord;
    /**
     * Number of the next page to request; while it is 1, the next successful reply replaces the
     * list instead of appending to it.
     */
    private int pageNum = 1;

    public static void startActivitySelectGoods(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SearchSelectGoodsActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_select_goods);
        searchEdit = (EditText) findViewById(R.id.search_select_goods_edit);
        searchEdit.setOnEditorActionListener(this);
        // The activity is the click listener, and its onClick finishes on this cancel button.
        findViewById(R.id.search_select_goods_cancel).setOnClickListener(this);
        listView = (PullToRefreshSwipeMenuListView) findViewById(R.id.search_select_goods_list);
        adapter = new SelectedProductAdapter(this).setMutilCheck(false);
        listView.getRefreshableView().setAdapter(adapter);
        listView.getRefreshableView().setOnItemClickListener(this);
        // Only pull-from-end is enabled, so a pull always loads the next page and never reloads
        // page 1.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Empty or whitespace-only input is ignored, and returning false leaves the action to the
        // editor's default handling. For example "  tea " searches for "tea".
        if (actionId == EditorInfo.IME_ACTION_SEARCH && searchEdit.getText().toString().trim().length() > 0) {
            keyWord = searchEdit.getText().toString().trim();
            pageNum = 1;
            showProgressDialog();
            requestGoods();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
        requestGoods();
    }

    private void requestGoods() {
        // The page is sent as a decimal string, for example 2 becomes "2".
        GoodsRestUsage.queryWeiCustomerShelvesProductKeyWord(SEARCH_GOODS_TASK_ID, getIdentification(), this, keyWord, pageNum + "");
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId == SEARCH_GOODS_TASK_ID) {
            ResponseObj obj = (ResponseObj) msg.getObj();
            if (msg.getIsSuccess() && obj != null && obj.getData_lists() != null) {
                // Trace: after a search pageNum is 1, so the list is cleared, filled and pageNum
                // becomes 2; a pull then appends page 2 and makes it 3.
                if (pageNum == 1) {
                    adapter.getDataList().clear();
                }
                adapter.getDataList().addAll(obj.getData_lists());
                adapter.notifyDataSetChanged();
                pageNum++;
            }
            // This runs on failure as well, so the pull indicator and the progress dialog are
            // always taken down.
            listView.onRefreshComplete();
            dismissProgressDialog();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count header rows, so the header count is subtracted to get the adapter
        // index.
        MarketProduct product = adapter.getItem(position - listView.getRefreshableView().getHeaderViewsCount());
        if (product != null) {
            setResult(RESULT_OK, new Intent().putExtra("marketProduct", product));
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search_select_goods_cancel) {
            finish();
        }
    }
}
