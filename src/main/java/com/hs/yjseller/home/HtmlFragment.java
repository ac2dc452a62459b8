/*
 * Fragment that loads one fixed URL in the app web view. newInstance puts the URL in the
 * arguments, which survive recreation. onCreateView reads it back and loads it each time the view
 * is built.
 */
package com.hs.yjseller.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.utils.ViewUtils;
import com.hs.yjseller.webview.View.MdAppWebView;

/**
 * The Html tab: the tab's webUrl in the app's web view, with the native bridge of MdAppWebView.
 */
public class HtmlFragment extends AbsHomeFragment {

    private MdAppWebView webView;

    /**
     * Use this instead of the constructor so the URL is in the arguments the system restores.
     */
    public static HtmlFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        HtmlFragment fragment = new HtmlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_html_tab, container, false);
        webView = (MdAppWebView) view.findViewById(R.id.html_tab_webview);
        // Setup runs before loadUrl, so the first load already uses it.
        ViewUtils.setWebView(webView);
        webView.loadUrl(getArguments().getString("url"));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume so the web view resumes along with the fragment.
        webView.onResume();
    }
}
