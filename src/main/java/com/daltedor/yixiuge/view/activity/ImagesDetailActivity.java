/*
 * Full-screen pager for viewing a list of images, with an optional edit mode that allows deleting
 * them. The caller passes the image list, the start index and the edit flag as intent extras.
 * setupTopBar copies the list into mData, attaches DraweePagerAdapter and keeps a "current/total"
 * title in step with the page. In edit mode pages load local files, and the delete area calls
 * removeImage. removeImage drops the current index from both mData and the shared
 * ImageListContent.SELECTED_IMAGES list and rebuilds the pages. The complete button returns result
 * code 102 to the caller.
 */
package com.daltedor.yixiuge.view.activity;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.common.YIXIUImageUtil;
import com.daltedor.yixiuge.multiselect.models.ImageListContent;
import com.daltedor.yixiuge.view.component.photodraweeview.MultiTouchViewPager;
import com.daltedor.yixiuge.view.component.photodraweeview.PhotoDraweeView;

import java.util.ArrayList;

public class ImagesDetailActivity extends BaseActivity {

    @Bind(R.id.btn_complete)
    TextView btnComplete;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.view_pager)
    MultiTouchViewPager viewPager;
    @Bind(R.id.rl_right_01)
    RelativeLayout rl_right_01;
    @Bind(R.id.rl_complete)
    RelativeLayout rl_complete;

    DraweePagerAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.images_detail_activity);
        ButterKnife.bind(this);
        setupTopBar();
        setupViews();
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.image_view_title);

        // Extras: "edit" defaults to false, "i" is the 0-based start page and defaults to 0, and
        // "images" may be absent, which leaves mData empty.
        boolean edit = getIntent().getBooleanExtra("edit",false);
        int positiotPage = getIntent().getIntExtra("i",0);
        final ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        // INVISIBLE still reserves the space of these areas in the top bar when not editing.
        rl_right_01.setVisibility(edit?View.VISIBLE:View.INVISIBLE);
        rl_complete.setVisibility(edit?View.VISIBLE:View.INVISIBLE);
        if (images!=null)
            mData=images;

        // The edit flag doubles as the adapter's isFile switch, so edit mode reads local paths and
        // view mode reads remote images.
        mAdapter = new DraweePagerAdapter(edit);
        viewPager.setAdapter(mAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // The title is 1-based: selecting page index 2 of 5 shows "3/5".
                tv_title.setText((i+1)+"/"+images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Skipped on an empty list so the title never reads "1/0".
        if(mData.size()>0)
            tv_title.setText((positiotPage+1)+"/"+mData.size());
        viewPager.setCurrentItem(positiotPage);
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Initialised at construction, so it is a non-null empty list before onCreate runs
     * setupTopBar.
     */
    private ArrayList<String> mData = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_back, R.id.btn_complete, R.id.rl_right_01})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_complete:
                setResult(102);
                finish();
                break;
            case R.id.rl_right_01:
                // When one selected image remains, deleting it leaves nothing to show, so the
                // activity closes; the check counts SELECTED_IMAGES, not mData.
                if(ImageListContent.SELECTED_IMAGES.size()==1){
                    removeImage(viewPager.getCurrentItem());
                    finish();
                }else {
                    removeImage(viewPager.getCurrentItem());
                }
                break;

        }
    }

    /**
     * Moves the pager off the page first, then removes index location. With 5 images, location 2
     * gives nextI 3 < 5, so the pager goes to 1. Location 4 gives nextI 5, which ViewPager clamps
     * to the last index. Location 0 gives prevI -1, which is clamped to 0.
     */
    private void removeImage(int location){
        int prevI = location-1;
        int nextI = location+1;

        if(nextI<mData.size()){
            viewPager.setCurrentItem(prevI);
        }else {
            viewPager.setCurrentItem(nextI);
        }


        // instantiateItem tags each page with its Integer position, so the boxed location finds
        // the page shown for that index.
        viewPager.removeView(viewPager.findViewWithTag(location));
        // mData and SELECTED_IMAGES lose the same index, so both lists must hold the same images
        // in the same order.
        mData.remove(location);
        // Because getItemPosition returns POSITION_NONE, this destroys and rebuilds every page,
        // which refreshes the tags to the new indexes.
        mAdapter.notifyDataSetChanged();
        ImageListContent.SELECTED_IMAGES.remove(location);
        tv_title.setText((viewPager.getCurrentItem()+1)+"/"+mData.size());
    }

    public class DraweePagerAdapter extends PagerAdapter {

        /**
         * When true, mData entries are loaded as local file paths; when false, as remote image
         * names.
         */
        private boolean isFile=false;

        public DraweePagerAdapter(boolean isFile) {
            this.isFile = isFile;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * POSITION_NONE marks every page as gone on each data change, so no page stays bound to a
         * stale index after a removal.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // Inflated without a parent; only the PhotoDraweeView is added to the pager and
            // returned as the page object.
            View rootView = inflater.inflate(R.layout.image_detail_item, null);
            final PhotoDraweeView photoDraweeView = (PhotoDraweeView) rootView.findViewById(R.id.photo_drawee_view);
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            if(isFile){
                controller.setUri(Uri.parse("file:///"+mData.get(position)));
            }else {
                // Remote images get a processing query that asks the server to fit them within
                // 500x500 and centre a watermark. The name then goes through
                // YIXIUImageUtil.getLoadImgUrl.
                controller.setUri(Uri.parse(YIXIUImageUtil.getLoadImgUrl(mData.get(position)+"?x-oss-process=image/resize,m_lfit,h_500,w_500/watermark,image_ZGFzaHVpeWluXzAzLnBuZz94LW9zcy1wcm9jZXNzPWltYWdlL3Jlc2l6ZSxQXzMw,g_center")));
            }

            // Passing the old controller lets Fresco reuse it for this view instead of building
            // one from scratch.
            controller.setOldController(photoDraweeView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (imageInfo == null) {
                        return;
                    }
                    // Gives the zoomable view the decoded image's real size so scaling fits the
                    // picture; a null info is ignored.
                    photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });

            photoDraweeView.setController(controller.build());
            photoDraweeView.setTag(position);
            try {
                viewGroup.addView(photoDraweeView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning the view itself satisfies isViewFromObject's identity check and
            // destroyItem's cast to View.
            return photoDraweeView;
        }

    }

}
