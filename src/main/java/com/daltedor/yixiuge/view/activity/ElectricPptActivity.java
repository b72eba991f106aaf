/*
 * Pages through course slides loaded for a given id, with one CourseUpFragment per slide. onCreate
 * reads the "id" extra and binds the views. setupViews injects the presenter, requests the detail
 * for that id and registers this activity as its view. When the presenter calls getData, the slide
 * list is stored, the title shows the first slide's title, and initData builds the pager and the
 * arrow handlers. Most of the other view callbacks here have empty bodies.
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

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.CourseGuideBean;
import com.daltedor.yixiuge.bean.PublishCourseBean;
import com.daltedor.yixiuge.bean.SaleBookVideoDetailBean;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.fragment.CourseUpFragment;
import com.daltedor.yixiuge.view.modledata.GetSaleBookVideoDetailView;
import com.mob.MobSDK;
import com.yanzhenjie.statusview.StatusView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ElectricPptActivity extends BaseActivity implements GetSaleBookVideoDetailView, View.OnClickListener {
    @Inject
    UserCenterPresenter mPresenter;

    @Bind(R.id.imageButton_back)
    ImageButton imageButton_back;
    @Bind(R.id.guide_viewpager)
    ViewPager guide_viewpager;
    @Bind(R.id.tv_up)
    TextView tv_up;

    private List<CourseUpFragment> courseGuideFragmentList;
    /**
     * Has no initial value and is set only in getData. initData reads it, so the pager is built
     * only after getData has delivered a list.
     */
    private List<CourseGuideBean> courseGuideBeanList;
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
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.status_view)
    StatusView status_view;
    private long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electric_ppt);
        // Defaults to 0 when the intent has no "id" extra. The value is passed to the presenter in
        // setupViews.
        this.id = getIntent().getLongExtra("id", 0);
        ButterKnife.bind(this);
        MobSDK.init(this);
        // Unlike a direct call to initData, setupViews starts the data request. Building the pager
        // waits for the getData callback.
        setupViews();
        setListeners();
        setupTopBar();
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

    /**
     * Injection must finish before mPresenter is used on the following lines. The id read in
     * onCreate and the constant 1 are passed to the request unchanged.
     */
    @Override
    protected void setupViews() {
        DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        mPresenter.getSaleElectricBookVideoDetail(id,1);
        mPresenter.setGetSaleBookVideogView(this);
    }

    @Override
    protected void initData() {
        // Each list entry becomes one fragment carrying its id, picture and voice, so page i shows
        // entry i of the list received in getData.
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
                // Once a page is selected, the counter text (for example "2/5") replaces the slide
                // title that getData put in tv_title.
                int a =position + 1;
                thSelect = position;
                tv_title.setText(a+"/"+courseGuideBeanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // thSelect plus one must stay below the fragment count. With 5 pages, pressing the
                // right arrow at thSelect 4 does nothing.
                int currentIndex = thSelect + 1;
                if (currentIndex < courseGuideFragmentList.size()) {
                    guide_viewpager.setCurrentItem(currentIndex);
                }
            }
        });

        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back only from page 1 onward. thSelect itself changes through
                // onPageSelected after setCurrentItem.
                if (thSelect > 0) {
                    int currentIndex = thSelect - 1;
                    guide_viewpager.setCurrentItem(currentIndex);
                }
            }
        });
    }

    @Override
    protected void setListeners() {
        imageButton_right_01.setOnClickListener(this);
    }

    @Override
    public void getSaleBookVideoData(SaleBookVideoDetailBean saleBookVideoDetailBean) {

    }

    @Override
    public void onShareEntitySuccess(ShareModel model) {

    }

    /**
     * Called by the presenter with the slide list. The reference is stored as given, and initData
     * builds the pages from it. An empty list leaves the title unchanged and gives a pager with no
     * pages. A non-empty list shows the first entry's title until a page is selected.
     */
    @Override
    public void getData(List<CourseGuideBean> courseGuideBeanList) {
        this.courseGuideBeanList = courseGuideBeanList;
        if (!courseGuideBeanList.isEmpty()) {
            tv_title.setText(courseGuideBeanList.get(0).title);
        }
        initData();
    }

    @Override
    public void deleteProductionSuccess() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void sendCodeSuccess() {

    }

    @Override
    public void showCodeProgress() {

    }

    @Override
    public void hideCodeProgress() {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Starts at 0, the pager's initial page, so both arrows behave correctly before any swipe.
     */
    private int thSelect;

    /**
     * Supplies fragments by position from courseGuideFragmentList through the support fragment
     * manager. getCount follows the list's current size.
     */
    class PagerAdapter extends FragmentPagerAdapter {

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
