/*
 * Shows a swipeable sequence of course guide pages for a VideoList passed in the launching Intent.
 * It offers previous and next arrows, an "n/total" counter, a share dialog and a button that leads
 * to homework submission. onCreate keeps a fixed order: Dagger injection, reading the Intent and
 * fixing the orientation, view binding, top bar, listeners and then initData. initData builds one
 * CourseGuideFragment per guide entry and feeds them to a FragmentPagerAdapter. A page change
 * listener keeps thSelect in step with the pager, and the arrows use thSelect to move one page.
 * saveImageToGallery is a static helper that writes a bitmap as a JPEG and registers it with the
 * media store.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.CommitBean;
import com.daltedor.yixiuge.bean.VideoList;
import com.daltedor.yixiuge.commentdialog.DialogUtils;
import com.daltedor.yixiuge.internal.components.DaggerShareDataComponent;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.share.view.IShareView;
import com.daltedor.yixiuge.view.fragment.CourseGuideFragment;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CourseGuideActivity extends BaseActivity implements View.OnClickListener ,IShareView {
    @Bind(R.id.imageButton_back)
    ImageButton imageButton_back;
    @Bind(R.id.imageButton_right_01)
    ImageView imageButton_right_01;
    @Bind(R.id.guide_viewpager)
    ViewPager guide_viewpager;
    @Bind(R.id.tv_guide_content)
    TextView tv_guide_content;
    @Bind(R.id.guide_left_icon)
    ImageView guide_left_icon;
    @Bind(R.id.guide_right)
    ImageView guide_right;
    @Bind(R.id.img_commit_homework)
    ImageView img_commit_homework;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Inject
    ShareDataPresenter mSharePresenter;

    private List<CourseGuideFragment> courseGuideFragmentList;
    private VideoList videoList;
    private int thSelect;//当前的图片位置
    /**
     * Orientation flag copied from the first guide entry. It stays false when the Intent carries
     * no list, and false selects landscape.
     */
    private boolean v;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_guide);
        // The Dagger injection does not need the bound views, so it can run before
        // ButterKnife.bind.
        setupViews();
        if(getIntent().getSerializableExtra("courseGuideList")!=null) {
            videoList = (VideoList) getIntent().getSerializableExtra("courseGuideList");
            // Only the first entry's flag decides the orientation for every page, which requires
            // the list to hold at least one entry.
            v = videoList.courseGuideBeanList.get(0).v;
        }
        if(v){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Binding must follow setContentView and come before setListeners and initData, which read
        // the view fields and would otherwise see null.
        ButterKnife.bind(this);
        setupTopBar();
        setListeners();
        initData();
    }

    @Override
    protected void setupTopBar() {
        setTranslucentStatus(true);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
    }

    @Override
    protected void setupViews() {
        // Builds a ShareDataComponent from the application component and this activity's module,
        // then injects this activity, which fills mSharePresenter.
        DaggerShareDataComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        courseGuideFragmentList=new ArrayList<>();
        // Without a VideoList the pager gets no adapter and none of the three button listeners
        // below are attached.
        if (videoList == null) {
            return;
        }
        // Fragments are created up front in list order, so page index i shows courseGuideBeanList
        // entry i.
        for (int i=0;i<videoList.courseGuideBeanList.size();i++){
            CourseGuideFragment courseGuideFragment=CourseGuideFragment.newInstance(videoList.courseGuideBeanList.get(i));
            courseGuideFragmentList.add(courseGuideFragment);
        }
        guide_viewpager.setAdapter(new PagerAdapter());
        guide_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero based, so with five entries, selecting position 2 shows "3/5".
                tv_num.setText((position+1)+"/"+videoList.courseGuideBeanList.size());
                thSelect=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        /**
         * 下一个按钮的监听
         */
        guide_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 5 pages and thSelect at 4, nextPosition is 5, which is not below 5, so the
                // pager stays on the last page.
                int nextPosition=thSelect+1;
                if(nextPosition<videoList.courseGuideBeanList.size()){
                    guide_viewpager.setCurrentItem(nextPosition);
                }
            }
        });
        /**
         * 上一个按钮的监听
         */
        guide_left_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first page (thSelect 0) the click is ignored, so the requested position
                // never drops below zero.
                if(thSelect>0){
                    int previousPosition=thSelect-1;
                    guide_viewpager.setCurrentItem(previousPosition);
                }
            }
        });
        /**
         * 提交作业按钮的监听
         */
        img_commit_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A userId of 0 is treated as not logged in, so the user is sent to LoginActivity
                // instead of the homework screen.
                if(AppApplication.getInstance().getUserInfo().userId ==0){
                    Intent intent=new Intent(CourseGuideActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent=new Intent(CourseGuideActivity.this, CourseCatalogHomeWorkActivity.class);
                    // The CommitBean carries addId 0 and the VideoList id as listId. It reaches
                    // CourseCatalogHomeWorkActivity under the extra key "id".
                    CommitBean commitBean=new CommitBean();
                    commitBean.addId=0;
                    commitBean.listId=videoList.id;
                    intent.putExtra("id",commitBean);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    protected void setListeners() {
        imageButton_back.setOnClickListener(this);
        imageButton_right_01.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back and share buttons are routed here; the arrows and the homework button get
        // their own listeners in initData.
        switch (v.getId()){
            case R.id.imageButton_back:
                finish();
                break;
            case R.id.imageButton_right_01:
                showShare();
                break;
        }
    }
    private void showShare() {
        // Both dialog outcomes only dismiss the shared DialogUtils dialog, and the orientation
        // flag v is passed along to it.
        DialogUtils.getInstance().showCommentDialog(this, new DialogUtils.AddCourseInterface() {

            @Override
            public void cancel() {
                DialogUtils.getInstance().disMissDialog();
            }

            @Override
            public void success() {
                DialogUtils.getInstance().disMissDialog();
            }
        },v);
    }
    @Override
    public void onShareEntitySuccess(ShareModel response) {

    }

    @Override
    public void onError() {

    }
    /**
     * Writes bmp as a JPEG named after the current time in milliseconds, inside a savedimages
     * folder under external storage. It then inserts the file into MediaStore and broadcasts a
     * media scan for it. It returns true only when compress reports success, and an IOException
     * while writing or inserting makes it return false. The insert and the broadcast still happen
     * when compress returned false.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "savedimages";
        File file = new File(storePath);
        String fileName = System.currentTimeMillis() + ".jpg";
        String appDir = file.getAbsolutePath();
        // mkdir creates only the last path segment and does not create missing parents.
        if (!file.exists()) {
            file.mkdir();
        }
        File appDirs = new File(appDir);
        try {
            FileOutputStream fos = new FileOutputStream(appDirs + "/" + fileName);
            boolean isSuccess;
            // The inner finally closes the stream even when compress or flush throws, and that
            // IOException then reaches the outer catch.
            try {
                isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);//1 - 100 描述图片的压缩值
                fos.flush();
            } finally {
                fos.close();
            }
            // 最后通知图库更新
            MediaStore.Images.Media.insertImage(context.getContentResolver(), appDirs.getAbsolutePath() + "/" + fileName, fileName, null);
            Uri uri = Uri.fromFile(new File(appDirs, fileName));
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 引导页滚动
     */
    class PagerAdapter extends FragmentPagerAdapter {
        public PagerAdapter(){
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
