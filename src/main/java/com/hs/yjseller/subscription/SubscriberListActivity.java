/*
 * Shows a list of accounts, each row with an avatar and a name. onCreate sets the title and back
 * button, binds an adapter that reads the accounts list, and sends one account-list request. The
 * reply comes back through refreshUI, which replaces the list and redraws it, or shows the
 * server's message on failure.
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
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.Model.marketing.AccountList;
import com.hs.yjseller.entities.Model.marketing.SubscriberInfo;
import com.hs.yjseller.entities.resp.AccountListResp;
import com.hs.yjseller.httpclient.MarketingRestUsage;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.ToastUtil;
import com.hs.yjseller.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscription accounts (公众号) of the user's contacts page: avatar and name of each.
 */
public class SubscriberListActivity extends BaseActivity {
    /**
     * Tags the account-list request so refreshUI can pick out its reply. Replies with any other id
     * go only to super.
     */
    private static final int ACCOUNT_LIST_TASK_ID = 1001;
    /**
     * Backing data for the adapter. Only refreshUI changes it, so the adapter must be notified
     * after each change.
     */
    private final List<SubscriberInfo> accounts = new ArrayList<SubscriberInfo>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriber_list);
        ((TextView) findViewById(R.id.top_title)).setText("公众号");
        // The activity is its own click listener; onClick closes it when the top-left view is
        // tapped.
        findViewById(R.id.top_left).setOnClickListener(this);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return accounts.size();
            }

            @Override
            public Object getItem(int position) {
                return accounts.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are built in code, not inflated. Child 0 is the 40dp-square avatar and
                // child 1 is the name text. A recycled row is reused as is, so getView depends on
                // this child order.
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    // Padding and avatar size are converted from dp to pixels for the screen
                    // density.
                    int pad = Util.dpToPx(getResources(), 10);
                    int size = Util.dpToPx(getResources(), 40);
                    row = new LinearLayout(SubscriberListActivity.this);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setPadding(pad, pad, pad, pad);
                    row.addView(new ImageView(SubscriberListActivity.this), new LinearLayout.LayoutParams(size, size));
                    TextView name = new TextView(SubscriberListActivity.this);
                    name.setPadding(pad, 0, 0, 0);
                    row.addView(name);
                }
                SubscriberInfo info = accounts.get(position);
                ImageLoaderUtil.display(SubscriberListActivity.this, info.getHead_img(), (ImageView) row.getChildAt(0));
                ((TextView) row.getChildAt(1)).setText(info.getName());
                return row;
            }
        };
        ((ListView) findViewById(R.id.subscriber_list)).setAdapter(adapter);
        // Sends the request with an empty AccountList as its parameter. The result arrives later
        // in refreshUI under ACCOUNT_LIST_TASK_ID.
        MarketingRestUsage.accountList(ACCOUNT_LIST_TASK_ID, getIdentification(), this, new AccountList());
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
        if (taskId != ACCOUNT_LIST_TASK_ID) {
            return;
        }
        // A success flag with a null object counts as a failure and shows the toast.
        if (msg.getIsSuccess() && msg.getObj() != null) {
            AccountListResp resp = (AccountListResp) msg.getObj();
            // Clears the list before filling it, so a repeated reply replaces the rows instead of
            // appending to them. A null account list leaves the screen empty.
            accounts.clear();
            if (resp.getAccount_list() != null) {
                accounts.addAll(resp.getAccount_list());
            }
            adapter.notifyDataSetChanged();
        } else {
            ToastUtil.showCenterForServer(this, msg);
        }
    }
}
