/*
 * Subclass of ContactsSearchLocalActivity that performs the view binding and click wiring its
 * parent declares through annotations. onCreate installs its own OnViewChangedNotifier while the
 * parent's onCreate runs, then inflates the layout. Each setContentView overload fires that
 * notifier, and onViewChanged looks up every view by id, attaches the dismiss click listener and
 * finally calls initUI. Views are therefore bound only after the parent has registered with
 * TaskManager, and initUI runs inside setContentView.
 */
package com.hs.yjseller.contacts;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.ClearEditTextView;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ContactsSearchLocalActivity_ extends
		ContactsSearchLocalActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in only around init_ and the parent's onCreate, and the previous
		// one is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Called after the notifier is restored; it still reaches onViewChanged because
		// setContentView notifies onViewChangedNotifier_ directly.
		setContentView(R.layout.activity_contacts_search_local);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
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

	public static ContactsSearchLocalActivity_$IntentBuilder_ intent(
			Context context) {
		return new ContactsSearchLocalActivity_$IntentBuilder_(context);
	}

	public static ContactsSearchLocalActivity_$IntentBuilder_ intent(
			Fragment fragment) {
		return new ContactsSearchLocalActivity_$IntentBuilder_(fragment);
	}

	public static ContactsSearchLocalActivity_$IntentBuilder_ intent(
			android.support.v4.app.Fragment fragmentSupport) {
		return new ContactsSearchLocalActivity_$IntentBuilder_(fragmentSupport);
	}

	// HasViews wants the non-generic form of Activity.findViewById.
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Some ids differ from the field names: searchEdit is bound to ic_search_edit and listView
		// to listview. An id missing from the layout leaves its field null.
		frame_layout = ((FrameLayout) hasViews
				.findViewById(R.id.frame_layout));
		empty_txt = ((TextView) hasViews.findViewById(R.id.empty_txt));
		searchEdit = ((ClearEditTextView) hasViews
				.findViewById(R.id.ic_search_edit));
		listView = ((PullToRefreshListView) hasViews
				.findViewById(R.id.listview));
		empty_img = ((ImageView) hasViews.findViewById(R.id.empty_img));
		empty_layout = ((RelativeLayout) hasViews
				.findViewById(R.id.empty_layout));
		isearch_dismiss = ((TextView) hasViews
				.findViewById(R.id.isearch_dismiss));
		isearch_layout = ((RelativeLayout) hasViews
				.findViewById(R.id.isearch_layout));
		// The click listener is attached only if the layout contains the dismiss view.
		if (isearch_dismiss != null) {
			isearch_dismiss.setOnClickListener(new DismissClickListener(this));
		}
		// Runs after every field is assigned, because initUI dereferences searchEdit,
		// empty_layout, empty_txt and listView.
		initUI();
	}

}
