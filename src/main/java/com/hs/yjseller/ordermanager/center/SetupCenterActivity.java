/*
 * Callers open the screen through startActivity, which puts the order list into the intent as a
 * Serializable extra. onCreate reads the list back under the same key and copies it into a
 * SetupCenterOrderAdapter before attaching the adapter to the list view. The top-left view closes
 * the screen.
 */
package com.hs.yjseller.ordermanager.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.SetupCenterOrderAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.OrderInfo;

import java.util.ArrayList;

/**
 * Settlement center: an order placed across several warehouses is split into orders that are
 * paid one by one; each row shows its goods, tax tip, total and a pay button.
 */
public class SetupCenterActivity extends BaseActivity {
    /**
     * The same key is written by startActivity and read by onCreate. If the two differ, the list
     * arrives as null.
     */
    private static final String EXTRA_ORDER_LIST_KEY = "orderList";

    public static void startActivity(Context context, ArrayList<OrderInfo> orderList) {
        Intent intent = new Intent(context, SetupCenterActivity.class);
        // The ArrayList is passed as a Serializable, so OrderInfo must be serializable for the
        // extra to be written.
        intent.putExtra(EXTRA_ORDER_LIST_KEY, orderList);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_center);
        ((TextView) findViewById(R.id.top_title)).setText("结算中心");
        findViewById(R.id.top_left).setOnClickListener(this);
        SetupCenterOrderAdapter adapter = new SetupCenterOrderAdapter(this, true);
        // The cast is unchecked, because the extra is expected to be the list that startActivity
        // put in.
        ArrayList<OrderInfo> orderList = (ArrayList<OrderInfo>) getIntent().getSerializableExtra(EXTRA_ORDER_LIST_KEY);
        // If the extra is missing, the screen shows an empty list rather than failing.
        if (orderList != null) {
            adapter.getDataList().addAll(orderList);
        }
        ((ListView) findViewById(R.id.setup_center_list)).setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's click handling runs before the back-button check.
        super.onClick(v);
        if (v.getId() == R.id.top_left) {
            finish();
        }
    }
}
