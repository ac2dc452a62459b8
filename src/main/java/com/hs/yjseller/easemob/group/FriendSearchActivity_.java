/*
 * Concrete launch target for the friend search screen. onCreate inflates activity_friend_search,
 * looks up the five views into the parent's fields and attaches the cancel and clear click
 * handlers.
 */
package com.hs.yjseller.easemob.group;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.view.chrisbanes.pullrefresh.PullToRefreshListView;

/** Sets the layout of FriendSearchActivity, binds its views and taps, then calls initUI. */
public final class FriendSearchActivity_ extends FriendSearchActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_search);
        searchEditTxt = (EditText) findViewById(R.id.searchEditTxt);
        clearImgBtn = (ImageView) findViewById(R.id.clearImgBtn);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        searchCancelBtn = (TextView) findViewById(R.id.searchCancelBtn);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        searchCancelBtn.setOnClickListener(new FriendSearchCancelClickListener(this));
        clearImgBtn.setOnClickListener(new FriendSearchClearClickListener(this));
        // initUI must come last because it uses searchEditTxt and listView, which are null until
        // the lookups above.
        initUI();
    }
}
