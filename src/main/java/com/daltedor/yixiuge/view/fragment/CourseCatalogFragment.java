/*
 * Shows a course's catalog of lessons and handles a tapped entry according to its type.
 * newInstance stores the course id under "lid". onCreate injects the course-detail presenter and
 * opens an IDBManager, and onCreateView binds the views, requests the video list and sets up the
 * list and its adapter. The presenter delivers rows through showList, and onItemClick reads the
 * tapped row's lock flag, type, id and url. It then starts playback through the CourseDetailView
 * given to setActivityView, opens a detail, guide or homework screen, or shows a toast for locked
 * content.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.CommitBean;
import com.daltedor.yixiuge.bean.CourseCatalogBean;
import com.daltedor.yixiuge.bean.CoursePageData;
import com.daltedor.yixiuge.bean.VideoList;
import com.daltedor.yixiuge.db.manager.IDBManager;
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.view.activity.CourseCatalogHomeWorkActivity;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseGuideActivity;
import com.daltedor.yixiuge.view.activity.CourseInformationDetailActivity;
import com.daltedor.yixiuge.view.adapter.CourseCatalogAdapter;
import com.daltedor.yixiuge.view.modledata.CourseCatalogView;
import com.daltedor.yixiuge.view.modledata.CourseDetailView;
import com.daltedor.yixiuge.view.modledata.GetVideoListView;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

//课程目录
public class CourseCatalogFragment extends BaseFragment implements CourseCatalogView,
        GetVideoListView,AdapterView.OnItemClickListener {

    private View view;
    private CourseCatalogAdapter mAdapter;
    /**
     * Every branch of onItemClick calls this view, so setActivityView must be called before the
     * user can tap a row.
     */
    private CourseDetailView mActivityView;

    private View footview;


    private long id;
    private Context mContext;
    @Bind(R.id.catalog_list)
    ListView mListView;
    @Bind(R.id.image_nosearch)
    ImageView image_nosearch;
    @Bind(R.id.tv_nosearch)
    TextView tv_nosearch;
    private boolean isJoin;
    /**
     * Keeps the ids of videos already played, so getGoldsMoney is called only on the first
     * unlocked play of each id.
     */
    private IDBManager idbManager;
    public static CourseCatalogFragment newInstance(long lid) {
        CourseCatalogFragment courseCatalogFragment = new CourseCatalogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lid", lid);
        courseCatalogFragment.setArguments(bundle);
        return courseCatalogFragment;
    }

    @Inject
    CourseDetailPresenter courseDetailPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(CourseDetailComponent.class).inject(this);
        mContext = getActivity();
        idbManager = new IDBManager(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.course_catalog_fragment, null);
        ButterKnife.bind(this, view);
        initData();
        initFragView(view);

        return view;
    }

    public void isJoinCourse(boolean isJoin) {

    }

    public void setData(CoursePageData data) {
    }


    public void setActivityView(CourseDetailView view) {
        this.mActivityView = view;
    }



    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getSerializable("lid") != null) {
                // Unboxes the Long stored by newInstance; with no arguments or no "lid" entry, id
                // stays 0 and no list is requested.
                id = (long) bundle.getSerializable("lid");
                courseDetailPresenter.getVideoListData(id);
            }
        }
    }


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    private void initFragView(View view) {
        // Registers this fragment as the presenter's video-list view, so showList receives the
        // result.
        courseDetailPresenter.GetVideoListView(this);
        footview = LayoutInflater.from(mContext).inflate(
                R.layout.course_join_btnorkefu_item, null);
        mAdapter = new CourseCatalogAdapter(mContext);
        mListView.setAdapter(mAdapter);
        // When isJoin is false the footer is added below the rows; otherwise it is only hidden and
        // never added.
        if (!isJoin) {
            mListView.addFooterView(footview);
        } else {
            footview.setVisibility(View.GONE);
        }

       mListView.setOnItemClickListener(this);
    }

    @Override
    public void renderCatalogViewByData(List<CourseCatalogBean> list) {
        if (list != null) {
            list.size();
        }
    }

    /**
     * Data rows come before the footer and there is no header, so position i is also the index
     * into the adapter data. The row is highlighted first, and every branch then reports the
     * tapped item's name, lock flag and type to the activity view.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (view == footview) {
            return;
        }

        mAdapter.setSelection(i);
        boolean islock=mAdapter.getData().get(i).islock;
        String url=mAdapter.getData().get(i).url;
        // Type 0 plays a video: a locked row is reported with a null url and false, an unlocked
        // one with its url and true.
        if (mAdapter.getData().get(i).type==0){
            if (islock){
                mActivityView.startPlayVideo(null, mAdapter.getItem(i).name,false,islock,mAdapter.getData().get(i).type);
            }else{
                long vid=mAdapter.getData().get(i).id;
                // The id is checked and stored as a string, so getGoldsMoney(1) runs only the
                // first time a given id is played unlocked.
                if (!idbManager.find(String.valueOf(vid))){
                    idbManager.addId(String.valueOf(vid));
                    courseDetailPresenter.getGoldsMoney(1);
                }
                mActivityView.startPlayVideo(mAdapter.getData().get(i).url, mAdapter.getItem(i).name,true,islock,mAdapter.getData().get(i).type);
            }
        }else if (mAdapter.getData().get(i).type==2){
            mActivityView.startPlayVideo(null, mAdapter.getItem(i).name,false,islock,mAdapter.getData().get(i).type);
            if (mAdapter.getData().get(i).islock) {
                showToast("解锁才能观看图文详情哦");
                return;
            }

            Intent intent = new Intent(mContext, CourseInformationDetailActivity.class);
            long vid=mAdapter.getData().get(i).id;
            EventBus.getDefault().post(mAdapter.getData().get(i));
            intent.putExtra("id",mAdapter.getData().get(i).id);
            startActivity(intent);
        }else if (mAdapter.getData().get(i).type==3){
            mActivityView.startPlayVideo(null, mAdapter.getItem(i).name,false,islock,mAdapter.getData().get(i).type);
            if (mAdapter.getData().get(i).islock) {
                showToast("解锁才能观看图文详情哦");
                return;
            }
            Intent intent = new Intent(mContext, CourseInformationDetailActivity.class);
            long vid=mAdapter.getData().get(i).id;
            intent.putExtra("id",mAdapter.getData().get(i).id);
            EventBus.getDefault().post(mAdapter.getData().get(i));
            startActivity(intent);
        }else if (mAdapter.getData().get(i).type==4){
            mActivityView.startPlayVideo(null, mAdapter.getItem(i).name,false,islock,mAdapter.getData().get(i).type);
            if (mAdapter.getData().get(i).islock) {
                showToast("解锁才能观看图文详情哦");
                return;
            }
            Intent intent = new Intent(mContext, CourseGuideActivity.class);
            intent.putExtra("courseGuideList",(Serializable) mAdapter.getData().get(i));
            startActivity(intent);
        }else if (mAdapter.getData().get(i).type==5){
            mActivityView.startPlayVideo(null, mAdapter.getItem(i).name,false,islock,mAdapter.getData().get(i).type);
            if (mAdapter.getData().get(i).islock) {
                showToast("解锁才能观看图文详情哦");
                return;
            }
            Intent intent = new Intent(mContext, CourseGuideActivity.class);
            intent.putExtra("courseGuideList",(Serializable) mAdapter.getData().get(i));
            startActivity(intent);
        }else {
            mActivityView.startPlayVideo(null, mAdapter.getItem(i).name,false,islock,mAdapter.getData().get(i).type);
            if (mAdapter.getData().get(i).islock) {
                showToast("请先提交作业");
                return;
            }
            Intent intent = new Intent(mContext, CourseCatalogHomeWorkActivity.class);
            CommitBean commitBean = new CommitBean();
            commitBean.addId = id;
            commitBean.listId = mAdapter.getData().get(i).id;
            intent.putExtra("id", commitBean);
            ((CourseDetailActivity) mContext).startActivityForResult(intent, 985);
            // Saves the position of the next video only if it is one or two rows ahead. Example:
            // tapping row 3 of 6, with row 4 of type 2 and row 5 of type 0, stores 5; if row 4
            // were type 0 it would store 4; tapping the last row stores nothing.
            if ((i+1)<mAdapter.getData().size()){
                if (mAdapter.getData().get(i+1).type==0){
                    SharePreferenceManager.setVideNext(mContext,i+1);
                }else if ((i+2)<mAdapter.getData().size()&&mAdapter.getData().get(i+2).type==0){
                    SharePreferenceManager.setVideNext(mContext,i+2);
                }
            }
        }
    }

    /**
     * Asks for a fresh list for the current id and reselects the position; the selection is set at
     * once, whenever the new rows arrive.
     */
    public void refresData(int position){
        courseDetailPresenter.getVideoListData(id);
        mAdapter.setSelection(position);
    }

    /**
     * An empty list shows the no-result image and text, and any other list hides them; the adapter
     * gets the list either way, and onItemClick reads these rows later.
     */
    @Override
    public void showList(List<VideoList> list) {
        if (list.size()==0){
            image_nosearch.setVisibility(View.VISIBLE);
            tv_nosearch.setVisibility(View.VISIBLE);
        }else{
            image_nosearch.setVisibility(View.GONE);
            tv_nosearch.setVisibility(View.GONE);
        }
        mAdapter.setData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
