/*
 * Lists the current user's coupons for one tab, chosen by the type argument. It follows the same
 * flow as the course coupon tabs: inject in onCreate, register and request in onCreateView, then
 * turn the answer into "name  discount" rows. No course is involved, so the degree sent is always
 * 3. Any type other than 0 maps to enable 0. The rows cannot be picked.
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
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.view.modledata.GetCouponNouseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * MyCouponActivity 的优惠券标签：type 0 是我可用的，type 1 是已使用和已过期的。
 */
public class MineCouptonNormalFragment extends BaseFragment implements GetCouponNouseView {

    @Inject
    CourseDetailPresenter mPresenter;

    /**
     * Stays 0 when no arguments were given, so the default is the usable-coupons request.
     */
    int type;
    ListView couponListView;
    TextView emptyText;

    public static MineCouptonNormalFragment newInstance(int type) {
        MineCouptonNormalFragment fragment = new MineCouptonNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which calls mPresenter.
        getComponent(CourseDetailComponent.class).inject(this);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupton, container, false);
        couponListView = (ListView) view.findViewById(R.id.lv_coupon);
        emptyText = (TextView) view.findViewById(R.id.tv_empty);
        couponListView.setEmptyView(emptyText);
        mPresenter.setGetCouponNouseView(this);
        // type is the tab index MyCouponActivity passes: tab 0 asks for usable coupons (enable
        // 1), tab 1 for used and expired ones (enable 0). A degree of 3 asks for every degree.
        mPresenter.getCanUseCoupton(type == 0 ? 1 : 0, 3);
        return view;
    }

    @Override
    public void rengenderGetCouNouseBean(List<ConpouCanUseBean> list) {
        List<String> rows = new ArrayList<>();
        // A null answer gives no rows, so the empty text shows.
        if (list != null) {
            for (ConpouCanUseBean bean : list) {
                rows.add(bean.name + "  " + bean.discount);
            }
        }
        // A new adapter is set on each answer, so a later reply replaces the earlier rows.
        couponListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}
