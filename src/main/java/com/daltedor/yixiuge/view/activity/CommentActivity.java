package com.daltedor.yixiuge.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MessageDetailBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.view.modledata.MeaasgeDetailView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

/**
 * 消息里的评论列表，按 MessageActivity 传来的 "id"（messageType）加载
 */
public class CommentActivity extends BaseActivity implements MeaasgeDetailView, View.OnClickListener {

    RecyclerView mRecyclerView;
    StatusView status_view;
    TextView titleText;

    @Inject
    UserInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        mRecyclerView = (RecyclerView) findViewById(R.id.id_message_recyclerView);
        status_view = (StatusView) findViewById(R.id.status_view);
        titleText = (TextView) findViewById(R.id.tv_title);
        setupTopBar();
        initializeInjector();
        setupViews();
        setListeners();
        initData();
    }

    private void initializeInjector() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(status_view, this);
        titleText.setText("评论");
    }

    @Override
    protected void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.ll_setting).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The view is set before the request so the reply reaches getMessageDetailBeanData.
        mPresenter.setMessageDetailView(this);
        long messageType = getIntent().getLongExtra("id", 0);
        mPresenter.getMessageList(messageType, 0);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void getMessageDetailBeanData(List<MessageDetailBean> messageDetailBeanList) {
        mRecyclerView.setAdapter(new CommentAdapter(this, messageDetailBeanList));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting:
                finish();
                break;
        }
    }

    /**
     * One row per comment message: avatar, nickname, comment text, time and the commented picture.
     */
    static class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentHolder> {
        private Context context;
        private List<MessageDetailBean> list;

        CommentAdapter(Context context, List<MessageDetailBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.comment_list, parent, false));
        }

        @Override
        public void onBindViewHolder(CommentHolder holder, int position) {
            MessageDetailBean bean = list.get(position);
            holder.headIcon.setImageURI(bean.avatar);
            holder.nickText.setText(bean.nickName);
            holder.contentText.setText(bean.content);
            holder.timeText.setText(bean.showTime);
            Glide.with(context).load(bean.picture).into(holder.poster);
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        static class CommentHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView headIcon;
            TextView nickText;
            TextView contentText;
            TextView timeText;
            ImageView poster;

            CommentHolder(View itemView) {
                super(itemView);
                headIcon = (SimpleDraweeView) itemView.findViewById(R.id.fans_head_icon);
                nickText = (TextView) itemView.findViewById(R.id.tv_fans_nick);
                contentText = (TextView) itemView.findViewById(R.id.tv_content);
                timeText = (TextView) itemView.findViewById(R.id.tv_area);
                poster = (ImageView) itemView.findViewById(R.id.right_poster);
            }
        }
    }
}
