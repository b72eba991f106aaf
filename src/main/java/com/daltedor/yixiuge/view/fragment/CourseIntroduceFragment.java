/*
 * Renders a course's introduction page from a CoursePageData passed in the arguments: teacher,
 * description, price, a badge, learner count, age range and a clickable catalog list. onCreate
 * injects dependencies and keeps the Activity as context. onCreateView inflates the page and a
 * separate join footer, binds the views, and then renderViewByData fills everything. The join
 * button in the footer checks login and forwards to the OnJoinCourse callback, which the host
 * supplies through setOnJoinCourse.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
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
import com.daltedor.yixiuge.appdata.common.YIXIUImageUtil;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.BriefAdpater;
import com.daltedor.yixiuge.bean.ClassFixBean;
import com.daltedor.yixiuge.bean.CourseCatalogBean;
import com.daltedor.yixiuge.bean.CoursePageData;
import com.daltedor.yixiuge.bean.YiXiuTeacher;
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.utils.FoldTextView;
import com.daltedor.yixiuge.utils.ViewMesuUtil;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.component.MeasureListView;

import java.util.List;

public class CourseIntroduceFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.teacher_icon)
    SimpleDraweeView teacherIcon;
    @Bind(R.id.tv_teacher_brief)
    FoldTextView teacherBrief;
    @Bind(R.id.title_teacther)
    TextView title_teacther;
    @Bind(R.id.tv_teacher_name)
    TextView teacherName;
    @Bind(R.id.tv_courseBrief)
    FoldTextView courseBrief;
    @Bind(R.id.tv_discount)
    TextView tv_discount;
    @Bind(R.id.course_img_jinping)
    ImageView course_img_jinping;
    @Bind(R.id.listView)
    MeasureListView listView;
    @Bind(R.id.tv_adapt_people)
    TextView tv_adapt_people;
    @Bind(R.id.tv_vip)
    TextView tv_vip;
    @Bind(R.id.tv_buy_type)
    TextView buyType;
    @Bind(R.id.purpose)
    TextView purpose;
    private Context mContext;
    private Button joinBtn;
    private Button joinBtnhas;
    private ClassFixBean classFixBean;
    /**
     * Footer layout holding the join buttons and divider; it is added to listView only for courses
     * the user has not yet joined.
     */
    private View footview;
    private View view;
    private View viewButtom;
    private RelativeLayout relv_forAll;
    @Bind(R.id.recycle_who_learn)
    RecyclerView recycle_who_learn;
    @Bind(R.id.tv_course_title)
    TextView courseTitle;
    @Bind(R.id.tv_learnNum)
    TextView learnNum;
    /**
     * Host callback run when a logged-in user taps join; it stays null until setOnJoinCourse is
     * called.
     */
    private OnJoinCourse onJoinCourse;

    public interface OnJoinCourse {
        public void onjoin();
    }

    /**
     * The data is stored under the key "bean", which initFragView reads back when the view is
     * created.
     */
    public static CourseIntroduceFragment newInstance(CoursePageData bean) {
        final CourseIntroduceFragment courseIntroduceFragment = new CourseIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        courseIntroduceFragment.setArguments(bundle);
        return courseIntroduceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(CourseDetailComponent.class).inject(this);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.course_introduce_fragment, null);
        ButterKnife.bind(this, view);
        // The footer is inflated with no parent and is only attached to the list in
        // renderViewByData.
        footview = LayoutInflater.from(mContext).inflate(R.layout.course_join_btnorkefu_item, null);
        relv_forAll = (RelativeLayout) footview.findViewById(R.id.relv_forAll);
        joinBtn = (Button) footview.findViewById(R.id.bt_join);
        joinBtnhas = (Button) footview.findViewById(R.id.bt_join1);
        viewButtom = (View) footview.findViewById(R.id.view_divder);
        // Only bt_join gets a click listener; joinBtnhas is looked up but not wired here.
        joinBtn.setOnClickListener(this);
        initFragView(view);
        return view;
    }

    /**
     * Hides the join button, its container and the divider while leaving the footer in the list.
     * Call it only after onCreateView, since the footer views are assigned there.
     */
    public void hideOrshouwBtn() {
        joinBtn.setVisibility(View.GONE);
        relv_forAll.setVisibility(View.GONE);
        viewButtom.setVisibility(View.GONE);
    }

    /**
     * Starts as an empty CoursePageData so it is never null; the arguments or setDataBean replace
     * it.
     */
    private CoursePageData mCoursePageData = new CoursePageData();

    private void initFragView(View view) {
        Bundle bundle = getArguments();
        // Without arguments or a bean, rendering is skipped and the bound views keep their layout
        // defaults.
        if (bundle != null && bundle.getSerializable("bean") != null) {
            CoursePageData bean = (CoursePageData) bundle.getSerializable("bean");
            if (null != bean) {
                mCoursePageData = bean;
                int degree = bean.degree;
                renderViewByData();
            }
        }
    }

    /**
     * Replaces the stored data only; the catalog and teacher lists are read into locals, and the
     * views are not redrawn here.
     */
    public void setDataBean(CoursePageData bean) {
        if (null != bean) {
            mCoursePageData = bean;
            List<CourseCatalogBean> catalogList = bean.catalogList;
            List<YiXiuTeacher> teacherList = bean.teacherList;
        }
    }

    public void ClassFixBean(ClassFixBean bean) {
        if (null != bean) {
            this.classFixBean = bean;
        }
    }

    private void renderViewByData() {

        if (mCoursePageData != null) {
            boolean join = mCoursePageData.join;
            // The footer is added before setAdapter below, which older ListView versions require;
            // a joined course gets no footer.
            if (!mCoursePageData.join) {
                listView.addFooterView(footview);
            }
        }
        // Only the first teacher is shown. teacherList must be non-null, and an empty list leaves
        // the teacher views untouched.
        if (mCoursePageData.teacherList.size() > 0) {
            YiXiuTeacher yiXiuTeacher = mCoursePageData.teacherList.get(0);
            teacherName.setText(yiXiuTeacher.name == null ? "" : yiXiuTeacher.name);
            teacherBrief.setText(yiXiuTeacher.introduction == null ? "" : yiXiuTeacher.introduction);
            String title = yiXiuTeacher.title;
            // A title such as Professor is shown as (Professor); a null title shows nothing.
            title_teacther.setText(yiXiuTeacher.title == null ? "" : "(" + yiXiuTeacher.title + ")");
            teacherIcon.setImageURI(Uri.parse(YIXIUImageUtil.getLoadImgUrl(yiXiuTeacher.picPath)));
        }
        courseBrief.setText(mCoursePageData.description == null ? "" : mCoursePageData.description);
        // A price of 0 marks the course free and hides both the VIP and discount labels. Otherwise
        // a price of 99 shows ￥99 beside a fixed ￥418 discount text.
        if (mCoursePageData.price == 0) {
            buyType.setText("免费");
            tv_vip.setVisibility(View.GONE);
            tv_discount.setVisibility(View.GONE);
        } else {
            tv_vip.setVisibility(View.VISIBLE);
            tv_discount.setVisibility(View.VISIBLE);

            buyType.setText("￥" + mCoursePageData.price);
            tv_discount.setText("￥418");
        }
        // Only degree 1 shows the course_img_jinping badge.
        if (mCoursePageData.degree == 1) {
            course_img_jinping.setVisibility(View.VISIBLE);
        } else {
            course_img_jinping.setVisibility(View.GONE);
        }
        courseTitle.setText(mCoursePageData.title == null ? "" : mCoursePageData.title);
        String number = mCoursePageData.studentNumber + "";
        String all = number + " 人学习过";
        // The number and its suffix get different colors: for 25 learners, characters 0 to 2 use
        // status_color and characters 2 to the end use status_colorggg.
        SpannableStringBuilder styles = new SpannableStringBuilder(all);
        styles.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.status_color)), 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styles.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg)), number.length(), all.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        learnNum.setText(styles);
        // The age line is colored the same way, splitting at the length of the age digits.
        String num = mCoursePageData.age + "";
        String beKids = num + " 岁小朋友";
        SpannableStringBuilder biadbeKids = new SpannableStringBuilder(beKids);
        biadbeKids.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.status_color)), 0, num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        biadbeKids.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg)), num.length(), beKids.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_adapt_people.setText(biadbeKids);
        purpose.setText(mCoursePageData.purpose == null ? "" : mCoursePageData.purpose);

        // With an empty catalog no adapter is set, and catalogList must be non-null. The height
        // helper runs after the adapter is set so the rows exist.
        if (mCoursePageData.catalogList.size() > 0) {
            BriefAdpater briefAdpater = new BriefAdpater(mContext, mCoursePageData.catalogList);
            listView.setAdapter(briefAdpater);
            ViewMesuUtil.setListViewHeightBasedOnChildren(listView);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps on the footer are ignored. The footer comes after all rows and there is no
                // header, so position indexes catalogList directly.
                if (view == footview) {
                    return;
                }
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                // The tapped catalog entry's id goes to CourseDetailActivity under the extra key
                // "beanbean".
                intent.putExtra("beanbean", mCoursePageData.catalogList.get(position).id);

                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_join) {

            if (checkUserLogin()) {

                // onJoinCourse must have been set before this click, or the call fails on null.
                onJoinCourse.onjoin();
            }
        }

    }

    @Override
    public boolean checkUserLogin() {
        // A userId of 0 counts as logged out: LoginActivity opens and false is returned, so the
        // join does not go ahead.
        if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId != 0) {
            return true;
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return false;
        }
    }

    public void setOnJoinCourse(OnJoinCourse onJoinCourse) {
        this.onJoinCourse = onJoinCourse;
    }
}
