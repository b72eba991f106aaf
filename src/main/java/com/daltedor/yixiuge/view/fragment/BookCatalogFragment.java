/*
 * Shows a catalog of videos, taken from a SaleBookDetailBeanTwo, in a vertical RecyclerView.
 * newInstance puts the bean into the arguments, onCreate injects the presenter and keeps the
 * activity as context, and onCreateView binds the views, loads the bean from the arguments and
 * then builds the adapter from the bean's videos. The adapter is created only once, in
 * onCreateView, so a bean passed through setData reaches the list only when set before the view is
 * created and no bean argument overrides it.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.SaleBookDetailBeanTwo;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.view.adapter.BookCatalogFirstAdapter;
import com.daltedor.yixiuge.view.modledata.SaleBookDetailViewTwo;

import javax.inject.Inject;

public class BookCatalogFragment extends BaseFragment {
    private View footview;
    private View view;
    private SaleBookDetailViewTwo mActivityView;


    @Inject
    UserCenterPresenter userCenterPresenter;

    @Bind(R.id.catalog_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.image_nosearch)
    ImageView image_nosearch;
    @Bind(R.id.tv_nosearch)
    TextView tv_nosearch;
    private boolean isJoin;
    /**
     * Default bean, used when neither setData nor a bean argument supplies one.
     */
    private SaleBookDetailBeanTwo mSaleBookDetailBeanTwo = new SaleBookDetailBeanTwo();
    public static BookCatalogFragment newInstance(SaleBookDetailBeanTwo bean) {
        BookCatalogFragment courseIntroduceFragment = new BookCatalogFragment();
        Bundle bundle = new Bundle();
        // The bean must be Serializable to go into the Bundle, and initData reads it back under
        // the same "bean" key.
        bundle.putSerializable("bean", bean);
        courseIntroduceFragment.setArguments(bundle);
        return courseIntroduceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(HomeFragComponent.class).inject(this);
        // mContext is the activity, which initFragView passes to the adapter and layout manager.
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.book_catalog_fragment, null);
        ButterKnife.bind(this, view);
        // initData must run before initFragView, because the adapter is built from the bean that
        // initData loads.
        initData();
        initFragView(view);
        return view;
    }

    public void isJoinCourse(boolean isJoin) {
    }
    /**
     * Replaces the bean used by initFragView; initData later overwrites it when a bean argument is
     * present.
     */
    public void setData(SaleBookDetailBeanTwo data) {
        this.mSaleBookDetailBeanTwo = data;
    }
    public void setActivityView(SaleBookDetailViewTwo mActivityView) {
        this.mActivityView = mActivityView;
    }
    private BookCatalogFirstAdapter mAdapter;
    private Context mContext;
    private long id;
    private void initData() {
        Bundle args = getArguments();
        // The bean is loaded only when the arguments contain a non-null "bean" entry; otherwise
        // the current value is kept.
        if (args != null && args.getSerializable("bean") != null) {
            this.mSaleBookDetailBeanTwo = (SaleBookDetailBeanTwo) args.getSerializable("bean");
        }


    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }


    private void initFragView(View view) {
        // The adapter receives the bean's videos list as it is at this moment; later setData calls
        // do not reach this adapter.
        mAdapter = new BookCatalogFirstAdapter(mContext,mSaleBookDetailBeanTwo.videos);
        // Vertical orientation with reverseLayout false lists the videos top to bottom in list
        // order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
