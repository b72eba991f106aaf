/*
 * Shows the introduction page for a SaleBookDetailBeanTwo: title, price, learner count, a
 * horizontal strip of people who joined, description, age range and a list of related courses.
 * newInstance puts the bean into the arguments. onCreateView binds the views, inflates a separate
 * footer layout holding the join button, then renders from the argument bean. A tap on the join
 * button goes through checkUserLogin and, when the user is logged in, reaches the OnJoinCourse
 * listener the host registered.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.ClassFixBean;
import com.daltedor.yixiuge.bean.SaleBookDetailBeanTwo;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.utils.FoldTextView;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.adapter.BookIntroduceAboutAdpater;
import com.daltedor.yixiuge.view.adapter.WhoLearsCourseAdapter;
import com.daltedor.yixiuge.view.component.MeasureListView;

public class BookIntroduceFragment extends BaseFragment implements View.OnClickListener{

    @Bind( R.id.tv_teacher_name )
    TextView teacherName;
    @Bind( R.id.tv_teacher_brief )
    FoldTextView teacherBrief;
    @Bind( R.id.teacher_icon )
    SimpleDraweeView teacherIcon;
    @Bind( R.id.tv_courseBrief )
    FoldTextView courseBrief;
    @Bind(R.id.tv_buy_type)
    TextView buyType;
    @Bind( R.id.recycle_who_learn )
    RecyclerView recycle_who_learn;
    private WhoLearsCourseAdapter whoLearsCourseAdapter;
    private View footview;
    private Button joinBtn;
    private Button joinBtnhas;
    private RelativeLayout relv_forAll;
    @Bind(R.id.tv_course_title)
    TextView courseTitle;
    @Bind(R.id.tv_learnNum)
    TextView learnNum;
    @Bind(R.id.title_teacther)
    TextView title_teacther;
    @Bind(R.id.tv_adapt_people)
    TextView tv_adapt_people;
    @Bind( R.id.tv_vip )
    TextView tv_vip;
    @Bind( R.id.tv_discount )
    TextView tv_discount;
    @Bind( R.id.course_img_jinping )
    ImageView course_img_jinping;
    @Bind( R.id.purpose )
    TextView purpose;
    @Bind( R.id.listView )
    MeasureListView listView;
    private View viewButtom;

    /**
     * The bean is stored under the key "bean", which initFragView reads back, so
     * SaleBookDetailBeanTwo has to be Serializable.
     */
    public static BookIntroduceFragment newInstance(SaleBookDetailBeanTwo bean) {
        BookIntroduceFragment courseIntroduceFragment = new BookIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        courseIntroduceFragment.setArguments(bundle);
        return courseIntroduceFragment;
    }

    private Context mContext;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        getComponent( HomeFragComponent.class ).inject( this );
        mContext = getActivity();
    }

    private View view;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        view = inflater.inflate( R.layout.book_introduce_fragment, null );
        ButterKnife.bind( this, view );
        // The footer views are looked up by hand because they live in their own inflated layout,
        // not in view, which ButterKnife.bind covers. joinBtn, relv_forAll and viewButtom are
        // non-null only after this method runs.
        footview = LayoutInflater.from(mContext).inflate(R.layout.course_join_btnorkefu_item,null);
        relv_forAll = (RelativeLayout)footview.findViewById(R.id.relv_forAll);
        joinBtn = (Button)footview.findViewById(R.id.bt_join);
        joinBtnhas = (Button)footview.findViewById(R.id.bt_join1);
        viewButtom = footview.findViewById( R.id.view_divder );
        joinBtn.setOnClickListener(this);
        initFragView( view );
        return view;
    }
    /**
     * Hides the join button, its surrounding layout and the divider in the footer. Call it only
     * after onCreateView, since those fields are set there.
     */
    public void hideOrshouwBtn(){
        joinBtn.setVisibility( View.GONE );
        relv_forAll.setVisibility( View.GONE );
        viewButtom.setVisibility( View.GONE );
    }

    private void initFragView( View view ) {

        Bundle arguments = getArguments();
        // With no arguments, or no bean under "bean", nothing is rendered and the views keep what
        // the layout defines.
        if(arguments == null){
            return;
        }

        if(arguments.getSerializable( "bean" )==null){
            return;
        }
        SaleBookDetailBeanTwo bean = (SaleBookDetailBeanTwo) arguments.getSerializable( "bean" );
        if (bean!=null) {
            saleBookDetailBeanTwo = bean;
           int degree = bean.degree;
            renderViewByData();
        }

    }

    /**
     * Only replaces the stored bean, and ignores null. It does not touch the views, which are
     * written only by renderViewByData when initFragView calls it.
     */
    public void setDataBean(SaleBookDetailBeanTwo bean){
        if(bean !=null){
            saleBookDetailBeanTwo = bean;
        }
    }

    /**
     * Starts as an empty bean so the field is never null; it is replaced by the argument bean or
     * by setDataBean.
     */
    private SaleBookDetailBeanTwo saleBookDetailBeanTwo = new SaleBookDetailBeanTwo();
    private void renderViewByData() {
        courseTitle.setText(saleBookDetailBeanTwo.title);
        // The price gets a yuan sign prefix and the learner count a fixed text suffix, so a price
        // of 99 shows as "￥99".
        buyType.setText("￥"+saleBookDetailBeanTwo.price);
        learnNum.setText(saleBookDetailBeanTwo.studentNumber+"人已学习");
        whoLearsCourseAdapter = new WhoLearsCourseAdapter(mContext,saleBookDetailBeanTwo.joinList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        recycle_who_learn.setLayoutManager(manager);
        recycle_who_learn.setAdapter(whoLearsCourseAdapter);

        courseBrief.setText(saleBookDetailBeanTwo.description);
        tv_adapt_people.setText(saleBookDetailBeanTwo.age);
        BookIntroduceAboutAdpater aboutAdpater = new BookIntroduceAboutAdpater(mContext,saleBookDetailBeanTwo.relatedCourses);
        listView.setAdapter(aboutAdpater);
        // The click position indexes relatedCourses, the same list the adapter was built from. Row
        // n opens CourseDetailActivity with relatedCourses.get(n).id under the extra key
        // "beanbean".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext,CourseDetailActivity.class);
                intent.putExtra("beanbean",saleBookDetailBeanTwo.relatedCourses.get(position).id);
                startActivity(intent);

            }
        });

    }

    private OnJoinCourse onJoinCourse;
    @Override
    public void onClick(View v) {
        // Only bt_join has this fragment as its click listener. The join callback runs only when
        // checkUserLogin passes, and setOnJoinCourse must have been called by then.
        switch (v.getId()){
            case R.id.bt_join:
                if (checkUserLogin()) {
                    onJoinCourse.onjoin();
                }
                break;
        }

    }

    private ClassFixBean classFixBean;

    /**
     * A userId of 0 in the stored user info counts as logged out: it opens LoginActivity and
     * returns false so the caller stops. Any other id returns true.
     */
    @Override
    public boolean checkUserLogin() {
        if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId == 0l) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return false;
        }
        return true;
    }

    /**
     * Callback the host implements to act on a join request; it fires only for logged-in users.
     */
    public interface  OnJoinCourse{
        public void onjoin();
    }
    public void setOnJoinCourse(OnJoinCourse onJoinCourse){
        this.onJoinCourse = onJoinCourse;
    }
}
