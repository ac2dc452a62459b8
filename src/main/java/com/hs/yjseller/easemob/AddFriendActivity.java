/*
 * A screen with a search box and a scan row, where the activity itself listens for clicks. Clicks
 * on the back arrow, the search button and the scan row all go to one onClick that branches on the
 * view id. Search trims the typed text and opens the profile screen for that shop id, and scan
 * opens the QR capture screen.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.easemob.group.PersonalInfoActivity;
import com.hs.yjseller.share_sdk.qrcode.CaptureActivity;
import com.hs.yjseller.utils.Util;

/** Add a friend: look a user up by shop id (then ask from the user's card), or scan the user's QR code. */
public class AddFriendActivity extends BaseActivity {

    /**
     * No extras are put on the intent, because the screen reads nothing from it.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AddFriendActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ((TextView) findViewById(R.id.top_title)).setText("添加好友");
        // These three ids must match the ones checked in onClick, since that one method serves all
        // of them.
        findViewById(R.id.top_left).setOnClickListener(this);
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.scan_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_left) {
            finish();
        } else if (v.getId() == R.id.search_btn) {
            String shopId = ((EditText) findViewById(R.id.search_edit)).getText().toString().trim();
            // Text that Util.isEmpty rejects after trimming does nothing, so no profile opens and
            // no message is shown.
            if (!Util.isEmpty(shopId)) {
                // The nickname argument is null because only the typed id is known here.
                PersonalInfoActivity.startActivity(this, shopId, null);
            }
        } else if (v.getId() == R.id.scan_layout) {
            CaptureActivity.startActivity(this);
        }
    }
}
