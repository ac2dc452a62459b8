/*
 * Subclass of DiscoverFragment that inflates its layout and binds its three clickable views. In
 * onCreate, this fragment registers as a listener while its own notifier is installed as the
 * current one. onViewCreated then fires that notifier, which calls onViewChanged. onViewChanged
 * looks up view_market, view_college and view_goods, attaches listeners that call market, college
 * and goods, and then runs initUI and init. contentView_ is set in onCreateView, read by
 * findViewById and cleared in onDestroyView.
 */
package com.hs.yjseller.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.hs.yjseller.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiscoverFragment_
    extends DiscoverFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public static DiscoverFragment_$FragmentBuilder_ builder() {
        return new DiscoverFragment_$FragmentBuilder_();
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so lookups made outside that
     * window find nothing.
     */
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is put back afterwards so that listeners registered later are not
        // attached to this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes precedence; fragment_discover is inflated only
        // when super returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_discover, container, false);
        }
        return contentView_;
    }

    public void onDestroyView() {
        // Cleared before super.onDestroyView so findViewById returns null once the view is gone.
        contentView_ = null;
        super.onDestroyView();
    }

    public void onViewChanged(HasViews hasViews) {
        View view_market = hasViews.findViewById(R.id.view_market);
        // A view missing from the layout is skipped, so its action simply never fires.
        if (view_market!= null) {
            view_market.setOnClickListener(new DiscoverFragment_.FirstClickListener());
        }
        View view_college = hasViews.findViewById(R.id.view_college);
        if (view_college!= null) {
            view_college.setOnClickListener(new DiscoverFragment_.SecondClickListener());
        }
        View view_goods = hasViews.findViewById(R.id.view_goods);
        if (view_goods!= null) {
            view_goods.setOnClickListener(new DiscoverFragment_.ThirdClickListener());
        }
        // Runs after the listeners are attached, and again each time the notifier fires.
        initUI();
        init();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    class FirstClickListener
        implements OnClickListener
    {


        public void onClick(View view) {
            DiscoverFragment_.this.market();
        }
    }

    class SecondClickListener
        implements OnClickListener
    {


        public void onClick(View view) {
            DiscoverFragment_.this.college();
        }
    }

    class ThirdClickListener
        implements OnClickListener
    {


        public void onClick(View view) {
            DiscoverFragment_.this.goods();
        }
    }

}
