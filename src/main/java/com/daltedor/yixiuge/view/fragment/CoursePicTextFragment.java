/*
 * Lists picture-and-text course entries in an ExpandableListView that stays fully expanded, with
 * one group per date holding its entries. onCreateView registers the fragment with the injected
 * ClassifyPresenter and asks for data. The presenter answers through renderCourseTextFragView,
 * which replaces or prepends into mListData and then rebuilds the adapter. Pull-to-refresh swaps
 * the swipe spinner for a loading dialog and requests a load-more page, which lands in front of
 * the list. Tapping a child row, its large picture or its title opens InformationDetailActivity
 * with the entry's id.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.DateUtils;
import com.daltedor.yixiuge.bean.InfoBean;
import com.daltedor.yixiuge.bean.InfoTitleBean;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.ClassifyPresenter;
import com.daltedor.yixiuge.view.activity.InformationDetailActivity;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;
import com.daltedor.yixiuge.view.modledata.CourseTextFragView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CoursePicTextFragment extends BaseFragment implements CourseTextFragView, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.my_product_swipe)
    NoConflictSwipeRefresh mSwipeRefreshLayout;

    private ExpandableListView listview;
    /**
     * Holds the groups newest-first, each with its child entries. The adapter reads this field
     * directly, so it must be replaced or edited before initFragView rebuilds the adapter.
     */
    private List<InfoBean> mListData = new ArrayList<>();
    private MyExpandableListViewAdapter adapter;

    @Inject
    ClassifyPresenter classifyPresenter;

    public static CoursePicTextFragment newInstance(Bundle bundle) {
        CoursePicTextFragment coursePicTextFragment = new CoursePicTextFragment();
        coursePicTextFragment.setArguments(bundle);
        return coursePicTextFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate so classifyPresenter is already set when onCreateView uses
        // it.
        getComponent(HomeFragComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_pictext, null);
        ButterKnife.bind(this, view);
        listview = (ExpandableListView) view.findViewById(R.id.expandablelistview);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // requestData registers this fragment as the presenter's view before the first fetch.
        // onRefresh relies on that registration and does not repeat it.
        requestData(false);
        // If the data has not arrived yet, the adapter starts over the initial empty list;
        // renderCourseTextFragView calls initFragView again once data is delivered.
        initFragView();
        return view;
    }

    /**
     * With isLoadMore false the result replaces the list; with true it is prepended, as handled in
     * renderCourseTextFragView.
     */
    private void requestData(boolean isLoadMore) {
        classifyPresenter.setCourseTextView(this);
        classifyPresenter.getCourseTextFragData(isLoadMore);
    }

    /**
     * Runs on first view creation and after every data delivery. Each call builds a new adapter
     * over the current mListData, expands every group and reattaches the listeners.
     */
    private void initFragView() {

        adapter = new MyExpandableListViewAdapter();
        listview.setAdapter(adapter);
        //展开ExpandableListView中的所有group
        int groupCount = listview.getCount();
        // getCount is read once, before the loop. Right after setAdapter every group is collapsed,
        // so it equals the number of groups; for example, 3 groups give indices 0 to 2. Expanding
        // raises later counts but not this bound.
        for (int i = 0; i < groupCount; i++) {
            listview.expandGroup(i);
        }
        //将左侧的箭头去掉
        listview.setGroupIndicator(null);
        // Returning true consumes group taps, so a date header cannot be tapped to collapse its
        // group.
        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
        //当点击expandableListView的child时的事件处理
        listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

              Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                // The two positions index straight into mListData, the same list the adapter
                // renders.
                intent.putExtra("id", mListData.get(groupPosition).list.get(childPosition).id);
                startActivity(intent);

                return true;
            }
        });

        //长摁每一个条目
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                //返回true消费了长按事件
                return true;
            }
        });
    }

    /**
     * Reads the enclosing fragment's mListData on every call rather than holding its own list, so
     * rows reflect whatever the field currently holds.
     */
    private class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

        public MyExpandableListViewAdapter() {
        }

        @Override
        public InfoTitleBean getChild(int groupPosition, int childPosition) {
            return mListData.get(groupPosition).list.get(childPosition);
        }

        /**
         * Ids are plain positions, which matches hasStableIds returning false.
         */
        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public int getGroupCount() {
            if (mListData == null) {
                return 0;
            } else {
                return mListData.size();
            }

        }

        @Override
        public int getChildrenCount(int groupPosition) {
            if (mListData.get(groupPosition) == null) {
                return 0;
            } else {
                return mListData.get(groupPosition).list.size();
            }
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mListData.get(groupPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            if (convertView == null) {

                // A view is inflated only when no recycled convertView is offered; otherwise the
                // recycled row is reused and its content is overwritten below.
                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.parent_item, null);
            }
            // Each row stores its group and child position as tags keyed by layout ids. Group
            // headers store -1 as the child position, a value no child row can hold.
            convertView.setTag(R.layout.parent_item, groupPosition);
            convertView.setTag(R.layout.child_item, -1);

            TextView parentTitle = (TextView) convertView.findViewById(R.id.parent_title);
            parentTitle.setText(mListData.get(groupPosition).date);

            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            if (convertView == null) {

                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(R.layout.child_item, null);
            }
            convertView.setTag(R.layout.parent_item, groupPosition);
            convertView.setTag(R.layout.child_item, childPosition);

            // Every child row has all three layouts; exactly one is made visible below, chosen by
            // the group's size and the child's position.
            LinearLayout layout_single = (LinearLayout) convertView.findViewById(R.id.layout_single);
            FrameLayout layout_one = (FrameLayout) convertView.findViewById(R.id.layout_one);
            RelativeLayout layout_two = (RelativeLayout) convertView.findViewById(R.id.layout_two);

            TextView info_title_single = (TextView) convertView.findViewById(R.id.info_title_single);
            TextView info_time_single = (TextView) convertView.findViewById(R.id.info_time_single);
            TextView info_conent_single = (TextView) convertView.findViewById(R.id.info_conent_single);
            SimpleDraweeView info_pic_single = (SimpleDraweeView) convertView.findViewById(R.id.info_pic_single);

            SimpleDraweeView info_pic = (SimpleDraweeView) convertView.findViewById(R.id.info_pic);

            SimpleDraweeView child_pic = (SimpleDraweeView) convertView.findViewById(R.id.child_pic);
            TextView child_title = (TextView) convertView.findViewById(R.id.child_title);
            TextView info_title = (TextView) convertView.findViewById(R.id.info_title);

            // A group with a single entry uses the single layout: title, formatted creation time,
            // subtitle and poster. With several entries the first child gets the large-picture
            // layout and the rest get the compact one. For a group of 3, child 0 shows layout_one
            // and children 1 and 2 show layout_two.
            if (mListData.get(groupPosition).list.size() == 1) {//一个条目
                layout_single.setVisibility(View.VISIBLE);
                layout_two.setVisibility(View.GONE);
                layout_one.setVisibility(View.GONE);
                info_title_single.setText(mListData.get(groupPosition).list.get(childPosition).title);
                info_time_single.setText(DateUtils.formatDate(mListData.get(groupPosition).list.get(childPosition).createTime));
                info_conent_single.setText(mListData.get(groupPosition).list.get(childPosition).subtitle);
                info_pic_single.setImageURI(mListData.get(groupPosition).list.get(childPosition).poster);
            } else {
                layout_single.setVisibility(View.GONE);
                //两个以上条目
                if (childPosition == 0) {//是第一个条目
                    layout_two.setVisibility(View.GONE);
                    layout_one.setVisibility(View.VISIBLE);
                    info_title.setText(mListData.get(groupPosition).list.get(childPosition).title);
                    info_pic.setImageURI(mListData.get(groupPosition).list.get(childPosition).poster);
                } else {
                    layout_two.setVisibility(View.VISIBLE);
                    layout_one.setVisibility(View.GONE);
                    child_pic.setImageURI(mListData.get(groupPosition).list.get(childPosition).poster);
                    child_title.setText(mListData.get(groupPosition).list.get(childPosition).title);
                }
            }
            // Listeners are set on every bind, replacing those from the row's earlier use, so the
            // captured positions always match the current row. Both open the same detail screen as
            // a child-row click.
            info_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                    intent.putExtra("id", mListData.get(groupPosition).list.get(childPosition).id);
                    startActivity(intent);
                }
            });
            child_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
                    intent.putExtra("id", mListData.get(groupPosition).list.get(childPosition).id);
                    long id = mListData.get(groupPosition).list.get(childPosition).id;
                    String url = mListData.get(groupPosition).list.get(childPosition).url;
                    startActivity(intent);
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }
    }

    @Override
    public void renderCourseTextFragView(List<InfoBean> mListData, boolean isLoadmore) {
        if (isLoadmore) {
            // A reversed copy of the new page goes in front of the existing list, which is already
            // newest-first. For example, [C,B,A] plus [D,E] becomes [E,D,C,B,A].
            List<InfoBean> page = new ArrayList<>(mListData);
            Collections.reverse(page);
            this.mListData.addAll(0, page);
        } else {
            // A full load takes the presenter's list object itself as the new field and reverses
            // it in place; for example, [A,B,C] becomes [C,B,A].
            this.mListData = mListData;
            //最新的数据。显示在列头
            Collections.reverse(this.mListData);
        }
        // Rebuilding the adapter both shows the new data and expands any newly added groups.
        initFragView();
    }

    @Override
    public void showProgressBar() {
        // The swipe spinner is turned off and the loading dialog shown instead, so only one
        // progress indicator is visible at a time.
        mSwipeRefreshLayout.setRefreshing(false);
        showLoadingDialog("");
    }

    @Override
    public void disMissProgressBar() {
        // Only the dialog is hidden here, since showProgressBar has already turned off the swipe
        // spinner.
        hiddenLoadingDialog();
    }

    @Override
    public void onRefresh() {
        showProgressBar();
        // A pull requests with isLoadMore true, so refreshed results are prepended rather than
        // replacing the list.
        classifyPresenter.getCourseTextFragData(true);
    }

    // 统计页面生命周期代码
    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause report the page's start and end under the same label.
        StatService.onPageStart(getActivity(), "主页课堂-图文教程");
    }


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "主页课堂-图文教程");
    }
}
