/*
 * List adapter over the choose screen's bankCardList, showing one row per card.
 * setSelectedPosition moves the check mark and redraws the rows. getSelectedBankCard returns the
 * card at that position to the screen.
 */
package com.hs.yjseller.icenter.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.BankCard;

/**
 * Bank cards to verify with, one row each as "bank(last four digits)", with a mark on the chosen
 * one.
 */
class PasswordForgetBankCardAdapter extends BaseAdapter {

    final PasswordForgetChooseActivity activity;
    /**
     * Starts at 0, so the first card is the chosen one until setSelectedPosition is called.
     */
    private int selectedPosition;

    PasswordForgetBankCardAdapter(PasswordForgetChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * notifyDataSetChanged redraws the rows, so the mark leaves the old row and appears on the new
     * one.
     */
    void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Reads from the list directly. The list must be non-null and have an item at
     * selectedPosition, so it should not be called while the list is empty.
     */
    BankCard getSelectedBankCard() {
        return getItem(selectedPosition);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view simply shows nothing.
        return activity.bankCardList == null ? 0 : activity.bankCardList.size();
    }

    @Override
    public BankCard getItem(int position) {
        return activity.bankCardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_password_forget_bankcard, parent, false);
        }
        BankCard bankCard = getItem(position);
        // A null account becomes "". An account of "12345678" gives the tail "5678". Four or fewer
        // digits are shown whole, and an empty account shows as "bank()".
        String account = bankCard.getAccount() == null ? "" : bankCard.getAccount();
        String tail = account.length() > 4 ? account.substring(account.length() - 4) : account;
        ((TextView) convertView.findViewById(R.id.bankcardTxtView)).setText(bankCard.getBank_name() + "(" + tail + ")");
        ((ImageView) convertView.findViewById(R.id.selectedImgView))
                .setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
