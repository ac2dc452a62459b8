/*
 * Shows the shop's customers in a pull-to-refresh list with two drop-down tabs. Tab 0's list sets
 * the channel and tab 1's list sets the order field. Both are held in fields that request() reads,
 * together with page_num, each time a page is asked for. refresh() goes back to page 1 and reloads
 * both the per-channel totals and the first page, while loadMore() asks for the next page.
 * refreshResponse and loadMoreResponse copy the holder's latest user list into the adapter.
 * afterviews must run after initUI, because it fills adapters and views that initUI creates.
 */
package com.hs.yjseller.customermanager;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.CustomerManagerAdapter;
import com.hs.yjseller.adapters.CustomerManagerSlideAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.CustomerManagerSlideListObject;
import com.hs.yjseller.entities.GetShopUsersObject;
import com.hs.yjseller.entities.GetTotalShopUserObject;
import com.hs.yjseller.entities.ShopUserObject;
import com.hs.yjseller.holders.ShopUserHolder;
import com.hs.yjseller.httpclient.ShopUserRestUsage;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshBase.Mode;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's customers, filtered by channel or time (tab 0) and sorted by order field (tab 1), ten a page.
 * Views and clicks are bound by CustomerManagerActivity_.
 */
public class CustomerManagerActivity extends BaseActivity {
    /**
     * CHANNEL_TITLES and CHANNEL_KEYS are parallel arrays: entry i takes its count from the
     * holder's total under key i, so 微信顾客 pairs with wx_total, and both arrays must keep the same
     * length.
     */
    private static final String[] CHANNEL_TITLES = {"全部顾客", "微信顾客", "APP顾客", "当天新增", "本周新增"};
    private static final String[] CHANNEL_KEYS = {"total", "wx_total", "app_total", "today_total", "week_total"};
    private static final String[] ORDER_TITLES = {"下单时间", "下单量", "交易额"};

    ListView channelListview;
    ListView orderListview;
    RelativeLayout channelLayout;
    RelativeLayout orderLayout;
    PullToRefreshListView listView;
    SlideGuideMenu slideGuideMenu;
    TextView empty_text;
    List<CustomerManagerSlideListObject> channelList = new ArrayList<CustomerManagerSlideListObject>();
    List<CustomerManagerSlideListObject> orderList = new ArrayList<CustomerManagerSlideListObject>();
    CustomerManagerSlideAdapter channelAdapter;
    CustomerManagerSlideAdapter orderAdapter;
    CustomerManagerAdapter adapter;
    ShopUserHolder holder = ShopUserHolder.getHolder();
    /**
     * Read by request() on every page load, so a change takes effect at the next refresh or
     * loadMore.
     */
    String channel = "";
    String start_time = "";
    String end_time = "";
    String orderfield = "ctime";
    /**
     * Page index starting at 1. refresh sets it to 1, loadMore increments it before asking, and
     * loadMoreResponse steps it back when a page comes back empty.
     */
    int page_num = 1;

