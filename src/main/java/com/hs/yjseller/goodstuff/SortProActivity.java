/*
 * Shows the goods of the promotions whose ids arrive in the intent, fetched by one request in
 * onCreate. The reply fills lists and offSet, which the adapter holds by reference, so
 * setPromotions only changes them and then notifies the adapter. A tapped goods opens its detail,
 * and a tapped tag image sends an up- or down-shelves request. refreshUI matches each reply by its
 * request id and applies the outcome. A successful shelves change sets RESULT_OK for the caller.
 */
package com.hs.yjseller.goodstuff;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.adapters.PromotionAdapter;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ResGoodsPromotionObject;
import com.hs.yjseller.httpclient.GoodsRestUsage;
import com.hs.yjseller.view.PinnedSectionListView;
import com.hs.yjseller.view.UIComponent.VerticalGoodsInfoIconView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 更多优惠商品: the goods of the given promotions, each promotion a pinned tip row followed by rows of
 * two goods. A goods opens its detail; its tag puts it on or takes it off the shelves.
 */
public class SortProActivity extends BaseActivity implements View.OnClickListener, VerticalGoodsInfoIconView.OnShelvesStatusListener {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_PROMOTION_IDS = "promotionIds";
    /**
     * Request ids passed with each call and matched in refreshUI to tell the replies apart.
     */
    private static final int REQ_ID_MORE_PROMOTION = 1001;
    private static final int REQ_ID_UP_SHELVES = 1002;
    private static final int REQ_ID_DOWN_SHELVES = 1003;

    /**
     * For each promotion in turn, its tip followed by its goods; the adapter reads this same list.
     */
    private final List<Object> lists = new ArrayList<Object>();
    // maps a list row to the shift of its first item in lists
    private final HashMap<Integer, Integer> offSet = new HashMap<Integer, Integer>();
    private PinnedSectionListView listView;
    private PromotionAdapter adapter;
    /**
     * The goods whose shelves request is pending, or null when none is; a second tag click is
     * ignored while it is set.
     */
    private MarketProduct shelvesProduct;

    public static void startActivityForResult(Activity context, int requestCode, String title, ArrayList<Integer> promotionIds) {
        Intent intent = new Intent(context, SortProActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        // The ArrayList goes in as a Serializable extra and is read back with getSerializableExtra
        // in onCreate.
        intent.putExtra(EXTRA_PROMOTION_IDS, promotionIds);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setId(R.id.promotion_headertitle);
        // Falls back to 更多优惠 when no title was passed.
        title.setText(getIntent().getStringExtra(EXTRA_TITLE) == null ? "更多优惠" : getIntent().getStringExtra(EXTRA_TITLE));
        root.addView(title);
        listView = new PinnedSectionListView(this);
        listView.setId(R.id.more_promotion_list);
        // Height 0 with weight 1 lets the list take all the height below the title.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        adapter = new PromotionAdapter(this, lists, offSet);
        listView.setAdapter(adapter);
        List<String> ids = new ArrayList<String>();
        ArrayList<Integer> promotionIds = (ArrayList<Integer>) getIntent().getSerializableExtra(EXTRA_PROMOTION_IDS);
        // Without ids the request is still sent, with an empty id list.
        if (promotionIds != null) {
            for (Integer id : promotionIds) {
                ids.add(String.valueOf(id));
            }
        }
        GoodsRestUsage.morePromotion(REQ_ID_MORE_PROMOTION, getIdentification(), ids, this);
    }

    @Override
    public void refreshUI(int taskId, MSG msg) {
        super.refreshUI(taskId, msg);
        switch (taskId) {
            case REQ_ID_MORE_PROMOTION:
                // A failed or empty reply leaves the current rows as they are.
                if (msg.getIsSuccess() && msg.getObj() != null) {
                    setPromotions(((ResGoodsPromotionObject) msg.getObj()).getPromotion_list());
                }
                break;
            case REQ_ID_UP_SHELVES:
            case REQ_ID_DOWN_SHELVES:
                if (msg.getIsSuccess() && shelvesProduct != null) {
                    // Up marks the goods as shelved and down clears that mark, so the adapter
                    // redraws the new state.
                    if (taskId == REQ_ID_UP_SHELVES) {
                        shelvesProduct.setShelvesStatus();
                    } else {
                        shelvesProduct.setNoShelvesStatus();
                    }
                    adapter.notifyDataSetChanged();
                    setResult(RESULT_OK);
                }
                // Cleared on success and failure alike, so the next tag click can send a new
                // request.
                shelvesProduct = null;
                break;
            default:
                break;
        }
    }

    /**
     * Each promotion gives its tip row, then one row for every two of its goods; offSet points each
     * row at its tip or at its left goods in lists.
     */
    private void setPromotions(List<ResGoodsPromotionObject.Promotion> promotions) {
        // Both are rebuilt from scratch, so a later reply replaces the rows instead of adding to
        // them.
        lists.clear();
        offSet.clear();
        int row = 0;
        if (promotions != null) {
            for (ResGoodsPromotionObject.Promotion promotion : promotions) {
                // Row plus offset gives the index in lists of the row's tip or left goods. For
                // example, promotion A with 3 goods and B with 2 give lists [tipA, a1, a2, a3,
                // tipB, b1, b2], and rows 0 to 4 get offsets 0, 0, 1, 1, 1, which point at indexes
                // 0, 1, 3, 4 and 5.
                offSet.put(row, lists.size() - row);
                lists.add(promotion.getTips());
                row++;
                int first = lists.size();
                if (promotion.getGoods_list() != null) {
                    lists.addAll(promotion.getGoods_list());
                }
                // Steps by two, giving one row per pair of goods. With an odd count, the last row
                // starts at the final goods, and a promotion with no goods gets its tip row alone.
                for (int i = first; i < lists.size(); i += 2) {
                    offSet.put(row, i - row);
                    row++;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with an Integer index into lists are handled.
        if (!(v.getTag() instanceof Integer)) {
            return;
        }
        int index = (Integer) v.getTag();
        MarketProduct product = (MarketProduct) lists.get(index);
        // The two tag images toggle shelves, and any other tagged view opens the goods detail.
        if (v.getId() == R.id.sort_goods_item_layout_right_left_tag_img || v.getId() == R.id.sort_goods_item_layout_right_right_tag_img) {
            onShelvesIconClick(product);
        } else {
            GoodsDetailActivity.startActivityGoods(this, product.getShop_id(), product.getGoods_id(), null, null);
        }
    }

    /**
     * One shelves request at a time; the goods' state changes when the server accepts it.
     */
    @Override
    public void onShelvesIconClick(MarketProduct product) {
        if (shelvesProduct != null) {
            return;
        }
        shelvesProduct = product;
        // A shelved goods is taken down, and any other goods is put up.
        if (product.isShelvesStatus()) {
            GoodsRestUsage.downShelves(REQ_ID_DOWN_SHELVES, getIdentification(), this, product.getGoods_id());
        } else {
            GoodsRestUsage.upShelves(REQ_ID_UP_SHELVES, getIdentification(), this, product.getGoods_id());
        }
    }
}
