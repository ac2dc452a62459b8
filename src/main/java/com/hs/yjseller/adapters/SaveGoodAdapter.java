/*
 * Shows collected goods rows and keeps, in a SparseBooleanArray keyed by row position, which rows
 * are checked in batch mode. That state is cleared whenever the list is replaced or batch mode
 * toggles, since positions then stop matching the same goods. getView reads the state through
 * getCheck. The listener on each check image writes it back through setCheck, using the image's
 * position tag. getCheckedPositions collects the result for the caller.
 */
package com.hs.yjseller.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.Model.GoodsListInfo;
import com.hs.yjseller.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Collected goods: picture, title and price; in batch mode each row shows a check mark (tag = row
 * position) that SaveGoodCheckClickListener toggles.
 */
public class SaveGoodAdapter extends BaseAdapter<GoodsListInfo> {
    /**
     * Indexed by getCheck: 0 picks the unchecked icon and 1 the checked one.
     */
    final int[] iCheckResId = {R.drawable.icon_check_normal, R.drawable.icon_check_selected};
    /**
     * Keys that were never put read as false, so only explicitly checked positions count.
     */
    private final SparseBooleanArray checks = new SparseBooleanArray();
    private boolean isBatch;

    public SaveGoodAdapter(Context context) {
        super(context);
    }

    @Override
    public void setList(List<GoodsListInfo> list) {
        super.setList(list);
        checks.clear();
    }

    public void setBatch(boolean isBatch) {
        this.isBatch = isBatch;
        checks.clear();
        notifyDataSetChanged();
    }

    /**
     * Turns the boolean into 0 or 1 to index iCheckResId; a position never set gives 0.
     */
    int getCheck(int position) {
        return checks.get(position) ? 1 : 0;
    }

    void setCheck(int position, boolean checked) {
        checks.put(position, checked);
    }

    /** Checked row positions in ascending order. */
    public ArrayList<Integer> getCheckedPositions() {
        ArrayList<Integer> positions = new ArrayList<Integer>();
        // Walks only 0 to list.size() - 1, so stale keys past the end are ignored. For example,
        // checks {1: true, 3: false, 4: true} on 5 rows give [1, 4].
        for (int i = 0; i < list.size(); i++) {
            if (checks.get(i)) {
                positions.add(i);
            }
        }
        return positions;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_save_good, parent, false);
        }
        GoodsListInfo goods = list.get(position);
        ImageView checkImg = (ImageView) convertView.findViewById(R.id.save_good_check);
        checkImg.setVisibility(isBatch ? View.VISIBLE : View.GONE);
        // This tag is the only link from a clicked image to its row. It is rewritten on every bind
        // because rows are recycled.
        checkImg.setTag(position);
        checkImg.setImageResource(iCheckResId[getCheck(position)]);
        // A new listener is made per bind; it holds only the adapter and takes the row from the
        // tag.
        checkImg.setOnClickListener(new SaveGoodCheckClickListener(this));
        ImageLoaderUtil.displayImage(context, goods.getIndex_image(), (ImageView) convertView.findViewById(R.id.save_good_img));
        ((TextView) convertView.findViewById(R.id.save_good_title)).setText(goods.getTitle());
        ((TextView) convertView.findViewById(R.id.save_good_price)).setText("¥" + goods.getPrice());
        return convertView;
    }
}
