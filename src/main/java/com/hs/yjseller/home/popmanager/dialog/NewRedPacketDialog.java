/*
 * Shows a pop-up that starts as a closed envelope and switches to an info panel filled from a
 * GetCrainCouponVo. The data is fetched using the hit number and timestamp passed in the intent.
 * Every onResume sends the request, and refreshUI receives the reply under action 1000. On success
 * openEnvelope fills the panel; a failure or empty result calls backNoAnim. The back key is
 * swallowed while the screen is up.
 */
package com.hs.yjseller.home.popmanager.dialog;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.Coupon;
import com.hs.yjseller.entities.CouponItem;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.home.popmanager.base.BasePopDialog;
import com.hs.yjseller.httpclient.CouponSoaRestUsage;
import com.hs.yjseller.utils.Util;
import com.wellatra.library.net.bean.model.Business.Coupon.GetCrainCoupon;
import com.wellatra.library.net.bean.model.Vo.Coupon.GetCrainCouponVo;

import java.util.List;

public class NewRedPacketDialog extends BasePopDialog {
	protected final int REQ_ID_GET_CRAIN_COUPON = 1000;

	private int number = 0;
	private long timeStamp = 0l;
	GetCrainCouponVo vo = null;

	RelativeLayout layoutEnvelope = null;
	ImageView envBtn = null;

	private RelativeLayout layoutInfo = null;
	private RelativeLayout layoutEnvelopeOpenBg = null;
	private ImageView ivClose = null;
	private TextView title = null;

	private RelativeLayout layoutNull = null;
	private TextView tvTitle = null;
	private ImageView ivNull = null;

	private RelativeLayout layoutCoupon = null;
	private TextView subtitle = null;
	private TextView postfix = null;
	private ImageView image = null;
	private TextView descript = null;

	private LinearLayout layoutNextTips = null;
	private TextView tvInfo = null;
	private TextView tvBtn = null;

