/*
 * Shows the comments for one course and lets a logged-in user post a new one. newInstance puts the
 * course id in the arguments, and onCreate gets the presenter from the course-detail component.
 * onCreateView binds the views and builds the list adapter, then registers this fragment with the
 * presenter as both the appraise view and the comment view and asks for the comment data. The
 * presenter answers through renderPageByInitData, which fills the adapter, and through
 * showSuccessDialog, which reloads the list for the same id.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.bean.AppRaiseDataBean;
import com.daltedor.yixiuge.bean.BotrhAllbean;
import com.daltedor.yixiuge.bean.ClassFixBean;
import com.daltedor.yixiuge.bean.CoursePageData;
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.adapter.CourseAppraiseAdapter;
import com.daltedor.yixiuge.view.modledata.CourseAppraiseView;
import com.daltedor.yixiuge.view.modledata.CourseCommentView;

import java.util.List;

import javax.inject.Inject;

//评论课程
public class CourseAppraiseFragment extends BaseFragment implements CourseAppraiseView, View.OnClickListener,CourseCommentView {

    private View view;

    private ClassFixBean classFixBean = new ClassFixBean();


    CourseAppraiseAdapter courseAppraiseAdapter = null;


    private CoursePageData bean;
    private long id;
    private Context mContext;
    private final int PAGE_NUM = 10;
    @Bind(R.id.appraise_list)
    ListView mListView;
    @Bind(R.id.image_nosearch)
    ImageView image_nosearch;
    @Bind(R.id.tv_nosearch)
    TextView tv_nosearch;

    @Bind(R.id.btn_comment)
    Button btn_comment;
    @Bind(R.id.img_comment_input_recoder)
    SimpleDraweeView img_comment_input_recoder;
    @Bind(R.id.et_comment_input)
    EditText et_comment_input;
    @Bind(R.id.ll_input_layout)
    LinearLayout ll_input_layout;
    @Bind(R.id.ll_input_comment)
    LinearLayout ll_input_comment;
    @Bind(R.id.ll_input)
    LinearLayout linearLayout;


    /**
     * The id is stored under the key "tid" as a boxed Long; initData reads it back from that key
     * and unboxes it.
     */
    public static CourseAppraiseFragment newInstance(long tid) {
        CourseAppraiseFragment courseAppraiseFragment = new CourseAppraiseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tid", tid);
        courseAppraiseFragment.setArguments(bundle);
        return courseAppraiseFragment;
    }

    @Inject
    CourseDetailPresenter courseDetailPresenter;

    protected boolean isInit = false;
    protected boolean isLoad = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because initData calls the presenter
        // straight away.
        getComponent(CourseDetailComponent.class).inject(this);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the inflated root takes no layout parameters from the container and
        // is not attached here; the fragment framework attaches the returned view.
        view = inflater.inflate(R.layout.course_appraise_fragment, null);
        ButterKnife.bind(this, view);
        // initFragView runs before initData, so the adapter already exists when the presenter is
        // asked for data and may call renderPageByInitData.
        initFragView(view);
        initData();
        return view;
    }

    private boolean join;

    public void setDataBean(long id, boolean join) {

    }


    private void initData() {
        courseDetailPresenter.setAppraiseView(this);
        courseDetailPresenter.setCommentView(this);
        Bundle bundle = getArguments();
        // With no arguments or no "tid" entry, id stays 0 and nothing is loaded, but the post
        // button is still wired.
        if (bundle != null) {
            if (bundle.getSerializable("tid") != null) {
                id = (long) bundle.getSerializable("tid");
                courseDetailPresenter.getAppraiseData(id,null);
            }
        }

        btn_comment.setOnClickListener(this);
    }


    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    private void initFragView(View view) {

        courseAppraiseAdapter = new CourseAppraiseAdapter(mContext);
        mListView.setAdapter(courseAppraiseAdapter);

        // A user id of 0 counts as logged out, and all three input containers are hidden so no
        // comment can be typed.
        if (AppApplication.getInstance().getUserInfo().userId==0L){//用户未登录
            ll_input_comment.setVisibility(View.GONE);
            ll_input_layout.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }
        YiXiuUser yiXiuUser=AppApplication.getInstance().getUserInfo();//获取用户信息
        // The avatar is shown beside the input only when user info is present.
        if (yiXiuUser!=null){
            img_comment_input_recoder.setImageURI(yiXiuUser.avatar);
        }
    }

    /**
     * Needs a non-empty list, because only element 0 is read and its inner list holds the
     * comments. An empty comment list shows the no-result image and text, and any other size hides
     * them; the adapter gets the list in both cases.
     */
    @Override
    public void renderPageByInitData(List<BotrhAllbean> appRaiseDataBeen) {
            BotrhAllbean botrhAllbean = appRaiseDataBeen.get(0);



            List<AppRaiseDataBean> list = botrhAllbean.list;

            if(list.size()==0){
                tv_nosearch.setVisibility(View.VISIBLE);
                image_nosearch.setVisibility(View.VISIBLE);
            }else{
                tv_nosearch.setVisibility(View.GONE);
                image_nosearch.setVisibility(View.GONE);
            }

            courseAppraiseAdapter.setData(list);
    }

    /**
     * Only the post button has this listener, so every click is a post attempt. checkUserLogin
     * from the base class decides whether to go on, and blank input is dropped without a request.
     */
    @Override
    public void onClick(View view) {
        boolean Islogin = checkUserLogin();
        if (Islogin) {
            if (TextUtils.isEmpty(et_comment_input.getText().toString())){
                return;
            }
            courseDetailPresenter.sendJoinInCourse(id,et_comment_input.getText().toString());
            // The input is cleared as soon as the request is sent, without waiting for the result.
            et_comment_input.setText("");
        }
    }

    /**
     * Comment-view callback: reloads the list for the same course id so it is fetched again, then
     * shows a toast.
     */
    @Override
    public void showSuccessDialog() {
        courseDetailPresenter.getAppraiseData(id,null);
        showToast("评论成功");
    }
}
