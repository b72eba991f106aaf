/*
 * Keeps every behaviour of MineCouptonNormalFragment and changes only the factory. The list it
 * shows is chosen by the type passed in, not by the class.
 */
package com.daltedor.yixiuge.view.fragment;

import android.os.Bundle;

/**
 * MyCouponActivity 的第二个标签：我已使用和已过期的优惠券（列表同 MineCouptonNormalFragment，按 type 取）。
 */
public class MineCouptonSelectFragment extends MineCouptonNormalFragment {

    public static MineCouptonSelectFragment newInstance(int type) {
        MineCouptonSelectFragment fragment = new MineCouptonSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
