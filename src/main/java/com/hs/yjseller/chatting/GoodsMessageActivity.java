/*
 * Shows goods messages, requested as message type "2", in a pull-to-refresh list backed by the
 * shared GoodsMessageHolder. init shows a count on the back label and may fire a count-sized
 * request. It then sets up the list, shows what the holder already has and calls refresh. refresh
 * replaces the holder's contents with page 1 of 10 items, and load_more appends the next page.
 * Every reply's onFinish calls updateAllData, which copies the holder into the adapter's list.
 * Tapping a row opens its order detail and removes that message from the holder. new_goods reloads
 * page 1.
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

public class GoodsMessageActivity extends BaseActivity{
    /**
     * The holder is the source of the rows. `list` below is only a copy of it, rebuilt by
     * updateAllData.
     */
    GoodsMessageHolder holder;
	
    PullToRefreshListView listView;
	List<GoodsMessageObject> list = new ArrayList<GoodsMessageObject>();
	private GoodsMessageAdapter adapter;
	/**
	 * This is the last page number requested. refresh resets it to 1. load_more increments it
	 * before sending, and a failed load decrements it, so the same page is asked for again.
	 * Example: at 2, load_more sends 3; on failure it drops back to 2.
	 */
	int page = 1;
	/**
	 * When true, the pull labels show the loading text and a pull-up shows a toast instead of
	 * requesting more. The labels are chosen only once, in init.
	 */
	boolean isOver=false;
	
    void common_toplayout_left() {
        this.finish();
    }
	
	/**
	 * Sends a page-1 request whose page size is the given count. Its reply goes to `no`, which
	 * leaves the holder alone and only redraws in onFinish. It also sets page back to 1.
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
        // Subtracts the type "3" count from the total. Example: a total of "12" and a type "3"
        // count of "5" gives 7, and the back label reads the back text plus "(7)". A result of 0
        // leaves the label unchanged.
        int new_all = Integer.parseInt(all_count) - Integer.parseInt(refresh_counts);
        if(new_all != 0){
        	topLeft.setText(getResources().getString(R.string.message_back) + "(" + new_all + ")");
        }
        // cleanCounts runs only for a non-empty type "3" count, and that count becomes its page
        // size.
        if(!Util.isEmpty(refresh_counts)) {
        	cleanCounts(refresh_counts);
        } 
        
        topTitle.setText(getString(R.string.goods_message_activity_top_title));
        showTopLeftArrow();
        holder = GoodsMessageHolder.getHolder();
        adapter = new GoodsMessageAdapter(this);
        // A cache colour hint of 0 is transparent, so the list's background stays visible while
        // scrolling.
        listView.getRefreshableView().setCacheColorHint(0);
        listView.setAdapter(adapter);
        // BOTH enables pull-down, which calls refresh, and pull-up, which may call load_more. Both
        // go through onRefreshListener.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        if(isOver){
        	listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh_loading_label));
        	listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_loading_label));
        	listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.pull_to_refresh_loading_label));
        }else{
        	listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(R.string.pull_to_refresh_pull_label));
        	listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(R.string.pull_to_refresh_refreshing_label));
        	listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(R.string.pull_to_refresh_release_label));
        }
        listView.setOnRefreshListener(onRefreshListener);
        // The click listener is attached to the inner ListView returned by getRefreshableView, not
        // to the pull-to-refresh wrapper.
        listView.getRefreshableView().setOnItemClickListener(onItemClickListener);
        // The holder's current rows are shown straight away. refresh then asks the server for page
        // 1 to replace them.
        updateAllData();
        refresh();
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
     * This handler ignores every result. Its only effect is to redraw from the holder when the
     * request finishes.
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
     * Copies holder.list() into `list` and hands it to the adapter. With more than one row the
     * ListView stacks from the bottom; with 0 or 1 row it stacks from the top. Example: 3 messages
     * are anchored to the bottom, 1 message sits at the top.
     */
    final void updateAllData(){
    	List<GoodsMessageObject> cur_list = holder.list();
    	// Clearing first keeps repeated calls from duplicating rows.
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
            	// More pages are requested only when at least 10 messages are shown. Below that, a
            	// pull-up just ends the refresh indicator.
            	if (list.size() >= 10) {
            	    if(isOver){
            	        Util.toastMsgOrder(R.string.pull_to_refresh_loading_label);
            	    }else{
            	        load_more();
            	    }
            	} else {
            	    // No request is sent on this path, so no handler would end the indicator. It
            	    // has to be ended here.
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
				// Refresh replaces the holder's contents rather than appending. If a JSONException
				// stops the loop partway, the holder keeps only the rows parsed up to that point.
				holder.deleteAll();
				for(int index = 0; index < array.length(); index++) {
					JSONObject _obj=array.getJSONObject(index);
					// Each array element carries the message as a JSON string under "obj", which
					// fastjson parses into a GoodsMessageObject.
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
        	// Redraw from the holder first, then end the pull indicator.
        	updateAllData();
        	listView.onRefreshComplete();
        }

        @Override
        public void onFailure(int status, Throwable e) {
        	// On failure the indicator is ended and a list-fetch error toast is shown. The holder
        	// is left as it was.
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
        		// Unlike the refresh handler, nothing is deleted here, so each loaded page is
        		// appended after the rows already held.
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
        	// Undoes the increment from load_more so the failed page number is retried on the next
        	// pull-up.
        	page--;
        	listView.onRefreshComplete();
        	Util.toastMsgOrder(R.string.load_failure);
        }
    };
    
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A click at position 0 is ignored, so the row at that position never opens.
            if(position == 0)
                return;
            GoodsMessageObject item = (GoodsMessageObject)parent.getItemAtPosition(position);
            if (item == null) {
            	return;
            }
            // Opens OrderDetailActivity_ with the message's "order_no" extra. The message is then
            // deleted from the holder and the list redrawn, so the opened message leaves the list.
            Intent intent = new Intent();
            intent.putExtra("order_no", item.getOrder_no());
            intent.setClass(GoodsMessageActivity.this, OrderDetailActivity_.class);
            startActivity(intent);
            holder.deleteItem(item.getId());
            updateAllData();
        }

    };
    
    @Override
    public void new_goods(){
    	// After the base handling, page 1 is reloaded so the new goods message appears.
    	super.new_goods();
    	refresh();
    }
}