    @Override
    public void initUI() {
        showTopLeftArrow();
        topTitle.setText("顾客管理");
        List<String> menus = new ArrayList<String>();
        menus.add(CHANNEL_TITLES[0]);
        menus.add(ORDER_TITLES[0]);
        slideGuideMenu.setMenuNameList(menus);
        slideGuideMenu.loadMenu();
        // Both tabs start with the normal arrow; the dismiss methods reset the same arrows.
        slideGuideMenu.showRightView(0, R.drawable.customer_menu_arrow_normal);
        slideGuideMenu.showRightView(1, R.drawable.customer_menu_arrow_normal);
        slideGuideMenu.setOnSlideGuideClick(new SlideGuideClickListener(this));
        channelLayout.setVisibility(View.INVISIBLE);
        orderLayout.setVisibility(View.INVISIBLE);

        channelAdapter = new CustomerManagerSlideAdapter(this);
        channelListview.setAdapter(channelAdapter);
        channelListview.setOnItemClickListener(new ChannelItemClickListener(this));
        orderAdapter = new CustomerManagerSlideAdapter(this);
        orderListview.setAdapter(orderAdapter);
        orderListview.setOnItemClickListener(new OrderItemClickListener(this));

        adapter = new CustomerManagerAdapter(this);
        adapter.setItemClickListener(new CustomerItemActionListener(this));
        listView.setAdapter(adapter);
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new PullRefreshListener(this));
        listView.setOnItemClickListener(new CustomerItemClickListener(this));
        // The empty view's text stays blank until refreshResponse sets it, so the no-customers
        // message cannot show before the first load completes.
        empty_text = new TextView(this);
        empty_text.setGravity(android.view.Gravity.CENTER);
        listView.setEmptyView(empty_text);
    }

    void afterviews() {
        for (int i = 0; i < CHANNEL_TITLES.length; i++) {
            CustomerManagerSlideListObject item = new CustomerManagerSlideListObject();
            item.setTitle(CHANNEL_TITLES[i]);
            item.setChannel(true);
            // Only the first entry starts selected, matching the menu names set in initUI.
            item.setSelected(i == 0);
            channelList.add(item);
        }
        for (int i = 0; i < ORDER_TITLES.length; i++) {
            CustomerManagerSlideListObject item = new CustomerManagerSlideListObject();
            item.setTitle(ORDER_TITLES[i]);
            item.setSelected(i == 0);
            orderList.add(item);
        }
        channelAdapter.setList(channelList);
        orderAdapter.setList(orderList);
        refreshChannelListStrings();
        listView.setTopRefreshing();
    }

    /** Puts the latest totals of the holder into the channel entries. */
    void refreshChannelListStrings() {
        for (int i = 0; i < channelList.size(); i++) {
            // Entry i of channelList pairs with CHANNEL_KEYS[i], so channelList must not hold more
            // entries than CHANNEL_KEYS.
            channelList.get(i).setCount(holder.getTotal(CHANNEL_KEYS[i]));
        }
        channelAdapter.notifyDataSetChanged();
    }

    private GetShopUsersObject request() {
        GetShopUsersObject request = new GetShopUsersObject();
        request.setShop_id(globalHolder.getUser().shop_id);
        request.setChannel(channel);
        request.setStart_time(start_time);
        request.setEnd_time(end_time);
        request.setOrderfield(orderfield);
        request.setPage_num(String.valueOf(page_num));
        // Page size is fixed at 10 and sent as a string like the page number; for example,
        // page_num 3 asks for customers 21 to 30.
        request.setPage_size("10");
        return request;
    }

    void refresh() {
        // Reset before request() builds the list request, so that request asks for page 1.
        page_num = 1;
        GetTotalShopUserObject total = new GetTotalShopUserObject();
        total.setShop_id(globalHolder.getUser().shop_id);
        // Two separate requests with their own handlers: one for the channel totals and one for
        // the first page of customers.
        ShopUserRestUsage.total_shop_user(this, total, new TotalUserResponseHandler(this, false));
        ShopUserRestUsage.list(this, request(), new RefreshResponseHandler(this, false));
    }

    void loadMore() {
        // Incremented before request() so it asks for the next page; loadMoreResponse undoes this
        // when nothing comes back.
        page_num++;
        ShopUserRestUsage.list(this, request(), new LoadMoreResponseHandler(this, false));
    }

    void refreshResponse() {
        // A refresh replaces the whole list with the holder's latest page instead of appending to
        // it.
        adapter.getDataList().clear();
        adapter.getDataList().addAll(holder.getShopUserList());
        adapter.notifyDataSetChanged();
        empty_text.setText("掌柜，您还没有顾客哦！");
        listView.onRefreshComplete();
    }

    void loadMoreResponse() {
        List<ShopUserObject> users = holder.getShopUserList();
        // An empty page means there is nothing more, so page_num steps back and the next pull-up
        // asks for the same page again. For example, at page 3 loadMore asks for 4, and an empty
        // answer leaves page_num at 3.
        if (users.isEmpty()) {
            page_num--;
        }
        adapter.getDataList().addAll(users);
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    private void animate(View view, boolean show, Animator.AnimatorListener listener) {
        // Fades alpha from 0 to 1 to show or from 1 to 0 to hide, over 200 ms; the given listener
        // is notified as the animation starts and ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", show ? 0 : 1, show ? 1 : 0);
        animator.setDuration(200);
        animator.addListener(listener);
        animator.start();
    }

    void showChannelListView() {
        animate(channelLayout, true, new ChannelLayoutShowAnimListener(this));
    }

    void dismissChannelLayout() {
        // The arrow is reset before the fade starts, so the tab looks closed at once.
        slideGuideMenu.showRightView(0, R.drawable.customer_menu_arrow_normal);
        animate(channelLayout, false, new ChannelLayoutToggleAnimListener(this));
    }

    void showOrderListView() {
        animate(orderLayout, true, new OrderLayoutShowAnimListener(this));
    }

    void dismissOrderLayout() {
        slideGuideMenu.showRightView(1, R.drawable.customer_menu_arrow_normal);
        animate(orderLayout, false, new OrderLayoutToggleAnimListener(this));
    }

    void onChannelClick() {
        dismissChannelLayout();
    }

    void onOrderClick() {
        dismissOrderLayout();
    }

    void onCustomerSearchClick() {
        CustomerSearchActivity_.intent(this).start();
    }

    void onBackClick() {
        finish();
    }
}
