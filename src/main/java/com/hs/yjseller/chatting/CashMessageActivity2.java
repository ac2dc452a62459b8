/*
 * Lists the shop's messages of type "3" in a pull-to-refresh view fed by the shared
 * CashMessageHolder. init works out the back-label count from RefreshMessageOperation, starts
 * cleanCounts when a type count exists, wires the adapter and listeners and shows the holder's
 * current contents. Pulling down reloads page 1 with ten per page and pulling up requests the next
 * page. Each handler passes the count and type in the two leading entries to updateCash, drops
 * those entries, updates the holder, may set isOver and redraws through updateAllData.
 */
package com.hs.yjseller.chatting;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;

import com.hs.yjseller.adapters.CashMessageAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.RefreshMessageOperation;
import com.hs.yjseller.entities.CashMessage;
import com.hs.yjseller.entities.CashMessageObject;
import com.hs.yjseller.entities.GetAllMessageObject;
import com.hs.yjseller.entities.ListData;
import com.hs.yjseller.holders.CashMessageHolder;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.IResponseData;
import com.hs.yjseller.httpclient.MessageRestUsage;
import com.hs.yjseller.utils.L;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.OnRefreshListener2;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.SimplePullRefreshTip;

import java.util.ArrayList;
import java.util.List;

public class CashMessageActivity2
  extends BaseActivity
{
  private CashMessageAdapter adapter;
  /**
   * Handles the cleanCounts reply; the holder is emptied before the success check, and the body is
   * a raw string that is parsed here.
   */
  private IJsonHttpResponseHandler cleanCountsHandler = new IJsonHttpResponseHandler()
  {
    public void onFailure(Throwable error, IResponseData response)
    {
      super.onFailure(error, response);
      L.d("stop PullRefreshing");
      CashMessageActivity2.this.listView.onRefreshComplete();
    }
    
    public void onSuccess(IResponseData response)
    {
      super.onSuccess(response);
      L.d("stop PullRefreshing");
      CashMessageActivity2.this.listView.onRefreshComplete();
      // cleanCounts is started from init before init assigns holder, so the holder is fetched here
      // rather than read from the field.
      CashMessageActivity2.this.holder = CashMessageHolder.getHolder();
      CashMessageActivity2.this.holder.clear();
      if (!response.getSuccess())
      {
        CashMessageActivity2.this.showFault(response.getMessage());
        return;
      }
      // The body arrives as a String and holder.parser2 turns it into ListData; the refresh and
      // load-more handlers get ListData already built.
      ListData listData = CashMessageActivity2.this.holder.parser2((String)response.getObjectData());
      List messages = listData.getList();
      // the first two entries carry the unread count and the message type
      int count = Integer.parseInt((String)messages.get(0));
      String messageType = ((CashMessage)messages.get(1)).getMessage_type();
      new RefreshMessageOperation().updateCash(count, messageType);
      // The two removals at index 0 strip the count entry and then the type entry, leaving only
      // messages.
      messages.remove(0);
      messages.remove(0);
      CashMessageActivity2.this.holder.add(messages);
      response.setObjectData(listData);
      // isOver becomes true when total_count < index × page_size; for example, 18 items at index 2
      // with size 10 gives 18 < 20, while exactly 20 leaves it false.
      if (listData.getTotal_count() < listData.getIndex() * listData.getPage_size()) {
        CashMessageActivity2.this.isOver = true;
      }
      CashMessageActivity2.this.updateAllData();
    }
  };
  CashMessageHolder holder;
  /**
   * Marks that the last page has been received; init reads it to pick the pull, refreshing and
   * release labels.
   */
  boolean isOver = false;
  /**
   * Handles refresh() and swaps the holder's contents for the page-1 messages.
   */
  private IJsonHttpResponseHandler refresh_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false)
  {
    public void onFailure(Throwable error, IResponseData response)
    {
      super.onFailure(error, response);
      L.d("stop PullRefreshing");
      CashMessageActivity2.this.listView.onRefreshComplete();
    }
    
    public void onSuccess(IResponseData response)
    {
      super.onSuccess(response);
      L.d("stop PullRefreshing");
      CashMessageActivity2.this.listView.onRefreshComplete();
      if (!response.getSuccess())
      {
        CashMessageActivity2.this.showFault(response.getMessage());
        return;
      }
      ListData listData = (ListData)response.getObjectData();
      List messages = listData.getList();
      int count = Integer.parseInt((String)messages.get(0));
      String messageType = ((CashMessage)messages.get(1)).getMessage_type();
      new RefreshMessageOperation().updateCash(count, messageType);
      messages.remove(0);
      messages.remove(0);
      // Clearing happens only after a successful reply has been read, so the previous messages
      // survive a failed refresh.
      CashMessageActivity2.this.holder.clear();
      CashMessageActivity2.this.holder.add(messages);
      response.setObjectData(listData);
      if (listData.getTotal_count() < listData.getIndex() * listData.getPage_size()) {
        CashMessageActivity2.this.isOver = true;
      }
      CashMessageActivity2.this.updateAllData();
    }
  };
  /**
   * Handles load_more() and appends the next page to the holder; onFailure steps page back by one,
   * while an unsuccessful reply shows the server's message and leaves page as it is.
   */
  private IJsonHttpResponseHandler load_more_iJsonHttpResponseHandler = new IJsonHttpResponseHandler(false)
  {
    public void onFailure(Throwable error, IResponseData response)
    {
      super.onFailure(error, response);
      L.d("stop PullRefreshing");
      CashMessageActivity2.this.listView.onRefreshComplete();
      CashMessageActivity2.this.page -= 1;
    }
    
    public void onSuccess(IResponseData response)
    {
      super.onSuccess(response);
      L.d("stop PullRefreshing");
      CashMessageActivity2.this.listView.onRefreshComplete();
      if (!response.getSuccess())
      {
        CashMessageActivity2.this.showFault(response.getMessage());
        return;
      }
      ListData listData = (ListData)response.getObjectData();
      List messages = listData.getList();
      int count = Integer.parseInt((String)messages.get(0));
      String messageType = ((CashMessage)messages.get(1)).getMessage_type();
      new RefreshMessageOperation().updateCash(count, messageType);
      messages.remove(0);
      messages.remove(0);
      CashMessageActivity2.this.holder.add(messages);
      response.setObjectData(listData);
      if (listData.getTotal_count() < listData.getIndex() * listData.getPage_size()) {
        CashMessageActivity2.this.isOver = true;
      }
      CashMessageActivity2.this.updateAllData();
    }
  };
  /**
   * The adapter's list, rebuilt from the holder on every updateAllData call.
   */
  List<CashMessageObject> list = new ArrayList();
  private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener()
  {
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
      CashMessageActivity2.this.adapter.getItem(position - 1);
    }
  };
  /**
   * Each pull direction sets an "更新于：" label tip with the current time, falling back to raw
   * milliseconds when formatting gives null or nothing, before starting its request.
   */
  private PullToRefreshBase.OnRefreshListener2 onRefreshListener = new PullToRefreshBase.OnRefreshListener2()
  {
    public void onPullDownToRefresh(PullToRefreshBase refreshView)
    {
      // 524305: date and time, abbreviated
      String updateTime = DateUtils.formatDateTime(CashMessageActivity2.this.mContext, System.currentTimeMillis(), 524305);
      String label;
      if ((updateTime == null) || ("".equals(updateTime))) {
        label = "更新于：" + System.currentTimeMillis();
      } else {
        label = "更新于：" + updateTime;
      }
      SimplePullRefreshTip tip = new SimplePullRefreshTip(CashMessageActivity2.this.mContext, label, label, 6);
      CashMessageActivity2.this.listView.setLabelTip(tip);
      CashMessageActivity2.this.refresh();
    }
    
    public void onPullUpToRefresh(PullToRefreshBase refreshView)
    {
      String updateTime = DateUtils.formatDateTime(CashMessageActivity2.this.mContext, System.currentTimeMillis(), 524305);
      String label;
      if ((updateTime == null) || ("".equals(updateTime))) {
        label = "更新于：" + System.currentTimeMillis();
      } else {
        label = "更新于：" + updateTime;
      }
      SimplePullRefreshTip tip = new SimplePullRefreshTip(CashMessageActivity2.this.mContext, label, label, 6);
      CashMessageActivity2.this.listView.setLabelTip(tip);
      CashMessageActivity2.this.load_more();
    }
  };
  /**
   * The 1-based page last requested; refresh and cleanCounts set it to 1 and load_more increments
   * it.
   */
  int page = 1;
  PullToRefreshListView listView;
  
  /**
   * Requests page 1 of type "3" sized by the stored unread count, so a count of "12" asks for 12
   * messages.
   */
  private void cleanCounts(String pageSize)
  {
    this.page = 1;
    GetAllMessageObject request = new GetAllMessageObject();
    request.setShop_id(this.user.shop_id);
    request.setPage_num(String.valueOf(this.page));
    request.setMessage_type("3");
    request.setPage_size(pageSize);
    MessageRestUsage.allMessage(this, request, this.cleanCountsHandler);
  }
  
  final void load_more()
  {
    // page advances before the request and is rolled back when it fails.
    this.page += 1;
    GetAllMessageObject request = new GetAllMessageObject();
    request.setShop_id(this.user.shop_id);
    request.setPage_num(String.valueOf(this.page));
    request.setMessage_type("3");
    request.setPage_size("10");
    MessageRestUsage.allMessage(this, request, this.load_more_iJsonHttpResponseHandler);
  }
  
  final void refresh()
  {
    // Resetting to 1 discards any pages load_more had advanced through; the size is fixed at 10.
    this.page = 1;
    GetAllMessageObject request = new GetAllMessageObject();
    request.setShop_id(this.user.shop_id);
    request.setPage_num(String.valueOf(this.page));
    request.setMessage_type("3");
    request.setPage_size("10");
    MessageRestUsage.allMessage(this, request, this.refresh_iJsonHttpResponseHandler);
  }
  
  /**
   * Replaces list with the holder's messages and anchors the list to the bottom only above two
   * entries; five messages stack from the bottom, one or two from the top.
   */
  final void updateAllData()
  {
    List messages = this.holder.list();
    if (this.list.size() > 0) {
      this.list.clear();
    }
    this.list.addAll(messages);
    if (this.list.size() > 2)
    {
      L.d("消息数目大于 1");
      this.listView.getRefreshableView().setStackFromBottom(true);
      this.adapter.setListAndNotifyDataSetChanged(this.list);
      return;
    }
    L.d("消息数目不大于 1");
    this.listView.getRefreshableView().setStackFromBottom(false);
    this.adapter.setListAndNotifyDataSetChanged(this.list);
  }
  
  void common_toplayout_left()
  {
    finish();
  }
  
  void init()
  {
    // Both counts are strings that are parsed here; the back label shows all minus type "4" when
    // that is nonzero, so 6 and 6 leave the label unchanged.
    RefreshMessageOperation operation = new RefreshMessageOperation();
    String allCount = operation.getAllCount();
    String typeCount = operation.getTypeCount("4");
    int otherCount = Integer.parseInt(allCount) - Integer.parseInt(typeCount);
    if (otherCount != 0) {
      this.topLeft.setText(getResources().getString(com.hs.yjseller.R.string.message_back) + "(" + otherCount + ")");
    }
    if (!Util.isEmpty(typeCount)) {
      cleanCounts(typeCount);
    }
    // The title comes from a string resource.
    this.topTitle.setText(getString(com.hs.yjseller.R.string.cash_message_activity2_top_title));
    showTopLeftArrow();
    this.holder = CashMessageHolder.getHolder();
    this.adapter = new CashMessageAdapter(this);
    this.listView.setAdapter(this.adapter);
    this.listView.setMode(PullToRefreshBase.Mode.BOTH);
    // isOver is checked only here, at init time, so later handler updates do not change these
    // labels.
    if (this.isOver)
    {
      this.listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
      this.listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
      this.listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_loading_label));
    }
    else
    {
      this.listView.getLoadingLayoutProxy().setPullLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_pull_label));
      this.listView.getLoadingLayoutProxy().setRefreshingLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_refreshing_label));
      this.listView.getLoadingLayoutProxy().setReleaseLabel(getResources().getString(com.hs.yjseller.R.string.pull_to_refresh_release_label));
    }
    // The item click and refresh listeners are set here, and init itself starts no refresh; the list shows
    // the holder's contents and what cleanCounts brings back.
    this.listView.setOnItemClickListener(this.onItemClickListener);
    this.listView.setOnRefreshListener(this.onRefreshListener);
    updateAllData();
  }
  
  /**
   * After the superclass handling, reloads page 1 through refresh.
   */
  public void new_cash()
  {
    super.new_cash();
    refresh();
  }
}
