/*
 * Binds reward items into item_fxfd_record rows. It also provides setHtml, the helper that the
 * other adapters in this package call for each text field.
 */
package com.hs.yjseller.module.financial.fixedfund.profile.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.CustomBaseAdapter;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.groups.uikit.model.bean.PictureInfo;

/** Rows of the user's rewards: title and description on the left, the amount (subtitle) on the right, as HTML. */
public class FxFdMyRewardAdapter extends CustomBaseAdapter<PictureInfo> {

    public FxFdMyRewardAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fxfd_record, parent, false);
        }
        PictureInfo info = getItem(position);
        // All three views are written on every bind, so a recycled row is fully overwritten.
        setHtml((TextView) convertView.findViewById(R.id.tv_record_title), info.getTitle());
        setHtml((TextView) convertView.findViewById(R.id.tv_record_desc), info.getDescript());
        setHtml((TextView) convertView.findViewById(R.id.tv_record_value), info.getSubtitle());
        return convertView;
    }

    /**
     * Non-empty text goes through Html.fromHtml, so tags in the server text are rendered. Empty
     * text sets "" instead, so a recycled row does not keep its old text.
     */
    static void setHtml(TextView view, String text) {
        view.setText(Util.isEmpty(text) ? "" : Html.fromHtml(text));
    }
}
