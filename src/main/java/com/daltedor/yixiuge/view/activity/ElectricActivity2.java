/*
 * Pages through course slides read from a JSON string in the launching intent, showing one
 * CourseUpFragment per slide with a "current/total" counter in the title. onCreate parses the
 * "string" extra into courseGuideBeanList and binds the views. initData then turns each entry into
 * a PublishCourseBean and a fragment and hands them to a ViewPager. The left and right arrows and
 * swipes share thSelect, the selected page index kept up to date by the page listener, and they
 * step one page at a time within bounds.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.CourseGuideBean;
import com.daltedor.yixiuge.bean.PublishCourseBean;
import com.daltedor.yixiuge.view.fragment.CourseUpFragment;
import com.mob.MobSDK;
import com.yanzhenjie.statusview.StatusView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectricActivity2 extends BaseActivity {
    @Bind(R.id.imageButton_back)
    ImageButton imageButton_back;
    @Bind(R.id.guide_viewpager)
    ViewPager guide_viewpager;
    @Bind(R.id.tv_up)
    TextView tv_up;

    private List<CourseUpFragment> courseGuideFragmentList;
    /**
     * Starts as an empty list, so initData can still run when the intent has no "string" extra or
     * the parse yields nothing.
     */
    private List<CourseGuideBean> courseGuideBeanList = new ArrayList<>();
    @Bind(R.id.rl_right_01)
    RelativeLayout rl_right_01;
    @Bind(R.id.imageButton_right_01)
    ImageView imageButton_right_01;
    @Bind(R.id.img_left)
    ImageView img_left;
    @Bind(R.id.img_right)
    ImageView img_right;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private String content;
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.status_view)
    StatusView status_view;
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electric2);
        this.content = getIntent().getStringExtra("string");
        // parseData touches only data, not views, so it can run before ButterKnife.bind. initData,
        // which needs both the list and the bound views, runs last.
        if (content != null) {
            parseData(content);
        }
        ButterKnife.bind(this);
        MobSDK.init(this);
        setupViews();
        setListeners();
        setupTopBar();
        initData();
    }

    /**
     * Reads the "list" field of the JSON object and parses it with fastjson into CourseGuideBean
     * items. A null parse result is replaced by an empty list. If the outer JSON cannot be read,
     * the JSONException is printed and the list keeps its earlier value.
     */
    private void parseData(String content) {
        if (content != null) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String list1 = jsonObject.optString("list");
                courseGuideBeanList = JSONArray.parseArray(list1, CourseGuideBean.class);
                if (courseGuideBeanList == null) {
                    courseGuideBeanList = new ArrayList<>();
                }
                for (int i = 0; i < courseGuideBeanList.size(); i++) {
                    CourseGuideBean courseGuideBean = courseGuideBeanList.get(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void setupTopBar() {
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setCommStatus(status_view, this);
    }

    @Override
    protected void setupViews() {

    }

    /**
     * Builds one fragment per list entry by copying id, picture and voice into a
     * PublishCourseBean, so page i of the pager shows entry i. For example, three entries give
     * three fragments, and getCount returns 3.
     */
    @Override
    protected void initData() {
        courseGuideFragmentList = new ArrayList<>();
        for (int i = 0; i < courseGuideBeanList.size(); i++) {
            PublishCourseBean publishCourseBean = new PublishCourseBean();
            CourseGuideBean courseGuideBean = courseGuideBeanList.get(i);
            publishCourseBean.id = courseGuideBean.id;
            publishCourseBean.picture = courseGuideBean.picture;
            publishCourseBean.voice = courseGuideBean.voice;
            CourseUpFragment courseGuideFragment = CourseUpFragment.newInstance(publishCourseBean);
            courseGuideFragmentList.add(courseGuideFragment);
        }
        guide_viewpager.setAdapter(new PagerAdapter());
        guide_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are numbered from zero but the counter from one: selecting position 1 of 3
                // shows "2/3". thSelect records the position for the arrow buttons.
                int a =position + 1;
                thSelect = position;
                tv_title.setText(a+"/"+courseGuideBeanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // ViewPager does not call onPageSelected for the page shown when the adapter is first set,
        // so the first counter is written here. With an empty list the title is left unchanged.
        if (!courseGuideBeanList.isEmpty()) {
            tv_title.setText((guide_viewpager.getCurrentItem() + 1) + "/" + courseGuideBeanList.size());
        }
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves forward only while a next page exists. With 3 pages and thSelect at 2,
                // currentIndex is 3 and nothing happens.
                int currentIndex = thSelect + 1;
                if (currentIndex < courseGuideFragmentList.size()) {
                    guide_viewpager.setCurrentItem(currentIndex);
                }
            }
        });

        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page (thSelect 0) the left arrow does nothing. Otherwise it moves
                // back one page, and the listener then updates thSelect.
                if (thSelect > 0) {
                    int currentIndex = thSelect - 1;
                    guide_viewpager.setCurrentItem(currentIndex);
                }
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Starts at 0, matching the pager's first page before any selection event, so the arrows work
     * before the first swipe.
     */
    private int thSelect;

    /**
     * Serves fragments from courseGuideFragmentList by position. The list must be built before the
     * adapter is set, because getCount reads its size.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            return courseGuideFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return courseGuideFragmentList.size();
        }
    }
}
