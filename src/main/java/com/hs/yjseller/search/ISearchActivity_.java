/*
 * Binds ISearchActivity's views and click handlers through AndroidAnnotations'
 * OnViewChangedNotifier. It reads no Intent extras. onCreate makes this activity's notifier
 * current, registers itself, runs the parent's onCreate and restores the previous notifier, then
 * sets activity_isearch only if no content exists yet. Each setContentView overload notifies the
 * listener. onViewChanged then looks up the search, list and channel views, attaches up to six
 * click listeners, and calls initUI and then afterViews.
 */
package com.hs.yjseller.search;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

public final class ISearchActivity_ extends ISearchActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

   /**
    * This notifier is made current only for the duration of onCreate. Its listener list keeps this
    * activity, so any later setContentView call rebinds the views.
    */
   private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // The returned notifier is restored after super.onCreate, so the static current notifier is
      // the same before and after this call.
      org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
      init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // Runs after the restore, and only if super.onCreate has not set content already.
      // setContentView then passes the activity to onViewChangedNotifier_.
      if (((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
         setContentView(R.layout.activity_isearch);
      }
   }

   private void init_(Bundle savedInstanceState) {
      // There are no extras to inject. Registration alone must still precede super.onCreate, so
      // that a setContentView made inside the parent's onCreate reaches onViewChanged.
      org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
   }

   @Override
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      // The listener is notified after super.setContentView, so the new views exist when
      // onViewChanged searches them. Calling setContentView twice reassigns every field and
      // reattaches every listener.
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

   public static ISearchActivity_$IntentBuilder_ intent(Context context) {
      return new ISearchActivity_$IntentBuilder_(context);
   }

   public static ISearchActivity_$IntentBuilder_ intent(Fragment fragment) {
      return new ISearchActivity_$IntentBuilder_(fragment);
   }

   public static ISearchActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
      return new ISearchActivity_$IntentBuilder_(supportFragment);
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      // Before API level 5 the back key is not routed to onBackPressed automatically
      if ((org.androidannotations.api.SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
         onBackPressed();
      }
      // The event still reaches super.onKeyDown after onBackPressed.
      return super.onKeyDown(keyCode, event);
   }

   @Override
   public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
      // Fields are assigned even when findViewById returns null. Only the listener attachments
      // below are null-guarded.
      topRight = ((TextView) hasViews.findViewById(R.id.topRight));
      topTitle = ((TextView) hasViews.findViewById(R.id.topTitle));
      topLeft = ((TextView) hasViews.findViewById(R.id.topLeft));
      channelListview = ((ListView) hasViews.findViewById(R.id.channelListview));
      historyListview = ((ListView) hasViews.findViewById(R.id.historyListview));
      searchEdit = ((EditText) hasViews.findViewById(R.id.searchEdit));
      // listView is typed as PullToRefreshListView, so the view at this id must be of that class,
      // or the cast throws ClassCastException.
      listView = ((PullToRefreshListView) hasViews.findViewById(R.id.listView_6));
      topLayout = ((RelativeLayout) hasViews.findViewById(R.id.topLayout));
      channelArrow = ((ImageView) hasViews.findViewById(2131627610));
      translate_layout = ((RelativeLayout) hasViews.findViewById(R.id.translate_layout));
      channelLabel = ((TextView) hasViews.findViewById(R.id.channelLabel));
      historyLayout = ((RelativeLayout) hasViews.findViewById(R.id.historyLayout));
      channelLayout = ((RelativeLayout) hasViews.findViewById(R.id.channelLayout));
      // Views already held in fields are null-checked directly. Views used only for clicks are
      // looked up in local blocks and never stored.
      if (channelArrow!= null) {
         channelArrow.setOnClickListener(new l(this));
      }
      {
         View view = hasViews.findViewById(2131624865);
         if (view!= null) {
            view.setOnClickListener(new m(this));
         }
      }
      if (topLayout!= null) {
         topLayout.setOnClickListener(new n(this));
      }
      if (channelLabel!= null) {
         channelLabel.setOnClickListener(new o(this));
      }
      {
         View view = hasViews.findViewById(2131626980);
         if (view!= null) {
            view.setOnClickListener(new p(this));
         }
      }
      if (translate_layout!= null) {
         translate_layout.setOnClickListener(new q(this));
      }
      // initUI comes before afterViews. Both run each time the content view changes, after every
      // field and listener above is assigned.
      initUI();
      afterViews();
   }

}
