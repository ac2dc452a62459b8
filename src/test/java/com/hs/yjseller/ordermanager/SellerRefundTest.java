package com.hs.yjseller.ordermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.utils.VKConstants;
import com.hs.yjseller.view.DragLinearView;
import com.hs.yjseller.view.SlideGuideMenu;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J47: from the seller's refund tab a buyer's refund opens its detail; its evidence photo opens; agreeing or refusing (with a reason) changes the server's refund. */
public class SellerRefundTest extends AppTestBase {

    @Test
    public void anAgreedRefundGoesBackToTheBuyerAndItsPhotoOpens() {
        JsonObject refund = refund();
        Activity detail = refundDetail(refund.get("refund_no").getAsString());
        DragLinearView vouchers = (DragLinearView) detail.findViewById(R.id.refundVoucherFragLinearView);
        vouchers.getItemViewList().getFirst().performClick();
        assertTrue(next() instanceof ShowPhotoActivity);

        tap(detail.findViewById(R.id.btnLinLay), "确认退款");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(idleUntil(() -> "7".equals(refund.get("refund_status").getAsString())));
    }

    @Test
    public void aRefusalNeedsAReasonAndTheServerKeepsIt() {
        JsonObject refund = refund();
        Activity detail = refundDetail(refund.get("refund_no").getAsString());
        tap(detail.findViewById(R.id.btnLinLay), "拒绝");
        Activity refuse = next();
        refuse.findViewById(R.id.refuse_save_btn).performClick();
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        ((TextView) refuse.findViewById(R.id.refuse_reason_edit)).setText("商品已发出");
        refuse.findViewById(R.id.refuse_save_btn).performClick();
        assertTrue(idleUntil(refuse::isFinishing));
        assertEquals("4", refund.get("refund_status").getAsString());
        assertEquals("商品已发出", refund.get("reject_reason").getAsString());
    }

    /** The seed's refund awaiting the seller (a refund only, applied for). */
    private static JsonObject refund() {
        for (JsonElement order : server.state.getAsJsonArray("orders")) {
            for (JsonElement refund : order.getAsJsonObject().getAsJsonArray("refund_list")) {
                if ("0".equals(refund.getAsJsonObject().get("refund_status").getAsString())) {
                    return refund.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no refund applied for");
    }

    /** Signs in, opens the order manager's refund tab and taps that refund's row; returns its detail once the server's answer shows. */
    private static Activity refundDetail(String refundNo) {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        OrderManagerActivity.startActivity(main, 0);
        Activity manager = next();
        SlideGuideMenu menu = (SlideGuideMenu) manager.findViewById(R.id.ordersGuideMenuSlider);
        menu.getMenuView(Arrays.asList(VKConstants.ORDER_MANAGE_GUIDE_MENUS).indexOf(VKConstants.PROTECTIO_GUIDE_MENU)).performClick();
        ListView[] rows = new ListView[1];
        int[] at = {-1};
        assertTrue(idleUntil(() -> {
            rows[0] = ((PullToRefreshListView) manager.findViewById(R.id.content).findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
            for (int i = 0; i < rows[0].getAdapter().getCount(); i++) {
                Object item = rows[0].getAdapter().getItem(i);
                if (item instanceof OrderInfo && ((OrderInfo) item).getRefund_info() != null && refundNo.equals(((OrderInfo) item).getRefund_info().getRefund_no())) {
                    at[0] = i;
                }
            }
            return at[0] >= 0;
        }));
        rows[0].getAdapter().getView(at[0], null, rows[0]).performClick();
        Activity detail = next();
        assertTrue(detail instanceof OrdersActivistActivity);
        assertTrue(idleUntil(() -> ((ViewGroup) detail.findViewById(R.id.btnLinLay)).getChildCount() > 0));
        assertTrue(shownTexts(detail.getWindow().getDecorView()).contains(refundNo));
        return detail;
    }

    /** Clicks the view under root that shows that text. */
    private static void tap(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
            return;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tap(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
