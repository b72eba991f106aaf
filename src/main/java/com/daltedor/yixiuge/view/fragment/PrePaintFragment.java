/*
 * Lists videos for the id passed as the "bean" argument and opens a different screen depending on
 * the tapped item's type. onCreate injects TurtorialPresenter. onCreateView inflates and binds the
 * layout once, registers the fragment as the presenter's TurtailActiView, and requests the list.
 * The presenter answers through showProBar, hideProBar and getTurtailActiBean, which builds the
 * adapter and stores the list that onItemClick indexes into.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.CourseGuideBean;
import com.daltedor.yixiuge.bean.PublishCourseBean;
import com.daltedor.yixiuge.bean.VideoList;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.TurtorialPresenter;
import com.daltedor.yixiuge.view.activity.CourseGuideActivity;
import com.daltedor.yixiuge.view.activity.CourseInformationDetailActivity;
import com.daltedor.yixiuge.view.activity.PublishUpCourseActivity;
import com.daltedor.yixiuge.view.adapter.TurFragPrePaintAdapter;
import com.daltedor.yixiuge.view.modledata.TurtailActiView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrePaintFragment extends BaseFragment implements TurtailActiView, TurFragPrePaintAdapter.OnItemLongClickListener {
    @Bind(R.id.id_recyclerview)
    RecyclerView mRecyclerView;
    private TurFragPrePaintAdapter turtorialFragAdapter;
    private View view;
    private boolean isInit;
    @Inject
    TurtorialPresenter turtorialPresenter;
    private Context mContext;
    /**
     * Holds the last list delivered by getTurtailActiBean; onItemClick positions index into it.
     */
    private List<VideoList> turtailActivityBeanList;


    public static PrePaintFragment newInstance(long type) {
        PrePaintFragment tutorialFragment = new PrePaintFragment();
        Bundle bundle = new Bundle();
        // The long is boxed to a Long and stored as a Serializable; initData unboxes it with a
        // cast.
        bundle.putSerializable("bean", type);
        tutorialFragment.setArguments(bundle);
        return tutorialFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(HomeFragComponent.class).inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because the view is cached, presenter registration and the list request happen only on
        // first inflation.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_prepaint, null);
            isInit = true;
            ButterKnife.bind(this, view);
            // mContext is taken here rather than in onCreate, before the presenter can call back.
            mContext = getActivity();
            turtorialPresenter.setTurActiView(this);
            ininViewData();
            initData();
        }

        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without the "bean" argument no request is made, and the RecyclerView gets no adapter or
        // layout manager.
        if (bundle != null && bundle.getSerializable("bean") != null) {
            long lists = (long) bundle.getSerializable("bean");
            turtorialPresenter.getVideoList(lists);
        }

    }


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    private void ininViewData() {

    }

    @Override
    public void showProBar() {
        showLoadingDialog("");
    }

    @Override
    public void hideProBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void getTurtailActiBean (List<VideoList> turtailActivityList) {
        turtailActivityBeanList = turtailActivityList;
        // Every delivery replaces both the adapter and the layout manager rather than updating the
        // existing adapter.
        turtorialFragAdapter = new TurFragPrePaintAdapter(mContext, turtailActivityList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        turtorialFragAdapter.setOnItemLongClickListener(this);
        mRecyclerView.setAdapter(turtorialFragAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // Dispatches on type: 0 through 3 open CourseInformationDetailActivity with the item id, 4
        // and 5 open CourseGuideActivity with the whole item, and anything else, such as 6, opens
        // PublishUpCourseActivity.
        int type = turtailActivityBeanList.get(position).type;
        if (type == 0) {
            Intent intent = new Intent(mContext, CourseInformationDetailActivity.class);
            long id = turtailActivityBeanList.get(position).id;
            intent.putExtra("id", id);
            startActivity(intent);
        } else if (type == 4 || type == 5) {
            Intent intent = new Intent(mContext, CourseGuideActivity.class);
            // Passing the VideoList as an extra relies on it being Serializable or Parcelable.
            intent.putExtra("courseGuideList", turtailActivityBeanList.get(position));
            startActivity(intent);
        } else if (type == 1 || type == 2 || type == 3) {
            Intent intent = new Intent(mContext, CourseInformationDetailActivity.class);
            long id = turtailActivityBeanList.get(position).id;
            intent.putExtra("id", id);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, PublishUpCourseActivity.class);
            VideoList videoList = turtailActivityBeanList.get(position);
            List<CourseGuideBean> courseGuideBeanList = videoList.courseGuideBeanList;
            // Converts each guide into a PublishCourseBean, copying picture and voice and stamping
            // the parent video's id. For example, video 42 with 3 guides yields 3 beans, all with
            // id 42; no guides yields an empty list.
            List<PublishCourseBean> publishCourseBeanList = new ArrayList<>();
            for (int i = 0; i < courseGuideBeanList.size(); i++) {
                CourseGuideBean courseGuideBean = courseGuideBeanList.get(i);
                PublishCourseBean publishCourseBean=new PublishCourseBean();
                publishCourseBean.picture = courseGuideBean.picture;
                publishCourseBean.voice = courseGuideBean.voice;
                publishCourseBean.id= videoList.id;
                publishCourseBeanList.add(publishCourseBean);
            }
            // The cast selects the Serializable overload of putExtra; ArrayList implements
            // Serializable.
            intent.putExtra("publishCourseBeanList", (Serializable) publishCourseBeanList);
            startActivity(intent);
        }

    }
}
