package com.hs.yjseller.ordermanager.buys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.OrderInfo;
import com.hs.yjseller.view.DragLinearView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshStaggeredGridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** A received order's goods get five stars and a photo from the album, the text left to the stars' default (the server's text for the grade, shown as the hint); the service and delivery stars are rated on their labelled rows; without the delivery stars the page says so; the server stores the review with the default text and the uploaded photo, the order shows it reviewed, and its follow-up page shows the grade 已好评 and adds to it. */
public class EvaluationTest extends AppTestBase {

    @Test
    public void reviewIsStoredAndAFollowUpAddsToIt() throws IOException {
        Activity main = signIn();
        ListView rows = PayTest.orderRows(main, R.id.ll_my_widget_modify_code);
        int first = rows.getHeaderViewsCount();
        JsonObject order = server.find("orders", "order_no", ((OrderInfo) rows.getAdapter().getItem(first)).getOrder_no());
        PayTest.tap(rows.getAdapter().getView(first, null, rows), "评价");
        BuyerEvaluationActivity review = (BuyerEvaluationActivity) next();
        View goods = ((ViewGroup) review.findViewById(R.id.goods_eval_linlay)).getChildAt(0);
        ((RatingBar) goods.findViewById(R.id.grade_rating_bar)).setRating(5);
        String fiveStars = server.state.getAsJsonObject("defaultReview").getAsJsonArray("extInfo").get(4).getAsString();
        assertTrue(idleUntil(() -> fiveStars.equals(String.valueOf(((TextView) goods.findViewById(R.id.grade_edit)).getHint()))));
        View photo = goods.findViewById(R.id.photo);
        assertTrue(whole(photo) && photo.getWidth() >= photo.getHeight());
        com.hs.yjseller.icenter.address.AddressTest.touch(photo);
        pickPhoto(review);
        assertTrue(idleUntil(() -> ((DragLinearView) goods.findViewById(R.id.images_linear_lay)).getItemCount() == 1));
        assertTrue(shownTexts((View) review.findViewById(R.id.server_grade_rating_bar).getParent()).contains("服务态度"));
        assertTrue(shownTexts((View) review.findViewById(R.id.freight_grade_rating_bar).getParent()).contains("发货速度"));
        ((RatingBar) review.findViewById(R.id.server_grade_rating_bar)).setRating(5);
        ((RatingBar) review.findViewById(R.id.freight_grade_rating_bar)).setRating(0);
        review.findViewById(R.id.save_btn).performClick();
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请给发货速度打分"));
        ShadowDialog.getLatestDialog().dismiss();
        ((RatingBar) review.findViewById(R.id.freight_grade_rating_bar)).setRating(5);
        review.findViewById(R.id.save_btn).performClick();
        assertTrue(idleUntil(review::isFinishing));
        assertEquals("1", order.get("order_appraise_flag").getAsString());
        JsonObject stored = server.state.getAsJsonArray("appraises").get(0).getAsJsonObject();
        assertEquals(5, stored.get("grade").getAsInt());
        assertEquals(fiveStars, stored.get("appraise_content").getAsString());
        assertEquals(server.list("uploads").get(server.list("uploads").size() - 1), stored.getAsJsonArray("appraise_voucher").get(0));

        ListView all = PayTest.orderRows(main, R.id.ll_myfragment_all_order);
        int row = -1;
        for (int i = all.getHeaderViewsCount(); i < all.getAdapter().getCount() - all.getFooterViewsCount(); i++) {
            row = order.get("order_no").getAsString().equals(((OrderInfo) all.getAdapter().getItem(i)).getOrder_no()) ? i : row;
        }
        PayTest.tap(all.getAdapter().getView(row, null, all), "追加评价");
        BuyerExtraEvaluationActivity extra = (BuyerExtraEvaluationActivity) next();
        assertTrue(idleUntil(() -> extra.findViewById(R.id.txt_evaluation_content) != null
                && fiveStars.equals(((TextView) extra.findViewById(R.id.txt_evaluation_content)).getText().toString())));
        TextView grade = (TextView) extra.findViewById(R.id.txt_evaluation_result);
        assertTrue(ConfirmOrderTest.drawnWhole(grade) && "已好评".equals(grade.getText().toString()));
        View picture = extra.findViewById(R.id.iv_evaluation_goods_img); // the goods picture beside its title, in one row
        View title = extra.findViewById(R.id.tv_evaluation_goods_title);
        int[] at = new int[2], titleAt = new int[2];
        picture.getLocationInWindow(at);
        title.getLocationInWindow(titleAt);
        assertTrue(ConfirmOrderTest.drawnWhole(picture) && titleAt[0] >= at[0] + picture.getWidth() && titleAt[1] < at[1] + picture.getHeight());
        View addPhoto = extra.findViewById(R.id.id_drag_linear_add_image);
        TextView addWord = (TextView) ((ViewGroup) addPhoto.getParent()).getChildAt(1); // the word over the add button, whole (scrolled to)
        addPhoto.requestRectangleOnScreen(new android.graphics.Rect(0, 0, addPhoto.getWidth(), addPhoto.getHeight()), true);
        assertTrue(idleUntil(() -> whole(addPhoto) && extra.getString(R.string.album_selection).equals(addWord.getText().toString())
                && ConfirmOrderTest.drawnWhole(addWord) && addWord.getLayout().getHeight() <= addWord.getHeight()));
        com.hs.yjseller.icenter.address.AddressTest.touch(addPhoto);
        pickPhoto(extra);
        com.hs.yjseller.icenter.address.AddressTest.touch(addPhoto);
        pickPhoto(extra);
        assertTrue(idleUntil(() -> ((DragLinearView) extra.findViewById(R.id.id_drag_linear_layout)).getItemCount() == 2));
        TextView time = (TextView) extra.findViewById(R.id.evaluation_addtime); // with two photos the time shows whole (scrolled to if the page runs past the window) above 发布
        time.requestRectangleOnScreen(new android.graphics.Rect(0, 0, time.getWidth(), time.getHeight()), true);
        assertTrue(idleUntil(() -> ConfirmOrderTest.drawnWhole(time) && time.getLayout().getHeight() <= time.getHeight() && whole(extra.findViewById(R.id.id_save_evaluation_btn))));
        ((TextView) extra.findViewById(R.id.et_evaluation_comment)).setText("用了一个月还好");
        extra.findViewById(R.id.id_save_evaluation_btn).performClick();
        assertTrue(idleUntil(extra::isFinishing));
        assertEquals("用了一个月还好", stored.getAsJsonArray("extra").get(0).getAsJsonObject().get("appraise_content").getAsString());

        // the stand-in keeps both of the follow-up's photos, each its own upload; in the goods' detail, opened from the order's goods line, a tap on 更多评价 opens its comment list,
        // whose first row on screen shows the follow-up's text under the review and its photo, whole with a size, in the follow-up's photo row
        JsonArray uploads = server.list("uploads");
        assertEquals(java.util.Arrays.asList(uploads.get(uploads.size() - 2), uploads.get(uploads.size() - 1)), stored.getAsJsonArray("extra").get(0).getAsJsonObject().getAsJsonArray("appraise_voucher").asList());
        assertTrue(!uploads.get(uploads.size() - 2).equals(uploads.get(uploads.size() - 1)));
        all.getAdapter().getView(row, null, all).findViewById(R.id.productLinLay).performClick();
        Activity detail = next();
        GridView lines = ((PullToRefreshStaggeredGridView) detail.findViewById(R.id.buyer_order_info_detail_activity_layout_goods_list)).getRefreshableView();
        assertTrue(idleUntil(() -> lines.getChildAt(0).findViewById(R.id.goods_info_layout).isShown()));
        lines.getChildAt(0).findViewById(R.id.goods_info_layout).performClick();
        Activity goodsPage = next();
        assertTrue(idleUntil(() -> goodsPage.findViewById(R.id.tv_goods_all).isShown()));
        View moreComments = goodsPage.findViewById(R.id.tv_goods_all);
        moreComments.requestRectangleOnScreen(new android.graphics.Rect(0, 0, moreComments.getWidth(), moreComments.getHeight()), true);
        assertTrue(idleUntil(() -> whole(moreComments)));
        com.hs.yjseller.icenter.address.AddressTest.touch(moreComments);
        PullToRefreshListView list = (PullToRefreshListView) goodsPage.findViewById(R.id.comment_list_view);
        ListView comments = list.getRefreshableView();
        int firstRow = comments.getHeaderViewsCount();
        assertTrue(idleUntil(() -> whole(list) && !list.isRefreshing() && comments.getLastVisiblePosition() >= firstRow && comments.getAdapter().getCount() > firstRow + comments.getFooterViewsCount()));
        View comment = comments.getChildAt(firstRow - comments.getFirstVisiblePosition());
        TextView size = (TextView) comment.findViewById(R.id.tv_sku); // the row's size line: the size of the order line reviewed
        assertTrue(ConfirmOrderTest.drawnWhole(size) && order.getAsJsonArray("order_details").get(0).getAsJsonObject().get("sku_name").getAsString().equals(size.getText().toString()));
        View followUp = comment.findViewById(R.id.tv_add_content);
        View followUpPhoto = comment.findViewById(R.id.iv_photo_6);
        assertTrue(followUp.getVisibility() == View.VISIBLE && "用了一个月还好".equals(((TextView) followUp).getText().toString()));
        assertTrue(followUp.getTop() >= comment.findViewById(R.id.tv_content).getBottom());
        View followUpPhotos = comment.findViewById(R.id.layout_add_photo_container);
        assertTrue(followUpPhotos.getVisibility() == View.VISIBLE && followUpPhotos.getTop() >= followUp.getBottom());
        assertTrue(followUpPhoto.getParent() == followUpPhotos && whole(followUpPhoto));
        // over the open list the top bar's 返回, 分享 and 更多 are whole with their words, and a finger's tap on the word 返回 closes the list, the page staying
        View top = goodsPage.findViewById(R.id.layout_detail_top);
        assertTrue(shownTexts(top).containsAll(java.util.Arrays.asList("返回", "分享", "更多")));
        assertTrue(whole(top.findViewById(R.id.btn_detial_back)) && whole(top.findViewById(R.id.btn_detial_shopcart)) && whole(top.findViewById(R.id.btn_detial_more)));
        assertTrue(idleUntil(() -> com.nineoldandroids.animation.ValueAnimator.getCurrentAnimationsCount() == 0)); // the list's slide in has ended
        com.hs.yjseller.icenter.address.AddressTest.touch(BuyerOrdersTest.withText(top, "返回"));
        assertTrue(idleUntil(() -> !list.isShown()) && !goodsPage.isFinishing());
        com.hs.yjseller.icenter.address.AddressTest.touch(BuyerOrdersTest.withText(top, "分享")); // a finger's tap on the word 分享 opens the share sheet 分享到
        assertTrue(shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分享到"));
        ShadowDialog.getLatestDialog().cancel(); // the sheet's cancel ends the share, so a later share opens its sheet
    }
}
