/*
 * Shows a course guide page: an instrument picture, an audio clip that starts playing, and a frame
 * animation that runs until the audio control reports success. Loading waits until the page is
 * visible to the user and its views exist, which a flag set in onCreateView tracks. onStart
 * replays the current visibility hint so a page that is visible from the start still loads.
 * Playback and its animation are stopped when the view or the fragment is destroyed.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PublishCourseBean;
import com.daltedor.yixiuge.view.component.AudioPlayItem;

/**
 * 仪修哥课程讲解
 */
public class CourseUpFragment extends BaseFragment {
    private Context mContext;
    @Bind(R.id.btn_play)
    AudioPlayItem btn_play;

    @Bind(R.id.img_course_guide)
    ImageView img_course_guide;//仪器图片
    @Bind(R.id.img_animation)
    ImageView animationIV;//波纹动画View

    private boolean isFlag;//判断fragment是否走了生命周期的onCreateView


    /**
     * The course bean travels in the arguments under the key "lid" and is read back in initData.
     */
    public static CourseUpFragment newInstance(PublishCourseBean data) {
        CourseUpFragment circleFragment = new CourseUpFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lid", data);
        circleFragment.setArguments(bundle);
        return circleFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint can arrive before onCreateView, while the bound views are still
        // null, so the flag keeps initData from touching them. Each later visible call runs
        // initData again and restarts playback.
        if (isVisibleToUser && isFlag) {
            initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_up, null);
        ButterKnife.bind(this, view);
        isFlag = true;
        return view;
    }

    private void initData() {

        Bundle bundle = getArguments();
        // 初始化数据
        if (bundle != null && bundle.getSerializable("lid") != null) {
            PublishCourseBean courseGuideBean = (PublishCourseBean) bundle.getSerializable("lid");
            Glide.with(mContext).load(courseGuideBean.picture).into(img_course_guide);

            btn_play.setAudioDate(courseGuideBean.voice, 50);
            btn_play.startPlay();
            animationIV.setImageResource(R.drawable.loading_progress_voice);
            // The drawable is kept in a final local so the success callback can stop the same
            // animation started here.
            final AnimationDrawable animationDrawable = (AnimationDrawable) animationIV.getDrawable();
            animationDrawable.start();
            btn_play.setVoiceSuccess(new AudioPlayItem.VoiceSuccessInterface() {
                @Override
                public void voiceSuccess() {
                    animationDrawable.stop();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 初次的时候避免滑动到此位置 不执行加载数据 所以在此判断
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Playback and animation stop as soon as the view goes away, not only when the fragment
        // itself is destroyed.
        btn_play.stopPlay();
        btn_play.stopAnim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        btn_play.stopPlay();
        btn_play.stopAnim();

    }
}
