/*
 * Adds view binding to CardFragment. onCreate registers the fragment as a listener while its own
 * notifier is active. onCreateView inflates fragment_card if the superclass returns no view.
 * onViewCreated then fires onViewChanged, which looks up the views, attaches the click listeners
 * and calls initUI and init, in that order. Between onDestroyView and the next onCreateView,
 * findViewById returns null because the stored root is cleared.
 */
package com.hs.yjseller.college;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardFragment_
    extends CardFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment's own notifier is swapped in so that init_ registers this fragment with it.
        // The previous notifier is restored afterwards, so registrations made elsewhere are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before the view is created, or after it is destroyed, every lookup returns null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass gets the first chance to supply a view; the layout is inflated only when
        // it returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_card, container, false);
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
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged on this fragment, which init_ registered with the notifier.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static CardFragment_ .FragmentBuilder_ builder() {
        return new CardFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        content = ((TextView) hasViews.findViewById(R.id.college_card_htmlcontent));
        author = ((TextView) hasViews.findViewById(R.id.college_card_author));
        readcount = ((TextView) hasViews.findViewById(R.id.college_card_readcount));
        image = ((ImageView) hasViews.findViewById(R.id.college_card_image));
        title = ((TextView) hasViews.findViewById(R.id.college_card_title));
        View view_college_card_next = hasViews.findViewById(R.id.college_card_next);
        // The listeners are attached only if the layout actually contains these views.
        if (view_college_card_next!= null) {
            view_college_card_next.setOnClickListener(new CardClickListener(this));
        }
        if (content!= null) {
            content.setOnClickListener(new CardContentClickListener(this));
        }
        // init runs after every field above has been assigned, which is why CardFragment.init can
        // use title, image and the other views directly.
        initUI();
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CardFragment_ .FragmentBuilder_, CardFragment>
    {


        @Override
        public CardFragment build() {
            CardFragment_ fragment_ = new CardFragment_();
            // Hands the arguments gathered by the builder to the new fragment before returning it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
