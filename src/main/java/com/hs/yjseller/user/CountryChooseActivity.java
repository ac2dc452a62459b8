/*
 * Shows a country picker built from a pinned-header expandable list and a letter side bar.
 * onCreate fills countryList from test() and then binds the views. It sets the title and hides the
 * drop-down menu view. The side bar listener ignores the letters it receives.
 */
package com.hs.yjseller.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseActivity;
import com.hs.yjseller.entities.CountryObject;
import com.hs.yjseller.view.MoreDropDownView;
import com.hs.yjseller.view.PinnedHeaderExpandableListView;
import com.hs.yjseller.view.SideBar;

import java.util.ArrayList;

public class CountryChooseActivity extends BaseActivity{

    /**
     * Key under which startActivity puts the given list.
     */
    public static String EXTRA_COUNTRY_LIST="countryList";

    private TextView titleTxtView,dialog;
    private PinnedHeaderExpandableListView pinnedListView;
    private MoreDropDownView moreDropDownView;
    private SideBar sidebar;
    private ArrayList<CountryObject> countryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_choose);

        initData();
        initView();

    }

    private void initData(){
        if (getIntent()!=null){
            // Whenever an intent is present, the list is set from test() and not from any extra.
            countryList= test();
        }
    }

    private void initView(){
        titleTxtView= (TextView) findViewById(R.id.title_bar_text);
        moreDropDownView= (MoreDropDownView) findViewById(R.id.mdd_list);
        pinnedListView= (PinnedHeaderExpandableListView) findViewById(R.id.explv_list);
        dialog= (TextView) findViewById(R.id.dialog);
        sidebar= (SideBar) findViewById(R.id.sidrbar);

        initTitleBar();
        initSideBar();
    }

    private void initTitleBar(){
        titleTxtView.setText("选择国家和地区");
        // INVISIBLE keeps the drop-down's space in the title bar layout, which GONE would not.
        moreDropDownView.setVisibility(View.INVISIBLE);
    }

    private void initSideBar(){
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

            }
        });
    }

    /**
     * Builds three entries in order, with codes "86", "90" and "999".
     */
    private ArrayList<CountryObject> test(){
        ArrayList<CountryObject> list=new ArrayList<>();
        CountryObject countryObject=new CountryObject();
        countryObject.setCountry_code("86");
        countryObject.setCountry_name("中国");

        CountryObject countryObject1=new CountryObject();
        countryObject1.setCountry_name("阿拉伯");
        countryObject1.setCountry_code("90");

        CountryObject countryObject2=new CountryObject();
        countryObject2.setCountry_code("999");
        countryObject2.setCountry_name("泰国");

        list.add(countryObject);
        list.add(countryObject1);
        list.add(countryObject2);
        return list;
    }

    /**
     * Puts the list in as a Serializable extra. ArrayList is Serializable, but each element must
     * be too, or delivering the intent fails.
     */
    public static void startActivity(Context context,ArrayList<Object> countryList){
        Intent intent=new Intent(context,CountryChooseActivity.class);
        intent.putExtra(EXTRA_COUNTRY_LIST,countryList);
        context.startActivity(intent);
    }
}
