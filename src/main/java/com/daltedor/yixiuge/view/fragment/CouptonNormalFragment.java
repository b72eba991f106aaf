/*
 * Shows the coupons the injected CourseDetailPresenter returns and lets a tap pick one. onCreate
 * injects the presenter and reads the course bean. onCreateView builds the list, registers this
 * fragment as the presenter's coupon view and sends the request. The answer arrives in
 * rengenderGetCouNouseBean, which keeps mList in the same order as the list rows. A tap hands the
 * coupon at that row to the host set through setFinishCouponActivity.
 */
package com.daltedor.yixiuge.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ConpouCanUseBean;
import com.daltedor.yixiuge.bean.CourseGetDetailBean;
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.view.modledata.GetCouponNouseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * CouponActivity 的"可用"标签：可用于这门课的优惠券，点一张即选中并带回购买页。
 */
public class CouptonNormalFragment extends BaseFragment implements GetCouponNouseView, AdapterView.OnItemClickListener {

    /**
     * The host keeps the picked coupon and returns it to the buying screen.
     */
    public interface FinishCouponActivity {
        void finishPay(ConpouCanUseBean conpouCanUseBean);
    }

    @Inject
    CourseDetailPresenter mPresenter;

    /**
     * Null when no arguments or no bean were given. onCreateView then asks with degree 3.
     */
    CourseGetDetailBean courseGetDetailBean;
    FinishCouponActivity finishCouponActivity;
    /**
     * Must stay parallel to the adapter rows, because onItemClick indexes it by row position.
     */
    List<ConpouCanUseBean> mList = new ArrayList<>();
    ListView couponListView;
    TextView emptyText;

    public static CouptonNormalFragment newInstance(CourseGetDetailBean courseGetDetailBean) {
        CouptonNormalFragment fragment = new CouptonNormalFragment();
        Bundle bundle = new Bundle();
        // Stored under "bean", the key onCreate reads back.
        bundle.putSerializable("bean", courseGetDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setFinishCouponActivity(FinishCouponActivity finishCouponActivity) {
        this.finishCouponActivity = finishCouponActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls mPresenter. The field stays null until
        // injection.
        getComponent(CourseDetailComponent.class).inject(this);
        if (getArguments() != null) {
            courseGetDetailBean = (CourseGetDetailBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupton, container, false);
        couponListView = (ListView) view.findViewById(R.id.lv_coupon);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
        // The empty text shows while the adapter has no rows, which includes the time before the
        // answer arrives.
        couponListView.setEmptyView(emptyText);
        couponListView.setOnItemClickListener(this);
        mPresenter.setGetCouponNouseView(this);
        // enable 1 asks for usable coupons; a degree of 3 asks for coupons of every degree.
        int courseDegree = courseGetDetailBean == null ? 3 : courseGetDetailBean.courseDegree;
        mPresenter.getCanUseCoupton(1, courseDegree);
        return view;
    }

    @Override
    public void rengenderGetCouNouseBean(List<ConpouCanUseBean> list) {
        // A null answer becomes an empty list, so onItemClick and the empty view still have a list
        // to work with. The rows below are built in the same order.
        mList = list == null ? new ArrayList<ConpouCanUseBean>() : list;
        List<String> rows = new ArrayList<>();
        for (ConpouCanUseBean bean : mList) {
            // For example, a name "Spring" with a discount of 20 gives the row "Spring  20", with
            // two spaces between.
            rows.add(bean.name + "  " + bean.discount);
        }
        couponListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a host callback the tap is ignored and the screen stays open.
        if (finishCouponActivity != null) {
            finishCouponActivity.finishPay(mList.get(position));
            // Back on CouponActivity returns the stored coupon to the buying screen.
            getActivity().onBackPressed();
        }
    }
}