	/**
	 * When non-null, refreshUI runs it one second after filling the panel; switchLayout resets it
	 * to null.
	 */
	Runnable runnable = null;

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the panel is fetched again and refilled each time the screen
		// returns to the front.
		getCrainCoupon();
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// Consumes the back key's down event, so super.onKeyDown never sees it.
		if (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN && paramInt == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.dialog_new_red_packet_open);
		// Both default to 0 when the extras are missing and are sent unchanged in the request.
		number = getIntent().getIntExtra("number", 0);
		timeStamp = getIntent().getLongExtra("timeStamp", 0l);
		initView();
	}

	private void initView() {
		initEnvelopeView();
		initOpenEnvelopeView();
	}

	private void initEnvelopeView() {
		layoutEnvelope = (RelativeLayout) findViewById(R.id.layout_envelope);
		// The envelope starts visible and the info panel hidden; switchLayout swaps them.
		layoutEnvelope.setVisibility(View.VISIBLE);
		envBtn = (ImageView) findViewById(R.id.iv_envelope);
		envBtn.setOnClickListener(new RedPacketOpenClickListener(this));
	}

	private void initOpenEnvelopeView() {
		layoutInfo = (RelativeLayout) findViewById(R.id.layout_info);
		layoutInfo.setVisibility(View.GONE);
		layoutEnvelopeOpenBg = (RelativeLayout) findViewById(R.id.layout_envelope_open_bg);
		ivClose = (ImageView) findViewById(R.id.iv_remind_close);
		title = (TextView) findViewById(R.id.tv_title);

		layoutNull = (RelativeLayout) findViewById(R.id.layout_null);
		tvTitle = (TextView) findViewById(R.id.tv_title_null);
		ivNull = (ImageView) findViewById(R.id.iv_null);

		layoutCoupon = (RelativeLayout) findViewById(R.id.layout_coupon);
		subtitle = (TextView) findViewById(R.id.tv_subtitle);
		postfix = (TextView) findViewById(R.id.tv_postfix);
		image = (ImageView) findViewById(R.id.iv_coupon);
		descript = (TextView) findViewById(R.id.tv_descript);

		layoutNextTips = (LinearLayout) findViewById(R.id.layout_next_time_tip_content);
		tvInfo = (TextView) findViewById(R.id.tv_next_info);
		tvBtn = (TextView) findViewById(R.id.tv_btn);

		ivClose.setOnClickListener(new RedPacketCloseClickListener(this));
		setOpenEnvelopeBtn();
	}

	final void switchLayout() {
		layoutEnvelope.setVisibility(View.GONE);
		layoutInfo.setVisibility(View.VISIBLE);
		runnable = null;
	}

	private void setOpenEnvelopeBtn() {
		tvBtn.setOnClickListener(new RedPacketButtonClickListener(this));
	}

	private void openEnvelope(GetCrainCouponVo vo) {
		title.setText(vo.getTitle());
		// setNothing decides which layout is shown. Coupon details are filled only when it returns
		// false, while the bottom area is filled in both cases.
		boolean isNull = setNothing(vo);
		if (!isNull) {
			setRedPacketInfo(vo);
		}
		setBottom(vo);
	}

	private boolean setNothing(GetCrainCouponVo vo) {
		boolean isNothing = false;
		String subtitle = vo.getSubtitle();

		// A non-empty subtitle selects the empty-result view with the subtitle as text. When
		// coupons exist, it also shows the first coupon's picture on background picture_xhb_700_2;
		// otherwise it uses picture_xhb_701.
		if (!Util.isEmpty(subtitle)) {
			layoutCoupon.setVisibility(View.GONE);
			layoutNull.setVisibility(View.VISIBLE);
			ivNull.setVisibility(View.GONE);
			tvTitle.setText(subtitle);

			if (vo.getCoupons() != null && vo.getCoupons().size() > 0) {
				layoutEnvelopeOpenBg.setBackgroundResource(R.drawable.picture_xhb_700_2);
				ImageLoader.getInstance().displayImage(vo.getCoupons().get(0).getCouponInfo().getPictureUrl(), ivNull, getBaseDisplayImageOptions().build());
				ivNull.setVisibility(View.VISIBLE);
			} else {
				layoutEnvelopeOpenBg.setBackgroundResource(R.drawable.picture_xhb_701);
			}
			isNothing = true;
		} else {
			layoutNull.setVisibility(View.GONE);
			layoutCoupon.setVisibility(View.VISIBLE);
		}
		return isNothing;
	}

	private void setRedPacketInfo(GetCrainCouponVo vo) {
		if (vo.getCoupons() != null && vo.getCoupons().size() > 0) {
			Coupon couponInfo = vo.getCoupons().get(0).getCouponInfo();
			// A picture URL wins over text: the image is shown and the title views are hidden.
			if (!Util.isEmpty(couponInfo.getPictureUrl())) {
				image.setVisibility(View.VISIBLE);
				subtitle.setVisibility(View.GONE);
				postfix.setVisibility(View.GONE);
				ImageLoader.getInstance().displayImage(couponInfo.getPictureUrl(), image, getBaseDisplayImageOptions().build());
			} else {
				image.setVisibility(View.GONE);
				// The title splits on underscore. "10_off" shows "10" with postfix "off", while
				// "10" alone hides postfix and enlarges subtitle to 48 sp.
				String[] titles = couponInfo.getTitle().split("_");
				subtitle.setText(titles[0]);
				subtitle.setVisibility(View.VISIBLE);
				if (titles.length > 1) {
					postfix.setVisibility(View.VISIBLE);
					postfix.setText(titles[1]);
				} else {
					postfix.setVisibility(View.GONE);
					subtitle.setTextSize(48.0F);
				}
			}
			// Needs the coupon's ext info to have at least one entry.
			descript.setText((CharSequence) couponInfo.getExtInfo().get(0));
		}
	}

	private void setBottom(GetCrainCouponVo vo) {
		List<String> infos = vo.getExtInfo();
		// Cleared first because each resume refills the panel and would otherwise append more tip
		// views.
		layoutNextTips.removeAllViews();
		setNextTimeTip(layoutNextTips, infos.get(0));
		// infos must have at least one entry. A second entry goes to tvInfo, and any further
		// entries are ignored.
		if (infos.size() == 1) {
			tvInfo.setVisibility(View.GONE);
		} else {
			tvInfo.setVisibility(View.VISIBLE);
			tvInfo.setText((CharSequence) infos.get(1));
		}
		tvBtn.setText(vo.getAction().getTitle());
	}

	private void setNextTimeTip(ViewGroup parent, String tips) {
		if (!Util.isEmpty(tips)) {
			String[] contents = tips.split("_");
			// Each underscore part becomes its own view, with the second at 22 sp and the rest at
			// 18 sp. For example, "Next_3_days" gives sizes 18, 22, 18.
			for (int i = 0; i < contents.length; i++) {
				float fontSize = 18.0F;
				if (i == 1) {
					fontSize = 22.0F;
				}
				parent.addView(getNextTextView(contents[i], fontSize));
			}
		}
	}

	private TextView getNextTextView(String text, float fontSize) {
		TextView v = new TextView(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		v.setLayoutParams(lp);
		v.setText(text);
		// -1 is opaque white as an ARGB int.
		v.setTextColor(-1);
		v.setTextSize(fontSize);
		return v;
	}

	private void getCrainCoupon() {
		GetCrainCoupon coupon = new GetCrainCoupon();
		coupon.setHitNum(number);
		coupon.setTimeStamp(timeStamp);

		// Request id 1000 is the action refreshUI matches, the same value as
		// REQ_ID_GET_CRAIN_COUPON.
		CouponSoaRestUsage.getCrainCoupon(1000, getIdentification(), this, coupon);
	}

	@Override
	public void refreshUI(int action, MSG msg) {
		super.refreshUI(action, msg);
		switch (action) {
		case 1000:
			if (msg.getIsSuccess()) {
				vo = (GetCrainCouponVo) msg.getObj();
				if (vo != null) {
					openEnvelope(vo);
					if (runnable != null) {
						// Runs the pending runnable one second after the panel is filled.
						layoutEnvelope.postDelayed(runnable, 1000L);
					}
				} else {
					backNoAnim();
				}
			} else {
				backNoAnim();
			}
			break;
		default:
			break;
		}
	}
}
