/*
 * Subclass of ShopDecorationV1_2Fragment that binds its view fields and click listeners once the
 * view exists, then calls initUI. onCreate registers this fragment with its own notifier, and
 * onCreateView keeps the root view. onViewCreated then fires the notifier, which calls
 * onViewChanged.
 */
package com.hs.yjseller.shopmamager;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopDecorationV1_2Fragment_ extends ShopDecorationV1_2Fragment implements HasViews, OnViewChangedListener {

	private View contentView_;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in only while init_ and super.onCreate run, so the registration
		// lands on this fragment's notifier; the previous notifier is put back afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View findViewById(int id) {
		// Lookups search only this fragment's root view, and they return null before onCreateView
		// or after onDestroyView.
		return (contentView_ == null) ? null : contentView_.findViewById(id);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		// When the parent supplies no view, the default layout is inflated without attaching it to
		// the container.
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.shop_decoration_web_view, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		contentView_ = null;
		super.onDestroyView();
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static ShopDecorationV1_2Fragment_$FragmentBuilder_ builder() {
		return new ShopDecorationV1_2Fragment_$FragmentBuilder_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Any field may be null if the layout lacks its id, so listeners are set only on views
		// that were found.
		changeBgBtn = (Button) hasViews.findViewById(R.id.changeBgBtn);
		preImgVIew = (ImageView) hasViews.findViewById(R.id.preImgVIew);
		viewPager = (ViewPager) hasViews.findViewById(R.id.viewPager);
		subTitleTxtView = (TextView) hasViews.findViewById(R.id.subTitleTxtView);
		bgImgView = (ImageView) hasViews.findViewById(R.id.bgImgView);
		txtBtnLinLay = hasViews.findViewById(R.id.changeBgLin);
		okBtn = (Button) hasViews.findViewById(R.id.okBtn);
		nextImgVIew = (ImageView) hasViews.findViewById(R.id.nextImgVIew);
		if (preImgVIew != null) {
			preImgVIew.setOnClickListener(new PreviousImageClickListener(this));
		}
		if (nextImgVIew != null) {
			nextImgVIew.setOnClickListener(new NextImageClickListener(this));
		}
		// initUI runs after every field is assigned.
		initUI();
	}
}
