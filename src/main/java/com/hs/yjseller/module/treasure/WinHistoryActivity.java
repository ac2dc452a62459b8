/*
 * Shows the win list. onCreate sets the title and wires the top-left view to close the screen. It
 * then builds a GetDBRecordRequest from the user field's wid and places
 * TreasureRecordStatusFragment.newWinInstance with that request into win_history_body.
 */
package com.hs.yjseller.module.treasure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.module.treasure.fragment.TreasureRecordStatusFragment;
import com.wellatra.library.net.bean.model.GetDBRecordRequest;

/**
 * The treasure draws the user has won, from the user's treasure records.
 */
public class WinHistoryActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WinHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_win_history);
        ((TextView) findViewById(R.id.top_title)).setText("中奖记录");
        findViewById(R.id.top_left).setOnClickListener(this);
        GetDBRecordRequest request = new GetDBRecordRequest();
        // wid is a String, and Long.parseLong throws NumberFormatException unless it is a decimal
        // number, so this screen needs a user with a numeric wid.
        request.setwId(Long.parseLong(user.wid));
        request.setTitle("中奖记录");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.win_history_body, TreasureRecordStatusFragment.newWinInstance(request)).commit();
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's own click handling runs first; only top_left is handled here.
        super.onClick(v);
        if (v.getId() == R.id.top_left) {
            finish();
        }
    }
}
