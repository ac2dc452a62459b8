/*
 * Renders shop search results. Each row gets an avatar, a name with the search keyword
 * highlighted, an optional auth line, and either the existing relation text or an add button.
 * getView inflates or recycles a row, then calls setAvatar, setUserNameAndId and setBtnClick in
 * that order. keywordProc reads mKeyword at bind time, so a new keyword only shows once rows are
 * bound again. Callers reach the item-click callback and the data through setItemCLick and
 * getListData.
 */
package com.hs.yjseller.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseAdapter;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.entities.ShopExpand;
import com.hs.yjseller.utils.Util;

import java.util.List;

public class FriendSearchAdapter extends BaseAdapter<ShopExpand> {
    /**
     * Null or empty means no highlight; matching against it ignores case.
     */
    private String mKeyword = null;
    FriendSearchAdapter$ItemClick itemCLick;

    public FriendSearchAdapter(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FriendSearchAdapter$ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_so_user, null);
            holder = new FriendSearchAdapter$ViewHolder(this);
            holder.iv_user_icon = (ImageView) view.findViewById(R.id.iv_user_icon);
            holder.nameTxtView = (TextView) view.findViewById(R.id.nameTxtView);
            holder.nickNameTextView = (TextView) view.findViewById(R.id.nickNameTextView);
            holder.inviteBtn = (TextView) view.findViewById(R.id.inviteBtn);
            view.setTag(holder);
        } else {
            holder = (FriendSearchAdapter$ViewHolder) view.getTag();
        }

        ShopExpand shopExpand = getItem(position);
        setAvatar(holder, shopExpand, position);
        setUserNameAndId(holder, shopExpand);
        setBtnClick(holder, position);

        return view;
    }

    private void setAvatar(FriendSearchAdapter$ViewHolder holder, Shop user, int position) {
        // The icon is tagged with the row position and the URL requested for it, written on every
        // bind before the load starts.
        Object[] objs = new Object[]{position, user.getAvatar()};
        holder.iv_user_icon.setTag(objs);
        // Rows with no avatar URL get the default icon at once, which also replaces any image left
        // from a recycled row.
        if (!Util.isEmpty(user.getAvatar())) {
            ImageLoader.getInstance().displayImage(user.getAvatar(), holder.iv_user_icon, getBaseDisplayImageOptions().build(),
                    new FriendAvatarLoadListener(this));

        } else {
            holder.iv_user_icon.setImageResource(R.drawable.user_icon_default);
        }
    }

    // wraps the text in a colored font tag and highlights the search keyword
    private Spanned keywordProc(final String strWord, String color) {
        // Default result: the whole text HTML-escaped in one color. It is returned as is when
        // there is no keyword or no match.
        String fmString = "<font color='" + color + "'>" + TextUtils.htmlEncode(String.valueOf(strWord)) + "</font>";
        Spanned word = Html.fromHtml(fmString);
        if (!Util.isEmpty(mKeyword) && strWord != null) {
            // Only the first case-insensitive match is used. For example, text "MyShopShop" with
            // keyword "shop" gives index 2: start "My", then the highlighted keyword, then "Shop"
            // left plain.
            int index = strWord.toLowerCase().indexOf(mKeyword.toLowerCase());
            if (index >= 0) {
                String startName = strWord.substring(0, index);
                String endName = strWord.substring(index + mKeyword.length(), strWord.length());
                // Each segment is escaped separately, so markup characters in the name or keyword
                // stay literal text inside the font tags.
                fmString = "<font color='" + color + "'>" + TextUtils.htmlEncode(startName) +
                        "</font><font color='#fd6847'>" + TextUtils.htmlEncode(mKeyword) +
                        "</font><font color='" + color + "'>" + TextUtils.htmlEncode(endName) + "</font>";
                word = Html.fromHtml(fmString);
            }
        }
        return word;
    }

    private void setUserNameAndId(FriendSearchAdapter$ViewHolder holder, Shop user) {
        holder.nameTxtView.setText(keywordProc(user.getNickname(), "#000000"));
        if (!Util.isEmpty(user.getShop_auth())) {
            holder.nickNameTextView.setVisibility(View.VISIBLE);
            // getDrawable(int, Theme) exists only from API 21, so older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= 21) {
                holder.nickNameTextView.setCompoundDrawablesWithIntrinsicBounds(
                        context.getResources().getDrawable(R.drawable.auth_pic, null),
                        null, null, null);
            } else {
                holder.nickNameTextView.setCompoundDrawablesWithIntrinsicBounds(
                        context.getResources().getDrawable(R.drawable.auth_pic),
                        null, null, null);
            }
            // Padding is in pixels. The else branch removes the drawable and zeroes the padding so
            // that recycled rows lose the auth icon.
            holder.nickNameTextView.setCompoundDrawablePadding(6);
            holder.nickNameTextView.setText(keywordProc(user.getShop_auth(), "#929292"));
        } else {
            holder.nickNameTextView.setVisibility(View.GONE);
            holder.nickNameTextView.setCompoundDrawables(null, null, null, null);
            holder.nickNameTextView.setCompoundDrawablePadding(0);
        }
    }

    private void setBtnClick(FriendSearchAdapter$ViewHolder holder, int position) {
        ShopExpand shopExpand = getItem(position);
        // A non-null relation turns the button into plain text: no listener, a transparent
        // background (color 0) and the common black text color.
        if (shopExpand.getRelation() != null) {
            holder.inviteBtn.setText(shopExpand.getRelation());
            holder.inviteBtn.setOnClickListener(null);
            holder.inviteBtn.setBackgroundColor(0);
            holder.inviteBtn.setTextColor(context.getResources().getColor(R.color.black_txt_common));
        } else {
            holder.inviteBtn.setText("添加");
            holder.inviteBtn.setBackgroundResource(R.drawable.button_group_bg);
            holder.inviteBtn.setTextColor(Color.WHITE);
            holder.inviteBtn.setPadding(16, 8, 16, 8);
            // Each bind creates a new listener holding this row's ShopExpand, replacing any
            // listener left from a recycled row.
            holder.inviteBtn.setOnClickListener(new ShopClickListener(this, shopExpand));
        }
    }

    /**
     * Builds a modal alert with the tip title, a fixed message and one positive button whose
     * listener receives this adapter.
     */
    final void showAlert() {
        new AlertDialog.Builder(context).setTitle(R.string.tip_title)
                .setMessage("不能邀请自己为好友")
                .setPositiveButton("知道了", new AlertDismissListener(this))
                .create().show();
    }

    public void setItemCLick(FriendSearchAdapter$ItemClick itemCLick) {
        this.itemCLick = itemCLick;
    }

    /**
     * Returns the adapter's own list reference, not a copy, so changes made through it change the
     * adapter's data directly.
     */
    public List<ShopExpand> getListData() {
        return list;
    }
}
