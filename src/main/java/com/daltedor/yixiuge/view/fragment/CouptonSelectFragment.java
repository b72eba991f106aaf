/*
 * Shows a list of coupons that cannot be picked. It asks the injected presenter for coupons with
 * enable 0 for the course's degree. onCreate injects the presenter and reads the course bean.
 * onCreateView registers this fragment as the coupon view and sends the request.
 * rengenderGetCouNouseBean turns each coupon into a "name  discount" row. No item listener is set,
 * so a tap does nothing.
 */
package com.daltedor.yixiuge.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * CouponActivity 的第二个标签：已使用和已过期的优惠券，只显示不能选。
 */
public class CouptonSelectFragment extends BaseFragment implements GetCouponNouseView {

    @Inject
    CourseDetailPresenter mPresenter;

    CourseGetDetailBean courseGetDetailBean;
    ListView couponListView;
    TextView emptyText;

    public static CouptonSelectFragment newInstance(CourseGetDetailBean courseGetDetailBean) {
        CouptonSelectFragment fragment = new CouptonSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", courseGetDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        couponListView.setEmptyView(emptyText);
        mPresenter.setGetCouponNouseView(this);
        // enable 0 asks for the coupons that can no longer be used.
        int courseDegree = courseGetDetailBean == null ? 3 : courseGetDetailBean.courseDegree;
        mPresenter.getCanUseCoupton(0, courseDegree);
        return view;
    }

    @Override
    public void rengenderGetCouNouseBean(List<ConpouCanUseBean> list) {
        List<String> rows = new ArrayList<>();
        // A null answer gives an adapter with no rows, so the empty text shows.
        if (list != null) {
            for (ConpouCanUseBean bean : list) {
                rows.add(bean.name + "  " + bean.discount);
            }
        }
        // The coupons are not kept, since nothing looks rows up by position.
        couponListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}
