/*
 * Shows one college card from a CollegeCardObject that is passed in the fragment arguments.
 * getInstance creates a CardFragment_ instance, which binds the views; init then fills the title,
 * read count, image, HTML content and author. next sets the holder's fromCard flag before opening
 * the article screen, while next2 opens it without changing the flag.
 */
package com.hs.yjseller.college;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.CollegeCardObject;
import com.hs.yjseller.holders.CollegeHolder;
import com.hs.yjseller.utils.ImageLoaderUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment
public class CardFragment extends BaseFragment {
    public static final String CARD_OBJECT = "cardobject";
    private CollegeCardObject object;

    @ViewById
    TextView author, content, title, readcount;
    @ViewById
    ImageView image;

    @AfterViews
    void init() {
        // The arguments must hold a CollegeCardObject under CARD_OBJECT, as getInstance
        // guarantees; without one, object is null and the next line throws.
        object = (CollegeCardObject) getArguments().getSerializable(CARD_OBJECT);
        title.setText(object.getTitle());
        readcount.setText(getString(R.string.readcount) + object.getReadcount());
        ImageLoaderUtil.display(getActivity(), object.getImageUrl(), image);
        content.setText(Html.fromHtml(object.getContent()));
        author.setText(object.getAuthor());
    }

    public static CardFragment getInstance(CollegeCardObject cardObject) {
        // The CardFragment_ subclass is used because it inflates the layout and assigns the view
        // fields that init relies on.
        CardFragment fragment = new CardFragment_();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CARD_OBJECT, cardObject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Click
    void next() {
        // CollegeArticleActivity reads this flag to pick the article by card_position rather than
        // by list_position.
        CollegeHolder.getHolder().setFromCard(true);
        Intent intent = new Intent(getActivity(), CollegeArticleActivity.class);
        startActivity(intent);
    }

    @Click
    void next2() {
        Intent intent = new Intent(getActivity(), CollegeArticleActivity.class);
        startActivity(intent);
    }
}
