/*
 * Opens MyCouponActivity from the me tab as user 1 and reads each tab's coupons straight from its
 * ListView adapter. The normal tab lists two usable coupons, and after the second title button the
 * select tab lists one used coupon. list and coupons return nothing rather than failing while a
 * tab's view does not exist yet, so waitFor can keep polling.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.MyCouponActivity;
import com.daltedor.yixiuge.view.fragment.MineCouptonNormalFragment;
import com.daltedor.yixiuge.view.fragment.MineCouptonSelectFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Coupons: my usable and used ones (picking one while buying a course: CoursePayTest). */
public class WalletCouponTest extends AppTestBase {

    /**
     * Takes the lv_coupon list of the first fragment of the given class that has a view. It
     * returns null when none has one yet, for example a tab not yet created.
     */
    private static ListView list(FragmentActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return (ListView) f.getView().findViewById(R.id.lv_coupon);
            }
        }
        return null;
    }

    /**
     * Each entry is String.valueOf of an adapter item, that is, the item's toString, such as
     * "精品课8折  0.8" for the second usable coupon. A missing list or adapter gives an empty result.
     */
    private static List<String> coupons(FragmentActivity a, Class<? extends Fragment> tab) {
        List<String> out = new ArrayList<>();
        ListView l = list(a, tab);
        ListAdapter adapter = l == null ? null : l.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(String.valueOf(adapter.getItem(i)));
        }
        return out;
    }

    @Test
    public void myCoupons() {
        final MyCouponActivity mine = fromMeTab(1, R.id.user_head_coupon, MyCouponActivity.class);
        waitFor("usable", () -> coupons(mine, MineCouptonNormalFragment.class).size() == 2);
        assertEquals("精品课8折  0.8", coupons(mine, MineCouptonNormalFragment.class).get(1));
        // title_rbo_two brings up the used coupons' tab.
        click(mine, R.id.title_rbo_two);
        waitFor("used", () -> coupons(mine, MineCouptonSelectFragment.class).size() == 1);
        assertTrue(coupons(mine, MineCouptonSelectFragment.class).get(0).startsWith("新人券"));
    }
}
