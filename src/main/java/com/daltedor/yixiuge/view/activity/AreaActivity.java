/*
 * Shows a scrollable, letter-indexed list of cities with a back button. onCreate binds the views
 * and then runs the BaseActivity hooks. setupViews loads the cities from CityManager and sorts
 * them with the comparator. It then inserts a letter header before each run of equal nameSort and
 * hands the result to a CityAdapter on the fast-scroll list.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.YiXiuCity;
import com.daltedor.yixiuge.db.manager.CityManager;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.view.adapter.CityAdapter;
import com.daltedor.yixiuge.view.component.indexableListView.IndexableListView;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AreaActivity extends BaseActivity {
    @Bind(R.id.index_able_ListView)
    IndexableListView indexableListView;
    @Bind(R.id.tv_title)
    TextView titleText;
    /**
     * Orders cities by nameSort, then by cityName using Chinese-locale collation rather than raw
     * char codes. The collator is shared by every sort through this static comparator.
     */
    private final static Comparator<YiXiuCity> sDisplayNameComparator = new Comparator<YiXiuCity>() {
        private final Collator collator = Collator.getInstance(Locale.CHINA);

        @Override
        public int compare(YiXiuCity lhs, YiXiuCity rhs) {
            // nameSort is compared in plain String order; the collator only breaks ties within one
            // group.
            int bySort = lhs.nameSort.compareTo(rhs.nameSort);
            return bySort != 0 ? bySort : collator.compare(lhs.cityName, rhs.cityName);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_activity);
        // Must run before setupTopBar, which writes to titleText.
        ButterKnife.bind(this);
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        initData();
        setupViews();
        setListeners();
    }

    private void initializeInjector() {
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        titleText.setText(R.string.area);
    }

    @Override
    protected void setupViews() {
        CityManager cityManager = CityManager.getInstance(this);
        List<YiXiuCity> yiXiuCities = cityManager.queryCity();
        // Sorting first puts equal nameSort values next to each other, which initListSource relies
        // on to emit one header per group.
        Collections.sort(yiXiuCities, sDisplayNameComparator);
        CityAdapter cityAdapter = new CityAdapter(this);
        cityAdapter.setData(initListSource(yiXiuCities));
        indexableListView.setAdapter(cityAdapter);
        indexableListView.setFastScrollEnabled(true);
    }

    /**
     * 在每组首字母不同的城市前插入一个字母标题项
     */
    private List<YiXiuCity> initListSource(List<YiXiuCity> yiXiuCities) {
        // Index 0 always gets an "A" header. Trace for sorted [A1, B1, B2]: after the insert the
        // list is [hA, A1, B1, B2]. At i=2, B1 differs from A1, so hB goes in at index 2, giving
        // [hA, A1, hB, B1, B2]. At i=3 the city's predecessor is hB, which is equal, so nothing is
        // added. An empty list comes back as just [hA].
        YiXiuCity yiXiuCity = new YiXiuCity();
        yiXiuCity.cityName = "A";
        yiXiuCity.nameSort = "A";
        yiXiuCities.add(0, yiXiuCity);
        for (int i = 1; i < yiXiuCities.size(); i++) {
            yiXiuCity = new YiXiuCity();
            if (!yiXiuCities.get(i).nameSort.equals(yiXiuCities.get(i - 1).nameSort)) {
                yiXiuCity.cityName = yiXiuCities.get(i).nameSort;
                yiXiuCity.nameSort = yiXiuCities.get(i).nameSort;
                yiXiuCities.add(i, yiXiuCity);
            }
        }
        return yiXiuCities;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void setListeners() {
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        // A click that ClickUtil.isFastDoubleClick flags is dropped before any id check.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        int i = view.getId();
        if (i == R.id.rl_back) {
            finish();
        }
    }
}
