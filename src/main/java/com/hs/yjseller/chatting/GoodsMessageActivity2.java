/*
 * Shows goods messages, requested as message type "2", in a pull-to-refresh list backed by the
 * shared GoodsMessageHolder. init puts a count on the back label, may send a count-sized request
 * and sets up the list. It then only shows the holder's current rows; it does not call refresh.
 * Pull-down calls refresh, which replaces the holder with page 1 of 10 items, and pull-up may call
 * load_more, which appends the next page. Every reply's onFinish calls updateAllData to copy the
 * holder into the adapter's list. A tapped message is removed from the holder, and rows past
 * position 0 also open order detail.
 */
package com.hs.yjseller.chatting;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.hs.yjseller.R;
import com.hs.yjseller.adapters.GoodsMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.GetAllMessageObject;
import com.hs.yjseller.entities.GoodsMessageObject;
import com.hs.yjseller.holders.GoodsMessageHolder;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.MessageRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GoodsMessageActivity2 extends BaseActivity{
    /**
     * The holder is the source of the rows. `list` is a copy of it, rebuilt by updateAllData.
     */
    GoodsMessageHolder holder;
	
    PullToRefreshListView listView;
	List<GoodsMessageObject> list = new ArrayList<GoodsMessageObject>();
	private GoodsMessageAdapter adapter;
	/**
	 * This is the last page requested. refresh sets it to 1, load_more increments it before
	 * sending, and a failed load decrements it. Example: at 1, a pull-up sends page 2; on failure
	 * it returns to 1.
	 */
	int page = 1;
	/**
	 * When true, the loading text replaces the pull labels and a pull-up shows a toast instead of
	 * loading. The labels are picked once, in init.
	 */
	boolean isOver=false;
	
    void common_toplayout_left() {
        this.finish();
    }
	
	/**
	 * Sends a page-1 request sized to the given count. Its handler `no` only redraws from the
	 * holder when it finishes, and page is reset to 1.
	 */
	private void cleanCounts(String count) {
        page=1;
        GetAllMessageObject parma = new GetAllMessageObject();
        parma.setShop_id(user.shop_id);
        parma.setPage_num(String.valueOf(page));
        parma.setMessage_type("2");
        parma.setPage_size(count);
        MessageRestUsage.allMessage(this, parma, no);
    }
	
    void init() {
		RefreshMessageOperation countOperation = new RefreshMessageOperation();
        String all_count = countOperation.getAllCount();
        String refresh_counts = countOperation.getTypeCount("3");
        // Example: a total of "9" minus a type "3" count of "4" gives 5, so the back label gets
        // "(5)" appended. A difference of 0 leaves the label untouched.
        int new_all = Integer.parseInt(all_count) - Integer.parseInt(refresh_counts);
        if(new_all != 0){
        	topLeft.setText(getResources().getString(R.string.message_back) + "(" + new_all + ")");
        }
        // cleanCounts runs only when the type "3" count is non-empty, and that count is used as
        // its page size.
        if(!Util.isEmpty(refresh_counts)) {
        	cleanCounts(refresh_counts);
        } 
        
        topTitle.setText(getString(R.string.goods_message_activity_top_title));
        showTopLeftArrow();
        holder = GoodsMessageHolder.getHolder();
        adapter = new GoodsMessageAdapter(this);
        listView.setAdapter(adapter);
        // BOTH allows pull-down, which calls refresh, and pull-up, which may call load_more. Both
        // are handled by onRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(onRefreshListener);
        if(isOver){
        	listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh_loading_label));
        	listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_loading_label));
        	listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.pull_to_refresh_loading_label));
        }else{
        	listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh_pull_label));
        	listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_refreshing_label));
        	listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.pull_to_refresh_release_label));
        }
        // The click listener is set on the pull-to-refresh view itself, not on its inner ListView.
        listView.setOnItemClickListener(onItemClickListener);
        // Only the rows already in the holder are shown. New data arrives on a pull-down, on
        // new_goods, or when the cleanCounts reply finishes.
        updateAllData();
    }
	
    final void refresh(){
    	page=1;
    	GetAllMessageObject parma = new GetAllMessageObject();
        parma.setShop_id(user.shop_id);
        parma.setPage_num(String.valueOf(page));
        parma.setMessage_type("2");
        parma.setPage_size("10");
        MessageRestUsage.allMessage(this, parma, refresh_iJsonHttpResponseHandler);
    }
    
    final void load_more(){
    	page++;
    	GetAllMessageObject parma = new GetAllMessageObject();
        parma.setShop_id(user.shop_id);
        parma.setPage_num(String.valueOf(page));
        parma.setMessage_type("2");
        parma.setPage_size("10");
        MessageRestUsage.allMessage(this, parma, load_more_iJsonHttpResponseHandler);
    }
    
    /**
     * Every result is ignored. Finishing the request only redraws from the holder.
     */
    private IJsonHttpResponseHandler no = new IJsonHttpResponseHandler() {

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccessStatusJSONObject(int status, JSONObject errorObject) {
        }

        @Override
        public void onSuccessStatusJSONArray(int status, JSONArray array) {

        }

        @Override
        public void onSuccess(int status, Object result) {

        }

        @Override
        public void onFinish() {
        	updateAllData();
        }

        @Override
        public void onFailure(int status, Throwable e) {
        }
    };
    
    /**
     * Rebuilds `list` from holder.list() and passes it to the adapter. More than one row stacks
     * the ListView from the bottom; 0 or 1 row stacks from the top. Example: 2 rows stack from the
     * bottom.
     */
    final void updateAllData(){
    	List<GoodsMessageObject> cur_list = holder.list();
    	// Clearing first means a repeated call replaces the rows instead of duplicating them.
    	if(this.list.size() > 0){
    		this.list.clear();
    	}
    	this.list.addAll(cur_list);
    	if(this.list.size() > 1){
    		L.d("消息数目大于 1");
    		listView.getRefreshableView().setStackFromBottom(true);
    	}else{
    		L.d("消息数目不大于 1");
    		listView.getRefreshableView().setStackFromBottom(false);
    	}
    	adapter.setListAndNotifyDataSetChanged(list);
    }
    
    private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            	// More pages are requested only when at least 10 messages are shown. Otherwise the
            	// pull-up just ends the indicator.
            	if (list.size() >= 10) {
            	    if(isOver){
            	        Util.toastMsgOrder(R.string.pull_to_refresh_loading_label);
            	    }else{
            	        load_more();
            	    }
            	} else {
            	    // No request is made here, so the indicator has to be ended directly.
            	    listView.onRefreshComplete();
            	}
            }

    };
    
    private IJsonHttpResponseHandler refresh_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {
        @Override
        public void onStart() {

        }
        
        @Override
        public void onSuccessStatusJSONObject(int status, JSONObject errorObject) {

        }

        @Override
        public void onSuccessStatusJSONArray(int status, JSONArray array) {
        	try {
				// The holder is emptied before page 1 is added, so refresh replaces rather than
				// appends. A JSONException partway through leaves only the rows parsed before it.
				holder.deleteAll();
				for(int index = 0; index < array.length(); index++) {
					JSONObject _obj=array.getJSONObject(index);
					// Each element holds the message as a JSON string under "obj", which fastjson
					// turns into a GoodsMessageObject.
					GoodsMessageObject obj=JSON.parseObject(_obj.getString("obj"), GoodsMessageObject.class);
					holder.add(obj);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }

        @Override
        public void onSuccess(int status, Object result) {

        }

        @Override
        public void onFinish() {
        	// The list is redrawn from the holder before the pull indicator is ended.
        	updateAllData();
        	listView.onRefreshComplete();
        }

        @Override
        public void onFailure(int status, Throwable e) {
        	// On failure the indicator is ended and a list-load error toast is shown. The holder
        	// is not changed.
        	listView.onRefreshComplete();
        	Util.toastMsgGetListFail();
        }
    };
    
    private IJsonHttpResponseHandler load_more_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false) {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccessStatusJSONObject(int status, JSONObject errorObject) {
        	
        }

        @Override
        public void onSuccessStatusJSONArray(int status, JSONArray array) {
        	try {
        		// Loaded rows are added after those already held, with no delete first.
        		for(int index = 0; index < array.length(); index++) {
        			JSONObject _obj=array.getJSONObject(index);
        			GoodsMessageObject obj=JSON.parseObject(_obj.getString("obj"), GoodsMessageObject.class);
        			holder.add(obj);
        		}
        	} catch (JSONException e) {
        		e.printStackTrace();
        	}
        }

        @Override
        public void onSuccess(int status, Object result) {
        	
        }

        @Override
        public void onFinish() {
        	updateAllData();
        	listView.onRefreshComplete();
        }

        @Override
        public void onFailure(int status, Throwable e) {
        	// Reverses load_more's increment so the next pull-up retries the same page.
        	page--;
        	listView.onRefreshComplete();
        	Util.toastMsgOrder(R.string.load_failure);
        }
    };
    
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        	//更新列表
        	GoodsMessageObject item = (GoodsMessageObject)parent.getItemAtPosition(position);
            // The tapped message is removed from the holder and the list redrawn before the
            // position check. A row at position 0 is therefore removed but not opened.
            if (item == null) {
            	return;
            }
            holder.deleteItem(item.getId());
            updateAllData();
            
            //跳转
            if(position == 0)
                return;
            
            // For rows past position 0, OrderDetailActivity_ is opened with the message's
            // "order_no" extra.
            Intent intent = new Intent();

            intent.putExtra("order_no", item.getOrder_no());
            intent.setClass(GoodsMessageActivity2.this, OrderDetailActivity_.class);
            startActivity(intent);
        }

    };
    
    @Override
    public void new_goods(){
    	// After the base handling, page 1 is fetched again so the holder is refreshed.
    	super.new_goods();
    	refresh();
    }
}
