package com.hs.yjseller.module.optimization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.MainLoginDialog;
import com.hs.yjseller.R;
import com.hs.yjseller.holders.GlobalHolder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Optimization tab shows the server's component page; taking its coupon asks a guest to log in first, and a signed-in user gets the coupon on the server, after which its row shows it taken; a shop coupon's 领取 tells the server's answer. Coupon rows take the page's width; a shop coupon row lays its two buttons side by side over its picture. */
public class OptimizationCouponTest extends AppTestBase {

    @Test
    public void couponAsksAGuestToLogInAndIsTakenWhenSignedIn() {
        Activity main = startTo("VDNewMainActivity");
        assertFalse(GlobalHolder.getHolder().hasSignIn());
        tapTab(main, "tabContain", "Optimization");
        View shopCoupon = couponRow(main, 502);
        shopCoupon.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        shopCoupon.layout(0, 0, shopCoupon.getMeasuredWidth(), shopCoupon.getMeasuredHeight());
        assertTrue(shopCoupon.findViewById(R.id.get_coupon_text_two).getRight() <= shopCoupon.findViewById(R.id.enter_shop_text_two).getLeft());
        View guestRow = couponRow(main, 501);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        guestRow.performClick();
        assertTrue(next() instanceof CheckLoginTool);
        assertTrue(next() instanceof MainLoginDialog);

        Activity signedIn = signIn();
        String pid = server.state.getAsJsonObject("components").getAsJsonArray("Optimization").get(0).getAsJsonObject()
                .getAsJsonArray("images").get(0).getAsJsonObject().get("couponChannelId").getAsString();
        JsonObject coupon = server.find("coupons", "pid", pid);
        JsonPrimitive wid = new JsonPrimitive(GlobalHolder.getHolder().getUser().wid);
        assertFalse(coupon.getAsJsonArray("receivers").contains(wid));
        tapTab(signedIn, "tabContain", "Optimization");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        couponRow(signedIn, 501).performClick();
        next();
        assertTrue(idleUntil(() -> coupon.getAsJsonArray("receivers").contains(wid) && "领取成功".equals(ShadowToast.getTextOfLatestToast())));

        // the platform coupon's row now shows it taken, so a second tap asks the server nothing
        int toasts = ShadowToast.shownToastCount();
        couponRow(signedIn, 501).performClick();
        next();
        long quiet = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > quiet);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // the shop coupon's 领取 (the user holds that coupon already): the page takes the answer and tells it
        couponRow(signedIn, 502).findViewById(R.id.get_coupon_text_two).performClick();
        next();
        assertTrue(idleUntil(() -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The coupon row of that component type in the shown tab page's component list, once the server's components show there, the list's row across its whole width. */
    private static View couponRow(Activity main, int type) {
        Fragment shown = null;
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            shown = fragment != null && fragment.getId() == R.id.main_container_id && !fragment.isHidden() ? fragment : shown;
        }
        RecyclerView list = (RecyclerView) shown.getView().findViewById(R.id.recyclerview);
        int[] row = {-1};
        assertTrue(idleUntil(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                row[0] = list.getAdapter().getItemViewType(i) == type ? i : row[0];
            }
            return row[0] >= 0;
        }));
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(row[0]).itemView.getWidth() == list.getWidth()));
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, type);
        list.getAdapter().bindViewHolder(holder, row[0]);
        return holder.itemView;
    }
}
