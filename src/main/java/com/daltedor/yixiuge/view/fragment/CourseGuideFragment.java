/*
 * Shows one course guide entry: a zoomable picture and scrolling description text, both taken from
 * a CourseGuideBean passed in the fragment arguments. newInstance stores the bean, onCreateView
 * inflates and binds the views, and initData then reads the bean back and fills them.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.CourseGuideBean;

public class CourseGuideFragment extends BaseFragment{
    private Context mContext;
    @Bind(R.id.img_course_guide)
    PhotoView img_course_guide;
    @Bind(R.id.tv_guide_content)
    TextView tv_guide_content;
    @Bind(R.id.fram_id)
    FrameLayout frameLayout;
   /**
    * The bean is stored under the key "lid", which initData reads back, so the two keys must stay
    * in step.
    */
   public static CourseGuideFragment newInstance(CourseGuideBean data){
       final CourseGuideFragment circleFragment = new CourseGuideFragment();
       Bundle bundle = new Bundle();
       bundle.putSerializable("lid",data);
       circleFragment.setArguments(bundle);
        return circleFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_course_guide, null);
        // Binding must happen before initData, because initData writes to the bound fields.
        ButterKnife.bind(this,view);
        initData();
        return view;
    }
    private void initData(){
        Bundle bundle=getArguments();
        if(bundle!=null&&bundle.getSerializable("lid")!=null){
            CourseGuideBean courseGuideBean = (CourseGuideBean) bundle.getSerializable("lid");
            // When v is not true, the picture frame is shrunk to 200 pixels tall; the cast
            // requires the frame's parent to be a RelativeLayout.
            if(courseGuideBean.v !=true){
                // 收起图片区域的高度
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) frameLayout.getLayoutParams();
                 linearParams.height = 200;
                frameLayout.setLayoutParams(linearParams);
            }
            img_course_guide.enable();
            tv_guide_content.setMovementMethod(ScrollingMovementMethod.getInstance());
            tv_guide_content.setText(courseGuideBean.description);
            // Glide uses the Activity saved in onCreate as its context.
            Glide.with(mContext).load(courseGuideBean.picture).into(img_course_guide);
        }
    }

}
