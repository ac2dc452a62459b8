package com.hs.yjseller.ordermanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/** From the seller's refund tab a buyer's refund opens its detail; its evidence photo opens; agreeing or refusing (with a reason) changes the server's refund; a refused one is deleted from the seller's list; an agreed return reminds the buyer. */
public class SellerRefundTest extends AppTestBase {

    @Test
    public void anAgreedRefundGoesBackToTheBuyerAndItsPhotoOpens() {
        JsonObject refund = refund();
        Activity detail = refundDetail(refundTab(refund.get("refund_no").getAsString()), refund.get("refund_no").getAsString());
        DragLinearView vouchers = (DragLinearView) detail.findViewById(R.id.refundVoucherFragLinearView);
        vouchers.getItemViewList().getFirst().performClick();
        Activity photo = next();
        assertTrue(photo instanceof ShowPhotoActivity);
        // zoomed by a double tap and dragged far to the right and down, the photo still fills the middle of the screen (it left the screen)
        ViewGroup pager = (ViewGroup) ((ViewGroup) photo.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(idleUntil(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null && pager.getChildAt(0).getWidth() > 0));
        ImageView picture = (ImageView) pager.getChildAt(0);
        float x = picture.getWidth() / 2f, y = picture.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (long down : new long[]{now, now + 150}) {
            picture.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            picture.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            picture.dispatchTouchEvent(MotionEvent.obtain(now + 1000, now + 1000 + i * 20, action, 10 + i * x / 2, y + i * 30, 0));
        }
        RectF drawn = new RectF(0, 0, picture.getDrawable().getIntrinsicWidth(), picture.getDrawable().getIntrinsicHeight());
        picture.getImageMatrix().mapRect(drawn);
        assertTrue(drawn.contains(x, y));

        // the title bar stands on top with 返回; 确认退款 lies whole in the window, in its 48dp bar at the foot
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] titleAt = new int[2];
        detail.findViewById(R.id.common_screen_tittle_tv).getLocationInWindow(titleAt);
        assertTrue(titleAt[1] < 48 * detail.getResources().getDisplayMetrics().density);
        assertTrue(whole(detail.findViewById(R.id.titlebar_back_btn), 48) && "返回".equals(((TextView) detail.findViewById(R.id.titlebar_back_btn)).getText().toString()));
        assertTrue(whole(detail.findViewById(R.id.bottomBtnLinLay), 48) && shownTexts(detail.findViewById(R.id.bottomBtnLinLay)).contains("确认退款"));
        for (int i = 0; i < ((ViewGroup) detail.findViewById(R.id.btnLinLay)).getChildCount(); i++) {
            assertTrue(whole(((ViewGroup) detail.findViewById(R.id.btnLinLay)).getChildAt(i), 0));
        }
        tap(detail.findViewById(R.id.btnLinLay), "确认退款");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(idleUntil(() -> "7".equals(refund.get("refund_status").getAsString())));
        detail.findViewById(R.id.titlebar_back_btn).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aRefusalNeedsAReasonAndTheServerKeepsIt() {
        JsonObject refund = refund();
        String refundNo = refund.get("refund_no").getAsString();
        Activity manager = refundTab(refundNo);
        Activity detail = refundDetail(manager, refundNo);
        tap(detail.findViewById(R.id.btnLinLay), "拒绝");
        Activity refuse = next();
        // the title bar holds 返回 and 拒绝退款, the reason field its hint, 保存 whole with its word, tapped by a finger
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("返回", "拒绝退款"), shownTexts(refuse.findViewById(R.id.layoutTitleBar)));
        assertTrue(whole(refuse.findViewById(R.id.top_left), 48) && whole(refuse.findViewById(R.id.top_title), 48));
        assertEquals("请填写拒绝理由", ((TextView) refuse.findViewById(R.id.refuse_reason_edit)).getHint().toString());
        assertTrue(whole(refuse.findViewById(R.id.refuse_save_btn), 48) && "保存".equals(((TextView) refuse.findViewById(R.id.refuse_save_btn)).getText().toString()));
        com.hs.yjseller.icenter.address.AddressTest.touch(refuse.findViewById(R.id.refuse_save_btn));
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        ((TextView) refuse.findViewById(R.id.refuse_reason_edit)).setText("商品已发出");
        refuse.findViewById(R.id.refuse_save_btn).performClick();
        assertTrue(idleUntil(refuse::isFinishing));
        assertEquals("4", refund.get("refund_status").getAsString());
        assertEquals("商品已发出", refund.get("reject_reason").getAsString());

        // back on the list the refused refund's row offers 删除退款单; 确定 takes it off the list and the server's seller list
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(manager).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        ListView rows = ((PullToRefreshListView) manager.findViewById(R.id.content).findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
        assertTrue(idleUntil(() -> shownTexts(rows.getAdapter().getView(rowOf(manager, refundNo), null, rows)).contains("已拒绝")));
        tap(rows.getAdapter().getView(rowOf(manager, refundNo), null, rows), "删除退款单");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(idleUntil(() -> rowOf(manager, refundNo) < 0));
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", refund.get("seller_deleted").getAsString());
    }

    /** An agreed return waiting for the buyer's goods: 提醒退货 reminds the buyer, and the server keeps when. */
    @Test
    public void anAgreedReturnRemindsTheBuyer() {
        JsonObject refund = refund("1", "1");
        Activity detail = refundDetail(refundTab(refund.get("refund_no").getAsString()), refund.get("refund_no").getAsString());
        tap(detail.findViewById(R.id.btnLinLay), "提醒退货");
        assertTrue(idleUntil(() -> "提醒成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(refund.has("remind_delivery_time"));
    }

    /** The seed's refund awaiting the seller (a refund only, applied for). */
    private static JsonObject refund() {
        return refund("0", "0");
    }

    /** The seed's refund of that type (0 refund only, 1 return) and status. */
    private static JsonObject refund(String type, String status) {
        for (JsonElement order : server.state.getAsJsonArray("orders")) {
            for (JsonElement refund : order.getAsJsonObject().getAsJsonArray("refund_list")) {
                if ((type + status).equals(refund.getAsJsonObject().get("refund_type").getAsString() + refund.getAsJsonObject().get("refund_status").getAsString())) {
                    return refund.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no refund of type " + type + " in status " + status);
    }

    /** Signs in and opens the order manager's refund tab; returns the manager once that refund's row shows. */
    private static Activity refundTab(String refundNo) {
        Activity main = signIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        OrderManagerActivity.startActivity(main, 0);
        Activity manager = next();
        SlideGuideMenu menu = (SlideGuideMenu) manager.findViewById(R.id.ordersGuideMenuSlider);
        menu.getMenuView(Arrays.asList(VKConstants.ORDER_MANAGE_GUIDE_MENUS).indexOf(VKConstants.PROTECTIO_GUIDE_MENU)).performClick();
        assertTrue(idleUntil(() -> rowOf(manager, refundNo) >= 0));
        return manager;
    }

    /** The row of the manager's shown list that holds that refund, else -1. */
    private static int rowOf(Activity manager, String refundNo) {
        ListView rows = ((PullToRefreshListView) manager.findViewById(R.id.content).findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof OrderInfo && ((OrderInfo) item).getRefund_info() != null && refundNo.equals(((OrderInfo) item).getRefund_info().getRefund_no())) {
                return i;
            }
        }
        return -1;
    }

    /** Taps that refund's row of the manager's refund tab; returns its detail once the server's answer shows. */
    private static Activity refundDetail(Activity manager, String refundNo) {
        ListView rows = ((PullToRefreshListView) manager.findViewById(R.id.content).findViewById(R.id.pull_refresh_list_view)).getRefreshableView();
        rows.getAdapter().getView(rowOf(manager, refundNo), null, rows).performClick();
        Activity detail = next();
        assertTrue(detail instanceof OrdersActivistActivity);
        assertTrue(idleUntil(() -> ((ViewGroup) detail.findViewById(R.id.btnLinLay)).getChildCount() > 0));
        assertTrue(shownTexts(detail.getWindow().getDecorView()).contains(refundNo));
        return detail;
    }

    /** Whether the view shows whole within its window, with some width and at least that many dp high. */
    private static boolean whole(View view, int dp) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth()
                && view.getWidth() > 0 && view.getHeight() > 0 && view.getHeight() >= dp * view.getResources().getDisplayMetrics().density;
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
