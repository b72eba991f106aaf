/*
 * Shows the list of comments for one item and lets the user post a new one. onCreate injects the
 * presenter, then onCreateView binds the views, registers this fragment as the presenter's
 * appraise and comment view, reads tid and join from the arguments, asks the presenter for the
 * comment data, and builds the adapter and input bar. The presenter reports back through
 * renderPageByInitData, which fills the adapter and toggles the empty-state views. A click on the
 * comment button posts the text through the presenter, and showSuccessDialog reloads the list and
 * shows a toast.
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
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.adapter.CourseAppraiseAdapter;
import com.daltedor.yixiuge.view.modledata.CourseAppraiseView;
import com.daltedor.yixiuge.view.modledata.CourseCommentView;

import java.util.List;

import javax.inject.Inject;

public class BookAppraiseFragment extends BaseFragment implements CourseAppraiseView, View.OnClickListener, CourseCommentView {
    private View view;
    private Context mContext;
    @Inject
    UserCenterPresenter userCenterPresenter;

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

    private boolean join;
    private ClassFixBean classFixBean = new ClassFixBean();
    CourseAppraiseAdapter courseAppraiseAdapter = null;
    private final int PAGE_NUM = 10;
    protected boolean isInit = false;
    protected boolean isLoad = false;
    /**
     * tid and join are stored as Serializable values (boxed Long and Boolean), and initData casts
     * them back when the view is created.
     */
    public static BookAppraiseFragment newInstance(long tid, boolean join) {
        BookAppraiseFragment courseIntroduceFragment = new BookAppraiseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tid", tid);
        bundle.putSerializable("join", join);
        courseIntroduceFragment.setArguments(bundle);
        return courseIntroduceFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dagger fills userCenterPresenter here, before onCreateView uses it; the host activity
        // must supply a HomeFragComponent.
        getComponent(HomeFragComponent.class).inject(this);
        mContext = getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.book_appraise_fragment, null);
        // Binding must come before initData and initFragView, which both use the bound views, for
        // example btn_comment.
        ButterKnife.bind(this, view);
        initData();
        initFragView(view);
        return view;
    }

    /**
     * Values set here are overwritten by initData when the arguments carry a tid, so they only
     * take effect without arguments.
     */
    public void setDataBean(long tid, boolean join) {
        this.id = tid;
        this.join = join;
    }

    private void initData() {
        // Registering both views routes the presenter's data callback and success callback back to
        // this fragment.
        userCenterPresenter.setAppraiseView(this);
        userCenterPresenter.setCommentView(this);
        Bundle args = getArguments();
        // Comment data is requested only when a tid argument exists; without it the list stays
        // empty until something else loads it.
        if (args != null && args.getSerializable("tid") != null) {
            this.id = (long) args.getSerializable("tid");
            this.join = (boolean) args.getSerializable("join");
            userCenterPresenter.getAppraiseData(id, null);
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
        // The join check below sets all three layouts again, so the final visibility follows join
        // alone: for example userId 0 with join true ends up VISIBLE, and a logged-in user with
        // join false ends up GONE.
        if (AppApplication.getInstance().getUserInfo().userId == 0) {
            ll_input_layout.setVisibility(View.GONE);
            ll_input_comment.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }else {
            ll_input_layout.setVisibility(View.VISIBLE);
            ll_input_comment.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
        }
        if (join) {
            ll_input_layout.setVisibility(View.VISIBLE);
            ll_input_comment.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);



            ll_input_comment.setVisibility(View.VISIBLE);
        } else {
            ll_input_layout.setVisibility(View.GONE);
            ll_input_comment.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        }
        YiXiuUser userInfo =  AppApplication.getInstance().getUserInfo();
        // The avatar in the input bar is set only when user info is present.
        if (userInfo != null) {
            img_comment_input_recoder.setImageURI(userInfo.avatar);
        }

    }

    @Override
    public void renderPageByInitData(List<BotrhAllbean> appRaiseDataBeen) {
        // Only the first element is read, so the presenter must deliver a non-empty list whose
        // first bean has a non-null list.
        BotrhAllbean botrhAllbean = appRaiseDataBeen.get(0);
        List<AppRaiseDataBean> list = botrhAllbean.list;
        // With 0 comments the empty-state image and text are shown; with, say, 3 comments they are
        // hidden and the adapter gets the 3 items.
        if (list.size() == 0) {
            tv_nosearch.setVisibility(View.VISIBLE);
            image_nosearch.setVisibility(View.VISIBLE);
        } else {
            tv_nosearch.setVisibility(View.GONE);
            image_nosearch.setVisibility(View.GONE);
        }
        courseAppraiseAdapter.setData(list);
    }

    private CoursePageData bean;
    private long id;

    @Override
    public void onClick(View v) {
        // When no user is logged in, checkUserLogin opens the login screen and nothing is sent.
        if (checkUserLogin()) {

            // Empty input is ignored, so an empty comment is never posted.
            if (TextUtils.isEmpty(et_comment_input.getText().toString())){
                return;
            }
            userCenterPresenter.sendJoinInCourse(id, et_comment_input.getText().toString());
            // The input is cleared right after the request is handed to the presenter, before its
            // result is known.
            et_comment_input.setText("");
        }
    }

    @Override
    public void showSuccessDialog() {
        // Reloading the comment data makes the newly posted comment appear in the list; the toast
        // then reports success.
        userCenterPresenter.getAppraiseData(id, null);
        showToast("评论成功");
    }
}
