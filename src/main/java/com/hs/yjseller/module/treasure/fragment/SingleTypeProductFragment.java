/*
 * Lists goods for a set of goods group ids in a one-column list, with pull-to-refresh at the top
 * and paged loading at the bottom. The ids come in through the fragment arguments set by
 * newInstance and are added to every goods request. A top refresh clears the list and asks for
 * page 1, a bottom refresh asks for the next page, and refreshUI appends each reply's goods and
 * steps the page back when a call fails.
 */
package com.hs.yjseller.module.treasure.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hs.yjseller.R;
import com.hs.yjseller.base.BaseFragment;
import com.hs.yjseller.entities.MSG;
import com.hs.yjseller.httpclient.IndianPageRestUsage;
import com.hs.yjseller.module.treasure.adapter.AllGoodsAdapter;
import com.hs.yjseller.view.UIComponent.ExRecyclerView.ExRecyclerView;
import com.wellatra.library.net.bean.model.AllGoodsResponse;
import com.wellatra.library.net.bean.model.GetAllGoodsRequest;

import java.util.ArrayList;

public class SingleTypeProductFragment extends BaseFragment implements ExRecyclerView.OnRefreshListener {
    /**
     * Bundle key under which newInstance stores the group ids and onActivityCreated reads them
     * back.
     */
    private static final String EXTRA_PICTURE_INFO_KEY = "pictureInfo";
    /**
     * Goods group ids read from the arguments; null when the fragment was created without them,
     * and then requests carry no group filter.
     */
    private ArrayList pictureInfo;
    private AllGoodsAdapter mAllGoodsAdapter;
    private ExRecyclerView recyclerView;
    /**
     * Sent with every goods request and matched in refreshUI.
     */
    private final int REQUEST_GOODS_TASK_ID = 1001;

    public SingleTypeProductFragment() {
    }

    /**
     * The ids are stored as a char-sequence list and read back in onActivityCreated as a string
     * list.
     */
    public static SingleTypeProductFragment newInstance(ArrayList pictureInfo) {
        SingleTypeProductFragment fragment = new SingleTypeProductFragment();
        Bundle args = new Bundle();
        args.putCharSequenceArrayList(EXTRA_PICTURE_INFO_KEY, pictureInfo);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_type_product, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            pictureInfo = getArguments().getStringArrayList(EXTRA_PICTURE_INFO_KEY);
        }
        initView();
        // Must follow initView, since onHeaderRefresh clears the adapter that initView creates.
        onHeaderRefresh();
    }

    private void initView() {
        // The view is there because onCreateView has already returned the inflated layout.
        recyclerView = (ExRecyclerView) getView().findViewById(R.id.recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHeaderView(R.layout.refresh_header);
        recyclerView.setFooterView(R.layout.common_footer);
        recyclerView.setOnRefreshListener(this);

        mAllGoodsAdapter = new AllGoodsAdapter(getActivity());
        recyclerView.setAdapter(mAllGoodsAdapter);
    }

    private void requestGoods() {
        GetAllGoodsRequest request = new GetAllGoodsRequest();
        if (null != pictureInfo) {
            request.setGoodsGroupIds(pictureInfo);
        }
        // pageNum is inherited from BaseFragment and is set by the two refresh callbacks before
        // each request.
        request.setPagenum(pageNum);
        IndianPageRestUsage.getAllGoods(getActivity(), REQUEST_GOODS_TASK_ID, getIdentification(), request);
    }

    @Override
    public void refreshUI(int what, MSG msg) {
        super.refreshUI(what, msg);
        switch (what) {
            case REQUEST_GOODS_TASK_ID:
                recyclerView.onRefreshComplete();
                dismissProgressDialog();
                // A failed page is undone so the next bottom pull asks for it again: a failure on
                // page 3 leaves pageNum at 2, and the next pull asks for page 3. Page 1 is never
                // stepped below.
                if (msg.getIsSuccess()) {
                    AllGoodsResponse response = (AllGoodsResponse) msg.getObj();
                    // A successful reply with no goods list adds nothing and leaves the list as it
                    // was.
                    if (response.getGoods() != null) {
                        mAllGoodsAdapter.getInfos().addAll(response.getGoods());
                        mAllGoodsAdapter.notifyDataSetChanged();
                    }
                } else if (pageNum > 1) {
                    pageNum--;
                }
                break;
        }
    }

    @Override
    public void onHeaderRefresh() {
        // Clears the shown list at once; the adapter is told of the change when a reply with goods
        // calls notifyDataSetChanged.
        pageNum = 1;
        mAllGoodsAdapter.getInfos().clear();
        showProgressDialog(getString(R.string.titanic_msg));
        requestGoods();
    }

    @Override
    public void onFooterRefresh() {
        // The page is raised before the call; refreshUI lowers it again if the call fails.
        pageNum++;
        requestGoods();
    }


}
