/*
 * Shows the articles pushed by one subscription account. The title comes from the stored
 * subscriber whose aid matches the segue, and falls back to "公众号". onCreate binds an adapter over
 * two parallel lists, shows a progress dialog and requests unread messages for that aid. refreshUI
 * flattens every message's articles into rows, each paired with its message's creation time, then
 * redraws the list.
 */
package com.hs.yjseller.subscription;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.database.operation.SubscriberOperation;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.SubscriptionMsgContent;
import com.hs.yjseller.entities.Model.marketing.MarketingAdvertisement;
import com.hs.yjseller.entities.Model.marketing.SubscriberInfo;
import com.hs.yjseller.entities.resp.SubscriptoinMessageResp;
import com.hs.yjseller.httpclient.MessageRestUsage;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one subscription account (segue aid), opened from its entry in the message list:
 * picture, title and time of each pushed article.
 */
public class SubscriptionActivity extends BaseActivity {
    /**
     * Tags the unread-message request; refreshUI passes replies with other ids only to super.
     */
    private static final int SUBSCRIPTION_MSG_TASK_ID = 1001;
    /**
     * Parallel to times: index i of times holds the time of the article at index i. refreshUI
     * clears and fills both lists together, so their sizes stay equal, and getView depends on
     * that.
     */
    private final List<MarketingAdvertisement> articles = new ArrayList<MarketingAdvertisement>();
    private final List<String> times = new ArrayList<String>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriber_list);
        String title = "公众号";
        // When segue is null or its aid is empty, the stored-subscriber lookup is skipped and the
        // default title stays.
        if (segue != null && !Util.isEmpty(segue.getAid())) {
            List<SubscriberInfo> subscribers = new SubscriberOperation().getSubscriberListByAid(segue.getAid());
            // Uses the name of the first stored subscriber with this aid. A null or empty result
            // keeps the default title.
            if (subscribers != null && !subscribers.isEmpty()) {
                title = subscribers.get(0).getName();
            }
        }
        ((TextView) findViewById(R.id.top_title)).setText(title);
        findViewById(R.id.top_left).setOnClickListener(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return articles.size();
            }

            @Override
            public Object getItem(int position) {
                return articles.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are built in code. Child 0 is a 60dp-square picture; child 1 is a vertical
                // layout holding the title text and then the time text. Recycled rows keep this
                // structure, and getView depends on it.
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    int pad = Util.dpToPx(getResources(), 10);
                    int size = Util.dpToPx(getResources(), 60);
                    row = new LinearLayout(SubscriptionActivity.this);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(pad, pad, pad, pad);
                    row.addView(new ImageView(SubscriptionActivity.this), new LinearLayout.LayoutParams(size, size));
                    LinearLayout texts = new LinearLayout(SubscriptionActivity.this);
                    texts.setOrientation(LinearLayout.VERTICAL);
                    texts.setPadding(pad, 0, 0, 0);
                    texts.addView(new TextView(SubscriptionActivity.this));
                    texts.addView(new TextView(SubscriptionActivity.this));
                    row.addView(texts);
                }
                MarketingAdvertisement article = articles.get(position);
                ImageLoaderUtil.display(SubscriptionActivity.this, article.getImg(), (ImageView) row.getChildAt(0));
                LinearLayout texts = (LinearLayout) row.getChildAt(1);
                ((TextView) texts.getChildAt(0)).setText(article.getName());
                ((TextView) texts.getChildAt(1)).setText(times.get(position));
                return row;
            }
        };
        ((ListView) findViewById(R.id.subscriber_list)).setAdapter(adapter);
        showProgressDialog();
        // Sends a null aid when there is no segue. The reply arrives in refreshUI, which also
        // closes the progress dialog opened just above.
        MessageRestUsage.getUnReadMsg(SUBSCRIPTION_MSG_TASK_ID, getIdentification(), this, segue == null ? null : segue.getAid());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.top_left) {
            finish();
        }
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        if (taskId != SUBSCRIPTION_MSG_TASK_ID) {
            return;
        }
        // Closes the dialog for this task's reply whether it succeeded or failed.
        dismissProgressDialog();
        // A success flag with a null object counts as a failure and shows the toast.
        if (msg.getIsSuccess() && msg.getObj() != null) {
            SubscriptoinMessageResp resp = (SubscriptoinMessageResp) msg.getObj();
            // Clears both lists before filling them, so a repeated reply replaces the rows instead
            // of appending to them.
            articles.clear();
            times.clear();
            if (resp.getDatalist() != null) {
                for (SubscriptionMsgContent content : resp.getDatalist()) {
                    // A message with no article list adds no rows.
                    if (content.getMessage() == null) {
                        continue;
                    }
                    for (MarketingAdvertisement article : content.getMessage()) {
                        articles.add(article);
                        // Each article repeats its message's time. For example, a message with
                        // three articles adds three rows with the same time, and a null time
                        // becomes an empty string.
                        times.add(content.getMessage_ctime() == null ? "" : content.getMessage_ctime());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showCenterForServer(this, msg);
        }
    }
}
