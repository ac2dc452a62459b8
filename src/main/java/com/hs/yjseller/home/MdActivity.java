package com.hs.yjseller.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;

/**
 * The shop management page (MdFragment) opened as a screen of its own, as from the earn page's
 * shop entry.
 */
public class MdActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_md);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.md_fragment_container, new MdFragment()).commit();
        }
    }
}
