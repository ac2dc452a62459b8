/*
 * A support Fragment that keeps the default lifecycle behaviour and only writes a debug log line
 * at attach, create, view creation, view destruction, destroy and detach.
 */
package com.hs.yjseller.statistics;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.utils.L;

public class NewGraphView extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.d("NewGraphView -> onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        L.d("NewGraphView -> onCreateView");
        // The base Fragment returns null here, so this fragment shows no view of its own.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        L.d("NewGraphView -> onAttach");
    }

    @Override
    public void onDetach() {
        // Each teardown callback calls super first and logs afterwards.
        super.onDetach();
        L.d("NewGraphView -> onDetach");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.d("NewGraphView -> onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        L.d("NewGraphView -> onDestroyView");
    }
}
