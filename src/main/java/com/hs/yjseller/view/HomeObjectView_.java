/*
 * Binds a home object view to its layout. Each constructor registers the view as a listener on its
 * own notifier. onFinishInflate inflates the layout once and then notifies that notifier, and
 * onViewChanged then looks up the icon, message and title views into the inherited fields. The
 * static build methods construct the view and call onFinishInflate themselves, so views made in
 * code are inflated and bound the same way as views inflated from XML.
 */
package com.hs.yjseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.hs.yjseller.R;

public final class HomeObjectView_
  extends HomeObjectView
  implements OnViewChangedListener
{
  /**
   * Guards onFinishInflate so the layout is added only once, even when build has already called it
   * and the framework calls it again.
   */
  private boolean alreadyInflated_ = false;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  public HomeObjectView_(Context context)
  {
    super(context);
    init_();
  }
  
  public HomeObjectView_(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
    init_();
  }
  
  public static HomeObjectView build(Context context, AttributeSet attributeSet)
  {
    HomeObjectView_ view = new HomeObjectView_(context, attributeSet);
    view.onFinishInflate();
    return view;
  }
  
  @Override
  public void onFinishInflate()
  {
    if (!this.alreadyInflated_)
    {
      this.alreadyInflated_ = true;
      inflate(getContext(), R.layout.view_home_object, this);
      // The anonymous HasViews resolves ids against this view, so onViewChanged must run after
      // inflate has added the children, or its lookups return null.
      this.onViewChangedNotifier_.notifyViewChanged(new HasViews() { public android.view.View findViewById(int id) { return HomeObjectView_.this.findViewById(id); } });
    }
    super.onFinishInflate();
  }
  
  private void init_()
  {
    // Register this view with its own notifier, then restore the previously active one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  public static HomeObjectView build(Context context)
  {
    HomeObjectView_ view = new HomeObjectView_(context);
    view.onFinishInflate();
    return view;
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.icon = ((ImageView)hasViews.findViewById(R.id.icon_2));
    this.message = ((TextView)hasViews.findViewById(R.id.message));
    this.title = ((TextView)hasViews.findViewById(R.id.title));
  }
}
