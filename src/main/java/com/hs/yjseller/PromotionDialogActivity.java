/*
 * Shows a promotion tip as a dialog-styled screen. startActivity packs the title and content into
 * the intent, onCreate reads them back under the same keys, and the close view finishes it.
 */
package com.hs.yjseller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.base.BaseActivity;

/** A promotion's tip shown as a dialog: its title and content, closed by the close button. */
public class PromotionDialogActivity extends BaseActivity {

    public static void startActivity(Context context, String title, String content) {
        // The extra keys must match the ones read in onCreate; a missing extra reads as null.
        context.startActivity(new Intent(context, PromotionDialogActivity.class).putExtra("title", title).putExtra("content", content));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_dialog);
        ((TextView) findViewById(R.id.promotion_dialog_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.promotion_dialog_content)).setText(getIntent().getStringExtra("content"));
        findViewById(R.id.promotion_dialog_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the close view is registered in onCreate; the id check ignores any other click
        // routed to this handler.
        if (v.getId() == R.id.promotion_dialog_close) {
            finish();
        }
    }
}
