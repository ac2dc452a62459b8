/*
 * Is the activity actually launched for the QR card: it reads the three extras, inflates the card
 * layout, binds the view fields and click handlers, then runs AfterViews. Control runs from
 * onCreate to init_, which registers this listener and injects extras, then to super.onCreate,
 * then to setContentView. That last call notifies onViewChanged, where the views are looked up,
 * listeners attached, initUI called and finally AfterViews run. The class also supplies static
 * intent builders and re-reads extras whenever a new intent is set.
 */
package com.hs.yjseller.easemob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.entities.ChatGroup;
import com.hs.yjseller.entities.Shop;
import com.hs.yjseller.view.GroupIconView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GroupQRCodeActivity_ extends GroupQRCodeActivity implements HasViews, OnViewChangedListener {
	public static final String M_CHAT_GROUP_EXTRA = "chatGroup";
	public static final String M_SHOP_EXTRA = "shop";
	public static final String QRCODE_URL_EXTRA = "qrcodeUrl";
	/**
	 * Per-instance notifier. It is installed as the current one only around init_ and
	 * super.onCreate, so the registration in init_ lands here.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is saved and restored after super.onCreate. setContentView runs
		// after the restore but notifies this instance's own notifier directly.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Triggers onViewChanged, so all view binding and AfterViews happen inside this call,
		// after the extras are already injected.
		setContentView(R.layout.group_qrcode_layout);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras_();
	}

	@Override
	public void setContentView(int layoutResID) {
		// Each setContentView overload notifies after the content is set. A later call therefore
		// re-binds every field and runs AfterViews again.
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static GroupQRCodeActivity_$IntentBuilder_ intent(Context context) {
		return new GroupQRCodeActivity_$IntentBuilder_(context);
	}

	public static GroupQRCodeActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
		return new GroupQRCodeActivity_$IntentBuilder_(fragment);
	}

	public static GroupQRCodeActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
		return new GroupQRCodeActivity_$IntentBuilder_(fragment);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Below API level 5, a first, non-repeated press of back is routed to onBackPressed by
		// hand. Newer versions rely on the default handling.
		if (SdkVersionHelper.getSdkInt() < 5) {
			if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// A missing id leaves the field null. Click listeners below are attached only when their
		// view exists; the field lookups here are not checked.
		topRight = ((TextView) hasViews.findViewById(R.id.top_right));
		topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
		topLeft = ((TextView) hasViews.findViewById(R.id.top_left));
		layout_inner = ((RelativeLayout) hasViews.findViewById(R.id.layout_inner));
		shopNickNameTxtView = ((TextView) hasViews.findViewById(R.id.shopNickNameTxtView));
		groupIconView = ((GroupIconView) hasViews.findViewById(R.id.groupIconView));
		layout_qrcode = ((RelativeLayout) hasViews.findViewById(R.id.layout_qrcode));
		qrcode_image = ((ImageView) hasViews.findViewById(R.id.qrcode_image));
		textView = ((TextView) hasViews.findViewById(R.id.textView));
		groupNameTxtView = ((TextView) hasViews.findViewById(R.id.groupNameTxtView));

		View view_shopmanager_qrcode_weixin = hasViews.findViewById(R.id.shopmanager_qrcode_weixin);
		if (view_shopmanager_qrcode_weixin != null) {
			view_shopmanager_qrcode_weixin.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					shopmanager_qrcode_weixin();
				}
			});
		}
		if (topLeft != null) {
			topLeft.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					close();
				}
			});
		}
		View view_shopmanager_qrcode_sendToFriend = hasViews.findViewById(R.id.shopmanager_qrcode_sendToFriend);
		if (view_shopmanager_qrcode_sendToFriend != null) {
			view_shopmanager_qrcode_sendToFriend.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					qrCodeSendFriendClick();
				}
			});
		}
		View view_shopmanager_qrcode_save = hasViews.findViewById(R.id.shopmanager_qrcode_save);
		if (view_shopmanager_qrcode_save != null) {
			view_shopmanager_qrcode_save.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					GroupQRCodeActivity_.this.saveBitmapToAlbum();
				}
			});
		}
		View view_shopmanager_qrcode_weixinpyq = hasViews.findViewById(R.id.shopmanager_qrcode_weixinpyq);
		if (view_shopmanager_qrcode_weixinpyq != null) {
			view_shopmanager_qrcode_weixinpyq.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View view) {
					shopmanager_qrcode_weixinpyq();
				}
			});
		}
		// The base class's initUI runs first, then AfterViews, which depends on the fields bound
		// above.
		this.initUI();
		AfterViews();
	}

	/**
	 * Reads only the keys that are present, so an absent extra keeps the field's current value. A
	 * null bundle changes nothing.
	 */
	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey("chatGroup")) {
				mChatGroup = ((ChatGroup) extras_.getSerializable("chatGroup"));
			}
			if (extras_.containsKey("qrcodeUrl")) {
				qrcodeUrl = extras_.getString("qrcodeUrl");
			}
			if (extras_.containsKey("shop")) {
				mShop = ((Shop) extras_.getSerializable("shop"));
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		injectExtras_();
	}
}
