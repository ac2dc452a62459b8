package com.hs.yjseller.ordermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.icenter.address.AddressTest;
import com.hs.yjseller.ordermanager.buys.BuyerRefundInfoDetailActivity;
import com.hs.yjseller.ordermanager.buys.PayTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A pending refund's detail complains about the merchant: the complaint types come from the server, and the chosen type, text and a photo from the album (uploaded) are stored with the refund. */
public class ComplainMerchantsTest extends AppTestBase {

    @Test
    public void complaintIsSentAndStoredWithTheRefund() throws IOException {
        ListView refunds = PayTest.orderRows(signIn(), R.id.ll_my_widget_brush_card_record);
        int pending = -1;
        for (int i = refunds.getHeaderViewsCount(); i < refunds.getAdapter().getCount() - refunds.getFooterViewsCount(); i++) {
            pending = shownTexts(refunds.getAdapter().getView(i, null, refunds)).contains("待确认") ? i : pending;
        }
        OrderInfo order = (OrderInfo) refunds.getAdapter().getItem(pending);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        refunds.getAdapter().getView(pending, null, refunds).findViewById(R.id.productLinLay).performClick();
        Activity detail = next();
        assertTrue(detail instanceof BuyerRefundInfoDetailActivity);
        ViewGroup actions = (ViewGroup) detail.findViewById(R.id.order_action);
        assertTrue(idleUntil(() -> shownTexts(actions).contains("投诉商家")));
        // the title bar stands on top; 联系卖家 and 拨打电话 lie whole in the window at 48dp with their words
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] titleAt = new int[2];
        detail.findViewById(R.id.titletext).getLocationInWindow(titleAt);
        assertTrue(titleAt[1] < 48 * detail.getResources().getDisplayMetrics().density);
        assertTrue(whole(detail.findViewById(R.id.contact_seller), "联系卖家"));
        assertTrue(whole(detail.findViewById(R.id.call_phone), "拨打电话"));
        PayTest.tap(actions, "投诉商家");
        ComplainMerchantsActivity complain = (ComplainMerchantsActivity) next();
        JsonObject type = server.state.getAsJsonArray("complaintSellerTypes").get(1).getAsJsonObject();
        ViewGroup types = (ViewGroup) complain.findViewById(R.id.complaint_list);
        assertTrue(idleUntil(() -> shownTexts(types).contains(type.get("title").getAsString())));
        // every type the server gives stands on the page with its width above 下一步, and a finger's tap checks it (and a second unchecks it)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<CheckBox> boxes = new ArrayList<>();
        for (int i = 0; i < types.getChildCount(); i++) {
            for (int j = 0; j < ((ViewGroup) types.getChildAt(i)).getChildCount(); j++) {
                boxes.add((CheckBox) ((ViewGroup) types.getChildAt(i)).getChildAt(j));
            }
        }
        assertEquals(server.state.getAsJsonArray("complaintSellerTypes").size(), boxes.size());
        int[] nextAt = new int[2];
        complain.findViewById(R.id.complaint_next_step).getLocationInWindow(nextAt);
        for (CheckBox box : boxes) {
            int[] at = new int[2];
            box.getLocationInWindow(at);
            Rect shown = new Rect();
            assertTrue(box.getText().toString(), box.isShown() && box.getWidth() > 0 && box.getGlobalVisibleRect(shown) && shown.width() == box.getWidth());
            assertTrue(box.getText().toString(), at[1] + box.getHeight() <= nextAt[1]);
            int wordAt = box.getCompoundPaddingLeft();
            AddressTest.touch(box);
            assertTrue(box.getText().toString(), box.isChecked());
            // the ticked box keeps the plain box's size, so its word stays in place
            assertEquals(box.getText().toString(), wordAt, box.getCompoundPaddingLeft());
            AddressTest.touch(box);
            assertFalse(box.getText().toString(), box.isChecked());
        }
        PayTest.tap(types, type.get("title").getAsString());
        complain.findViewById(R.id.complaint_next_step).performClick();
        // 返回 on the complaint text page closes it; 下一步 opens it again
        Activity opened = next();
        opened.findViewById(R.id.titlebar_back_btn).performClick();
        assertTrue(opened.isFinishing());
        complain.findViewById(R.id.complaint_next_step).performClick();
        ComplainCommitActivity commit = (ComplainCommitActivity) next();
        ((TextView) commit.findViewById(R.id.complaint_details)).setText("一直不处理");
        // the photo button stands on the page with a size a user can tap
        View camera = commit.findViewById(R.id.camera_img);
        float dp = commit.getResources().getDisplayMetrics().density;
        assertTrue(idleUntil(() -> camera.isShown() && camera.getWidth() >= 48 * dp && camera.getHeight() >= 48 * dp));
        camera.performClick();
        pickPhoto(commit);
        assertTrue(idleUntil(() -> commit.evalDragLinearView.getItemCount() == 1));
        commit.findViewById(R.id.complaint_submit).performClick();
        JsonObject refund = server.find("orders", "order_no", order.getOrder_no()).getAsJsonArray("refund_list").get(0).getAsJsonObject();
        assertTrue(idleUntil(() -> refund.has("complaint_content")));
        assertEquals("一直不处理", refund.get("complaint_content").getAsString());
        assertEquals(type.get("id").getAsString(), refund.getAsJsonArray("complaint_type").get(0).getAsString());
        assertEquals(server.list("uploads").get(server.list("uploads").size() - 1), JsonParser.parseString(refund.get("complaint_url").getAsString()).getAsJsonArray().get(0));
        // 返回 on the complaint type page closes it
        complain.findViewById(R.id.titlebar_back_btn).performClick();
        assertTrue(complain.isFinishing());
        // 返回 on the refund detail closes it
        assertTrue(whole(detail.findViewById(R.id.titlebar_back_btn), "返回"));
        detail.findViewById(R.id.titlebar_back_btn).performClick();
        assertTrue(detail.isFinishing());
    }

    /** Whether the view shows whole within its window, at least 48dp high, with that word. */
    private static boolean whole(View view, String word) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth()
                && view.getWidth() > 0 && view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density
                && word.equals(((TextView) view).getText().toString());
    }
}
