/*
 * Shows a paged, pull-to-refresh list of bills for the user's shop and lets an open row be
 * deleted. Bills are fetched from FinanceRestUsage.listBills with bill type "0,3", and deletes go
 * through FinanceRestUsage.delete_bill. A pull down calls refresh, which starts again from page 1.
 * A pull up calls load_more, which asks for the next page only while fewer rows are held than the
 * first row's total_results. The success handlers ignore their response argument and take rows
 * from FinanceHolder.parse, then replace or extend both the local list and the adapter's list so
 * the indexes of the two stay the same.
 */
package com.hs.yjseller.fortune.billfragments;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.BillAllListAdapter;
import com.hs.yjseller.adapters.BillAllListAdapter.MsgSliderCallback;
import com.hs.yjseller.common.Constants;
import com.hs.yjseller.entities.BillAllListObject;
import com.hs.yjseller.entities.CommonRspObject;
import com.hs.yjseller.entities.ListBillObject;
import com.hs.yjseller.fortune.BillDetailActivity_;
import com.hs.yjseller.holders.FinanceHolder;
import com.hs.yjseller.httpclient.FinanceRestUsage;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.utils.CommonUtils;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SlideView;
import com.hs.yjseller.view.SlideView.OnSlideListener;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshSlideListView11;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BillZYSRFragment extends BaseBillFragment implements SlideView.OnSlideListener {
    /**
     * Bound by BillZYSRFragment_.onViewChanged before afterViews runs, so it is null until the
     * view exists.
     */
    PullToRefreshSlideListView11 listView;// 下拉刷新
    BillAllListAdapter adapter;
    FinanceHolder holder;
    /**
     * 1-based number of the last page asked for. load_more raises it before its request and the
     * load-more failure handler lowers it again.
     */
    private int page = 1;
    /**
     * Rows held in the same order as the adapter's list. onActivityResult, load_more and the
     * delete callback all index into it.
     */
    List<BillAllListObject> list = new ArrayList<>();

    private View emptyView;
    private ImageView empty_icon;
    private TextView empty_text;
    private TextView empty_button;
    /**
     * Request code for the detail screen, matched again in onActivityResult.
     */
    public static final int DETAIL_REQUEST_CODE = 20004;

    public static BillZYSRFragment_ newInstance() {
        return new BillZYSRFragment_();
    }

    /**
     * Button on the empty view: with no network it shows the error view, otherwise it broadcasts
     * Constants.TAB_CHANGE_ACTION carrying TAB_INDEX 1 for a receiver to act on.
     */
    private View.OnClickListener empty_onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!CommonUtils.network(getActivity())) {
                addErrorView();
            } else {
                removeErrorView();
                Intent intent = new Intent(Constants.TAB_CHANGE_ACTION);
                intent.putExtra(Constants.TAB_INDEX, 1);
                getActivity().sendBroadcast(intent);
            }

        }
    };

    /**
     * Needs listView already bound. The refresh listener is set before setTopRefreshing, so any
     * refresh that call starts reaches onRefreshListener2.
     */
    void afterViews() {
        holder = FinanceHolder.getHolder();
        adapter = new BillAllListAdapter(getActivity());
        adapter.setOnSlideListener(this);
        adapter.setMsgSliderCallback(msgSliderCallback);
        // BOTH enables pull down and pull up, which lead to onPullDownToRefresh and
        // onPullUpToRefresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getRefreshableView().setAdapter(adapter);
        listView.setOnRefreshListener(onRefreshListener2);
        listView.setOnItemClickListener(onItemClickListener);
        // Inflated with no parent because setEmptyView below hands it to the list view.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_layout, null);//显示空白view
        empty_icon = (ImageView) emptyView.findViewById(R.id.empty_icon);
        empty_icon.setBackgroundResource(R.drawable.fortune_kong);
        empty_text = (TextView) emptyView.findViewById(R.id.empty_text);
        empty_button = (TextView) emptyView.findViewById(R.id.empty_button);
        empty_button.setOnClickListener(empty_onClickListener);
        listView.setEmptyView(emptyView);
        listView.setTopRefreshing();
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            List<BillAllListObject> shopLists = adapter.getList();
            // The clicked position is shifted down by one to index the adapter's list, so position
            // 1 opens row 0.
            BillAllListObject objects = shopLists.get(position - 1);
            // Launched through the parent fragment with DETAIL_REQUEST_CODE, passing the clicked
            // row as listBillObject.
            BillDetailActivity_.intent(getParentFragment()).listBillObject(objects).startForResult(DETAIL_REQUEST_CODE);
        }
    };

    private PullToRefreshBase.OnRefreshListener2 onRefreshListener2 = new PullToRefreshBase.OnRefreshListener2() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            if (CommonUtils.network(getActivity())) {
                removeErrorView();
                refresh();
            } else {
                // Without network the refresh is closed at once so the indicator stops, and the
                // error view is shown instead of a request.
                listView.onRefreshComplete();
                addErrorView();
            }
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            load_more();
        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.d("Detail 返回 onActivityResult");
        // Acts only on this request code with a non-null Intent. Both billAllListId and
        // orderStateMessage must be non-empty before any row is changed.
        if (requestCode == DETAIL_REQUEST_CODE && data != null) {
            String ids = data.getStringExtra("billAllListId");
            String msg = data.getStringExtra("orderStateMessage");
            L.d("Detail 返回 onActivityResult->" + ids);
            L.d("Detail 返回 onActivityResult->" + msg);
            if (!Util.isEmpty(ids) && !Util.isEmpty(msg)) {
                // Every row whose id equals billAllListId gets the new message; duplicate ids are
                // all updated.
                for (int i = 0; i < list.size(); i++) {
                    L.d("Detail 返回 ids:" + list.get(i).getId());
                    if (list.get(i).getId().equals(ids)) {
                        L.d("Detail 返回 equals->" + ids);
                        list.get(i).setMessage(msg);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    final void refresh() {
        // Reset before building the request so the reload always starts from the first page.
        page = 1;
        ListBillObject object = new ListBillObject();
        object.setShop_id(user.shop_id);
        object.setBill_type("0,3");
        object.setPage_num(String.valueOf(page));
        FinanceRestUsage.listBills(getActivity(), object, refresh_iJsonHttpResponseHandler);
    }

    final void load_more() {
        // With no rows held there is nothing to page through, so no request is made and the
        // pull-up indicator is closed after a 500 ms delay.
        if (list.size() < 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.onRefreshComplete();
                }
            }, 500);
        } else {
            // The total comes from row 0. With 20 rows held and a total of 45, page goes from 2 to
            // 3 and is requested; with 45 of 45 held, the indicator is just closed.
            int total_results = list.get(0).getTotal_results();
            if (list.size() >= total_results) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                }, 500);
            } else {
                page++;
                ListBillObject object = new ListBillObject();
                object.setShop_id(user.shop_id);
                object.setBill_type("0,3");
                object.setPage_num(String.valueOf(page));
                FinanceRestUsage.listBills(getActivity(), object, more_iJsonHttpResponseHandler);
            }
        }
    }

    /**
     * Handles the first-page response from refresh.
     */
    private IJsonHttpResponseHandler refresh_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {

        @Override
        public void onStart() {
            super.onStart();
        }

        public void onRetry(int retryNo) {

        }

        @Override
        public void onSuccess(int code, CommonRspObject response) {
            listView.onRefreshComplete();
            // Closes the indicator first, then rebuilds the list from FinanceHolder.parse.
            refreshDataChanged();
        }

        @Override
        public void onFailure(Throwable error, String content) {
            // Both branches call super.onFailure; only while attached is the refresh indicator
            // closed.
            if (isDetached()) {
                super.onFailure(error, content);
            } else {
                super.onFailure(error, content);
                listView.onRefreshComplete();
            }
        }
    };

    /**
     * Handles a next-page response from load_more.
     */
    private IJsonHttpResponseHandler more_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {

        @Override
        public void onStart() {
            super.onStart();
        }

        public void onRetry(int retryNo) {

        }

        @Override
        public void onSuccess(int code, CommonRspObject response) {
            listView.onRefreshComplete();
            loadMoreDataChanged();
        }

        @Override
        public void onFailure(Throwable error, String content) {
            // Undoes the increment from load_more so the next pull up asks for the same page, for
            // example a failed page 3 sets page back to 2.
            page--;
            if (isDetached()) {
                super.onFailure(error, content);
            } else {
                super.onFailure(error, content);
                listView.onRefreshComplete();
            }
        }
    };

    /**
     * Replaces all rows. When the parsed result is empty, the empty view's texts are set before
     * the (empty) list is handed to the adapter.
     */
    final void refreshDataChanged() {
        List<BillAllListObject> shopInfoProducts = holder.parse();
        if (list.size() > 0) {
            list.clear();
        }
        if (shopInfoProducts.size() < 1) {
            empty_text.setText("掌柜，暂无账单哦");
            empty_button.setText("分享商品赚收入");
        }
        list.addAll(shopInfoProducts);
        adapter.setListAndNotifyDataSetChanged(shopInfoProducts);
    }

    /**
     * Appends the parsed rows to both lists in the same order, keeping their indexes aligned.
     */
    final void loadMoreDataChanged() {
        List<BillAllListObject> shopInfoProducts = holder.parse();
        list.addAll(shopInfoProducts);
        adapter.addListAndNotifyDataSetChanged(shopInfoProducts);
    }

    // 滑动菜单
    SlideView lastSlideViewWithStatusOn;

    /**
     * Keeps at most one row open. On any slide event from a different row, the row recorded as
     * open is shrunk, and a row reaching status 2 becomes the recorded one.
     */
    @Override
    public void onSlide(View view, int status) {
        if (lastSlideViewWithStatusOn != null
                && lastSlideViewWithStatusOn != view) {
            lastSlideViewWithStatusOn.shrink();
        }

        // status 2: the item has been slid open
        if (status == 2) {
            lastSlideViewWithStatusOn = (SlideView) view;
        }
    }

    /**
     * -1 means no delete is in progress. It is set by remove and reset by both outcomes of
     * delete_iJsonHttpResponseHandler.
     */
    int delete_position = -1;
    private BillAllListAdapter.MsgSliderCallback msgSliderCallback = new BillAllListAdapter.MsgSliderCallback() {
        @Override
        public void remove(View view, final int position) {
            //防止多点
            if (delete_position != -1) {
                return;
            }
            // Recorded before the request so the success handler knows which index to drop.
            delete_position = position;
            BillAllListObject obj = list.get(position);
            ListBillObject bill = new ListBillObject();
            bill.setShop_id(user.shop_id);
            bill.setOrder_item_id(obj.getId());
            bill.setBill_type("" + obj.getBill_type());
            FinanceRestUsage.delete_bill(getActivity(), bill, delete_iJsonHttpResponseHandler);
        }
    };

    /**
     * Shows a toast when the delete starts, then updates the list and toasts on success or
     * failure.
     */
    IJsonHttpResponseHandler delete_iJsonHttpResponseHandler = new IJsonHttpResponseHandler() {
        @Override
        protected void onStart() {
            ToastUtil.showToast(getActivity(), R.string.txt_guanlian_delete_start);
        }

        @Override
        protected void onRetry(int retryNo) {

        }

        @Override
        protected void onSuccess(int code, CommonRspObject response) {
            // Checks the index against the current size before removing. The same index is removed
            // from both the local list and the adapter so they stay aligned.
            if (delete_position >= 0 && delete_position < list.size()) {
                list.remove(delete_position);
                adapter.remove(delete_position);
                adapter.notifyDataSetChanged();
            }
            delete_position = -1;
            // Once the last row is gone, the empty view gets the same texts refreshDataChanged
            // sets for an empty page.
            if (null != list && list.size() == 0) {//当已无数据时
                empty_text.setText("掌柜，暂无账单哦");
                empty_button.setText("分享商品赚收入");
            }
            ToastUtil.showToast(getActivity(), R.string.txt_goods_delete);
        }

        @Override
        protected void onFailure(Throwable error, String content) {
            super.onFailure(error, content);
            // Clearing the marker lets a later remove call start another delete.
            delete_position = -1;
            ToastUtil.showToast(getActivity(), R.string.txt_goods_delete_failure);
        }
    };
}
