/*
 * Lists bank names with a selected marker drawn on the right of one row. The selected index starts
 * at 0 and is set by callers; getSelectedItem returns the bank at that index.
 */
package com.hs.yjseller.adapters;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.entities.BankInfo;

public class BindBanksAdapter extends CustomBaseAdapter<BankInfo>{
    /**
     * Defaults to 0, so the first row is marked until a caller changes it.
     */
    private int selectedPosition;
    /**
     * One drawable, loaded once in the constructor and reused for whichever row is selected.
     */
    private Drawable selectedDrawable;

    public BindBanksAdapter(Activity context) {
        super(context);
        selectedDrawable = context.getResources().getDrawable(R.drawable.bind_banks_item_selected);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    public BankInfo getSelectedItem(){
        // Returns null when the index is at or past the end of the list, for example when the list
        // is empty.
        return selectedPosition<getCount()?dataList.get(selectedPosition):null;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindBanksViewHolder holder;
        if(convertView==null){
            convertView = inflater.inflate(R.layout.bind_banks_item, null);
            holder = new BindBanksViewHolder(this);
            holder.nameText = (TextView)convertView.findViewById(2131625184);
            convertView.setTag(holder);
        }else{
            holder = (BindBanksViewHolder)convertView.getTag();
        }
        BankInfo item = dataList.get(position);
        holder.nameText.setText(item.getBank_title());
        // Both branches set the drawables so a recycled row loses a marker from its earlier
        // position.
        if (selectedPosition == position)
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedDrawable, null);
        else
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        return convertView;
    }

}
