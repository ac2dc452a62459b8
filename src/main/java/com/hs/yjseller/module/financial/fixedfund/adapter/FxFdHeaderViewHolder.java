/*
 * Binds the header row: three auto-sized amount texts, recharge and withdraw buttons, and an
 * optional notice strip. Each setter returns the holder, so the adapter can chain setHeaderInfo,
 * setHeaderClick and setNoticeInfo in one bind call. The notice strip starts hidden and is shown
 * only when setNoticeInfo gets a notice with a pid and either a title or an icon URL. Listeners
 * are kept in fields and then attached by initClick, which skips null ones.
 */
package com.hs.yjseller.module.financial.fixedfund.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.module.earn.adapter.ChViewHolder.BaseRecyclerViewHolder.SingleLineRecyclerViewHolder;
import com.hs.yjseller.utils.ImageLoaderUtil;
import com.hs.yjseller.utils.Util;
import com.hs.yjseller.view.SelfAdaptTxtView;
import com.wellatra.library.net.bean.model.PictureInfo.FxFdPictureInfo;
import com.wellatra.library.net.bean.model.Vo.FixedFund.FxFdAssetVo;

public class FxFdHeaderViewHolder extends SingleLineRecyclerViewHolder {

    private SelfAdaptTxtView totalAssets;
    private SelfAdaptTxtView availableBalance;
    private SelfAdaptTxtView accumulatedEarning;

    private TextView recharge;
    private TextView withdraw;

    private final LinearLayout noticeLayout;
    private ImageView noticeIcon;
    private TextView noticeInfoTxt;


    private View.OnClickListener rechargeClickLis;
    private View.OnClickListener withDrwaCashClickLis;
    private View.OnClickListener noticeClickLis;


    public FxFdHeaderViewHolder(View view, Context context) {
        super(view, context);
        totalAssets = (SelfAdaptTxtView) view.findViewById(R.id.fx_fd_header_totalAssets);
        availableBalance = (SelfAdaptTxtView) view.findViewById(R.id.fx_fd_header_availableBalance);
        accumulatedEarning = (SelfAdaptTxtView) view.findViewById(R.id.fx_fd_header_accumulatedEarning);
        recharge = (TextView) view.findViewById(R.id.fx_fd_header_recharge);
        withdraw = (TextView) view.findViewById(R.id.fx_fd_header_withdraw);

        noticeLayout = (LinearLayout) view.findViewById(R.id.fx_fd_header_notice_layout);
        noticeIcon = (ImageView) view.findViewById(R.id.fx_fd_header_notice_icon);
        noticeInfoTxt = (TextView) view.findViewById(R.id.fx_fd_header_notice_info);

        // Hidden from the start, so a header bound before any notice data arrives shows no empty
        // strip.
        noticeLayout.setVisibility(View.GONE);
    }


    /**
     * A null assetInfo leaves the previous texts unchanged. Each empty amount falls back to
     * "0.00". The total is fitted to the full screen width at text size up to 60, while balance
     * and earnings each get half the width at up to 20. The holder's context must be an Activity,
     * because it is cast before the screen width is read.
     */
    public FxFdHeaderViewHolder setHeaderInfo(FxFdAssetVo assetInfo) {
        if (assetInfo != null) {
            totalAssets.setMaxWidthV2(Util.getScreenWidth((Activity) context)).setAdaptText(Util.isEmpty(assetInfo.getTotalMoney()) ? "0.00" : assetInfo.getTotalMoney()).setMaxTextSize(60).show();
            availableBalance.setMaxWidthV2(Util.getScreenWidth((Activity) context) / 2).setAdaptText(Util.isEmpty(assetInfo.getTotalBalance()) ? "0.00" : assetInfo.getTotalBalance()).setMaxTextSize(20).show();
            accumulatedEarning.setMaxWidthV2(Util.getScreenWidth((Activity) context) / 2).setAdaptText(Util.isEmpty(assetInfo.getTotalProfits()) ? "0.00" : assetInfo.getTotalProfits()).setMaxTextSize(20).show();
        }
        return this;
    }


    public FxFdHeaderViewHolder setNoticeInfo(FxFdPictureInfo noticeInfo) {
        // The strip is hidden when the notice is null, has an empty pid, or has neither a title
        // nor an icon URL. For example, a notice with a pid and only an icon URL is shown with
        // empty text.
        if (noticeInfo == null || Util.isEmpty(noticeInfo.getPid()) || (Util.isEmpty(noticeInfo.getTitle()) && Util.isEmpty(noticeInfo.getTitleIconUrl()))) {
            noticeLayout.setVisibility(View.GONE);
        } else {
            noticeLayout.setVisibility(View.VISIBLE);
            // An empty icon URL leaves whatever image the view already had.
            if (!Util.isEmpty(noticeInfo.getTitleIconUrl())) {
                ImageLoaderUtil.displayImage(context, noticeInfo.getTitleIconUrl(), noticeIcon);
            }
            // descript is read as a color string for Color.parseColor; when it is empty, the strip
            // keeps its current background.
            if (!Util.isEmpty(noticeInfo.getDescript())) {
                noticeLayout.setBackgroundColor(Color.parseColor(noticeInfo.getDescript()));
            }
            // The title is rendered as HTML, and an empty title gives empty text.
            noticeInfoTxt.setText(Html.fromHtml(Util.isEmpty(noticeInfo.getTitle()) ? "" : noticeInfo.getTitle()));
        }

        return this;
    }

    /**
     * Stores the three listeners and attaches them at once; the adapter calls this on every bind
     * of the header row.
     */
    public FxFdHeaderViewHolder setHeaderClick(View.OnClickListener rechargeClickLis, View.OnClickListener withDrwaCashClickLis, View.OnClickListener noticeClickLis) {
        this.rechargeClickLis = rechargeClickLis;
        this.withDrwaCashClickLis = withDrwaCashClickLis;
        this.noticeClickLis = noticeClickLis;

        initClick();

        return this;
    }

    /**
     * A null listener is skipped, so the view keeps any listener it already had instead of being
     * cleared.
     */
    private void initClick() {

        if (rechargeClickLis != null) {
            recharge.setOnClickListener(rechargeClickLis);
        }

        if (withDrwaCashClickLis != null) {
            withdraw.setOnClickListener(withDrwaCashClickLis);
        }

        if (noticeClickLis != null) {
            noticeLayout.setOnClickListener(noticeClickLis);
        }
    }
}
