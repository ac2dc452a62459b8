/*
 * Lists the popular sellers of one channel, all in a single reply. startActivity puts the channel
 * into the intent, and onCreate reads it back, makes a bare ListView the whole screen, gives the
 * channel to the adapter as its page name and asks for the channel's page info. refreshUI takes
 * the successful reply of that request, sets the title from its search title and hands the
 * material list to the adapter.
 */
package com.hs.yjseller.module.earn.highcommission.subchannel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.MarketingPageInfo;
import com.hs.yjseller.entities.resp.MarketingGetPageInfoResp;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.module.earn.adapter.PopularPersonAdapter;

/**
 * 人气达人: the popular sellers (materials) of a sub channel, one row each with their goods.
 */
public class PopularPersonActivity extends BaseActivity {

    private static final String EXTRA_CHANNEL = "channel";
    private static final int REQ_ID_GET_PAGEINFO = 1001;

    private PopularPersonAdapter adapter;

    public static void startActivity(Context context, String channel) {
        Intent intent = new Intent(context, PopularPersonActivity.class);
        intent.putExtra(EXTRA_CHANNEL, channel);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        setContentView(listView);
        // Started without the startActivity helper, the extra is null and that null is passed to
        // both the adapter and the request.
        String channel = getIntent().getStringExtra(EXTRA_CHANNEL);
        adapter = new PopularPersonAdapter(this);
        adapter.setPageName(channel);
        listView.setAdapter(adapter);
        MarketingPageInfo pageInfo = new MarketingPageInfo();
        pageInfo.setChannel(channel);
        MarketingRestUsage.getPageInfo(REQ_ID_GET_PAGEINFO, getIdentification(), this, pageInfo);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        // Other task ids, failed replies and empty objects leave the list and title as they were.
        if (taskId == REQ_ID_GET_PAGEINFO && msg.getIsSuccess() && msg.getObj() != null) {
            MarketingGetPageInfoResp resp = (MarketingGetPageInfoResp) msg.getObj();
            if (resp.getSearchTitle() != null) {
                setTitle(resp.getSearchTitle());
            }
            if (resp.getMaterialList() != null) {
                // The rows come from one request with no paging, so the adapter is marked as on
                // its last page before the list is set.
                adapter.setIsLastPage(true);
                adapter.setListAndNotifyDataSetChanged(resp.getMaterialList());
            }
        }
    }
}
