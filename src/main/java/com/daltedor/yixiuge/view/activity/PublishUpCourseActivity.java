/*
 * Shows a course's pages for preview and then either uploads them or publishes the course for
 * sharing, depending on the logged-in user's type. onCreate reads a PublishCourseBean list from
 * the intent and copies each item's duration, picture and voice into previewBeanList; initData
 * builds one CourseUpFragment per item for a ViewPager. The top-right control calls
 * UserCenterPresenter, which answers through the PublishAddCourseView callbacks by opening the
 * next screen or a share dialog. The intent list must be present and non-empty, because initData
 * and onClick index it directly.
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

import com.google.gson.Gson;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PreviewBean;
import com.daltedor.yixiuge.bean.PublishCourseBean;
import com.daltedor.yixiuge.bean.TurtorialDataBean;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.fragment.CourseUpFragment;
import com.daltedor.yixiuge.view.modledata.PublishAddCourseView;
import com.jaeger.library.StatusBarUtil;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class PublishUpCourseActivity extends BaseActivity implements View.OnClickListener,PublishAddCourseView{
    @Bind(R.id.imageButton_back)
    ImageButton imageButton_back;
    @Bind(R.id.guide_viewpager)
    ViewPager guide_viewpager;
    @Bind(R.id.tv_up)
    TextView tv_up;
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
    /**
     * Holds one fragment per course item, in intent order; the pager adapter reads it by index, so
     * it is filled before the adapter is set.
     */
    private List<CourseUpFragment>courseGuideFragmentList;
    /**
     * Holds the zero-based index of the page on screen. It starts at 0 to match the pager's first
     * page, is set by the page listener and is read by both arrow buttons.
     */
    private int thSelect;//选中第几个
    private String  title;
    private String  imagePath;
    /**
     * Supplies the upload content: one entry per course item, holding only duration, picture and
     * voice.
     */
    private List<PreviewBean>previewBeanList=new ArrayList<>();
    /**
     * The first item supplies the title, poster path and course id used in both requests.
     */
    List<PublishCourseBean>publishCourseBeanList;

    @Inject
    UserCenterPresenter mPresenter;
    /**
     * Index passed in by the caller (0 when absent) and handed on to PerPaintActivity after a
     * successful upload.
     */
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_course);
        // Views must be bound before setupViews, which changes the visibility of tv_up or
        // imageButton_right_01; setupViews also injects mPresenter.
        ButterKnife.bind(this);
        MobSDK.init(this);//初始化mobsdk
        setupViews();
        position=getIntent().getIntExtra("position",0);
        if (getIntent().getSerializableExtra("publishCourseBeanList")!=null){
            publishCourseBeanList=(List<PublishCourseBean>)getIntent().getSerializableExtra("publishCourseBeanList");
            for (int i=0;i<publishCourseBeanList.size();i++){
                    PreviewBean previewBean=new PreviewBean();
                    PublishCourseBean publishCourseBean= publishCourseBeanList.get(i);
                    previewBean.duration=publishCourseBean.duration;
                    previewBean.picture=publishCourseBean.picture;
                    previewBean.voice=publishCourseBean.voice;
                    previewBeanList.add(previewBean);
            }
            // get(0) needs at least one item; the first item's text and background path are used
            // for the whole course.
            title=publishCourseBeanList.get(0).edTextContent;
            imagePath=publishCourseBeanList.get(0).backImagePath;
        }
        setupTopBar();
        setListeners();
        initData();
    }

    @Override
    protected void setupTopBar() {
        setTranslucentStatus(true);
        StatusBarUtil.setColorNoTranslucent(PublishUpCourseActivity.this,getResources().getColor(R.color.black));
    }

    @Override
    protected void setupViews() {

        DaggerHomeFragComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        mPresenter.setPublishAddCourseView(this);
        // User type 1 sees tv_up and any other type sees the image button; onClick tests the same
        // type, so the action matches the control shown.
        if (AppApplication.getInstance().getUserInfo().type==1){
            tv_up.setVisibility(View.VISIBLE);
        }else {
            imageButton_right_01.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        courseGuideFragmentList=new ArrayList<>();
        tv_title.setText("1/"+publishCourseBeanList.size());
        for (int i=0;i<publishCourseBeanList.size();i++){
            CourseUpFragment  courseGuideFragment = CourseUpFragment.newInstance(publishCourseBeanList.get(i));
            courseGuideFragmentList.add(courseGuideFragment);
        }
        guide_viewpager.setAdapter(new PagerAdapter ());

        guide_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // After the increment, i is the one-based page number and thSelect the zero-based
                // one. Selecting index 2 of 5 gives thSelect 2 and the title '3/5'.
                i++;
                thSelect= i-1;
                tv_title.setText(i+"/"+publishCourseBeanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves forward only while a next page exists: with 5 pages and thSelect 4, a is 5
                // and nothing happens.
                int  a= thSelect+1;
                if (a<courseGuideFragmentList.size()){
                    guide_viewpager.setCurrentItem(a);
                }

            }
        });
        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves back only from the second page on, so the first page ignores the left
                // arrow.
                if (thSelect>0){
                    int b=thSelect-1;
                    guide_viewpager.setCurrentItem(b);
                }

            }
        });
    }

    @Override
    protected void setListeners() {
        imageButton_back.setOnClickListener(this);
        rl_right_01.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.imageButton_back:
                finish();
                break;
            case R.id.rl_right_01:
                if (AppApplication.getInstance().getUserInfo().type==1) {
                    // Built as a map so that Gson writes one JSON object with these five keys;
                    // content becomes an array of the preview entries.
                    HashMap<String, Object> requestData = new HashMap<>();
                    requestData.put("poster", imagePath);
                    requestData.put("title",title);
                    requestData.put("course",publishCourseBeanList.get(0).id);
                    requestData.put("type", 2);
                    requestData.put("content", previewBeanList);
                    Gson gson = new Gson();
                    mPresenter.movieUpload(gson.toJson(requestData));
                }else {
                    // Other users publish the first item's course id; the presenter returns share
                    // details through getShareData.
                    mPresenter.shareCoursePublish(publishCourseBeanList.get(0).id);
                }
                break;
            default:
                break;
        }
    }
    /**
     * Serves the prebuilt fragments by index through the activity's support FragmentManager;
     * getCount ties the page total to the fragment list.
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

    /**
     * This and the other empty callbacks below belong to PublishAddCourseView and get no handling
     * on this screen.
     */
    @Override
    public void getPublishAddCourseData(String s) {

    }

    @Override
    public void getPublishVideoCourseData(String s) {

    }

    @Override
    public void getPOublishBackImage(String s) {

    }

    @Override
    public void upCourseSuccess(long id,String message, List<TurtorialDataBean> turtorialDataBeen) {
        // Shows the server message, then opens PerPaintActivity with the received position and the
        // returned tutorial data.
        showToast(message);
        QuickOpenActUtil.openNexPublist(PublishUpCourseActivity.this, PerPaintActivity.class,position,turtorialDataBeen);
    }

    @Override
    public void getPublishAddCourseDataAdapter(String s) {

    }

    @Override
    public void getPublishVideoCourseDataAdapter(String s, int i) {

    }

    @Override
    public void shouPublishProgress() {
        // 显示进度对话框
        showLoadingDialog("");
    }

    @Override
    public void hidePublishProgress() {
        // 进度条对话框隐藏。
        hiddenLoadingDialog();
    }

    @Override
    public void getShareData(final ShareModel shareModel) {
        showShare(shareModel);
    }
    /**
     * 显示分享界面
     */
    private void showShare(final ShareModel shareModel) {
        // Opens a bottom sheet with the share menu; the item tapped picks the channel, and the
        // same ShareModel is passed on.
        new BottomDialog(PublishUpCourseActivity.this)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        // Only the friend and circle items act, going to WeChat chat or WeChat
                        // Moments through ShareThridManager; any other id is ignored.
                        switch (item.getId()) {
                            case R.id.friend: // wechat
                                ShareThridManager.getInstance().wechatShare(shareModel);
                                break;
                            case R.id.circle: // moments
                                ShareThridManager.getInstance().WechatMomentsShare(shareModel);
                                break;
                            default:
                                break;
                        }
                    }
                }).show();

    }

    @Override
    public void hideBackImagePath() {

    }
}
