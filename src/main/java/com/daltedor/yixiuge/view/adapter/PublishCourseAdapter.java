/*
 * Binds each PublishCourseBean into a publish_course_item row that holds a picture, either an
 * audio player or recording controls, and two delete buttons, and forwards taps to
 * OnItemLongClickListener. A row without voice shows a RecordPopWindowed. When it reports a
 * recorded file path, the path and the row position are stored for the whole adapter and
 * confirm/cancel icons appear. Confirm uploads the file through UserCenterPresenter, and cancel
 * deletes it. setList must be called before the RecyclerView asks for the count, since list starts
 * null and getItemCount reads its size. The listener must also be set before any tap, because the
 * click handlers call it without a null check.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PublishCourseBean;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.view.component.AudioPlayItemPublishCourse;
import com.daltedor.yixiuge.view.component.recorder.RecordPopWindowed;

import java.util.List;

public class PublishCourseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<PublishCourseBean> list;
    public OnItemLongClickListener onItemLongClickListener;
    /**
     * Used only to upload a confirmed recording.
     */
    UserCenterPresenter mPresenter;
    /**
     * One path for the whole adapter, holding the most recent recording; mFilePosition is the row
     * it was recorded in, and only that row uploads or discards it.
     */
    private String mFilepath;
    /**
     * -1 means no recording yet, so no row's position matches it.
     */
    private int mFilePosition = -1;

    /**
     * Replaces the list reference and rebinds every row, which also refreshes the positions
     * captured by the click handlers.
     */
    public void setList(List<PublishCourseBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public PublishCourseAdapter(Context context, UserCenterPresenter presenter) {
        this.context = context;
        mPresenter = presenter;
    }

    private Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.publish_course_item, parent, false));
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final PublishCourseBean publishCourseBean = list.get(position);
        final ImageView img_course_publish_no = (ImageView) holder.getView(R.id.img_course_publish_no);
        final ImageView img_course_publish_yes = (ImageView) holder.getView(R.id.img_course_publish_yes);
        final ImageView img_close_inner = (ImageView) holder.getView(R.id.img_close_inner);
        final ImageView img_close_out = (ImageView) holder.getView(R.id.img_close_out);
        final RecordPopWindowed recoder_play = (RecordPopWindowed) holder.getView(R.id.recoder_play);
        final ImageView img_play = (ImageView) holder.getView(R.id.img_play);

        SimpleDraweeView fans_head_icon = (SimpleDraweeView) holder.getView(R.id.img_camera);
        fans_head_icon.setImageURI(list.get(position).picture);
        final AudioPlayItemPublishCourse audioPlayItemPublishCourse = (AudioPlayItemPublishCourse) holder.getView(R.id.audio_item);

        // When the player invokes this callback, the row goes back to showing the play image
        // instead of the player.
        audioPlayItemPublishCourse.setResTeed(new AudioPlayItemPublishCourse.ResTeed() {
            @Override
            public void rest() {
                img_play.setVisibility(View.VISIBLE);
                audioPlayItemPublishCourse.setVisibility(View.GONE);
            }
        });

        img_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView imageView = (ImageView) v;
                // The tapped ImageView is passed along with the position so the listener can act
                // on that exact view.
                onItemLongClickListener.onLongItemClick(position, imageView);
            }
        });

        fans_head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemLongClickListener.goUserHome(position);
            }
        });


        // The inner delete button appears only when the row has a picture.
        if (publishCourseBean.picture == null) {

            img_close_inner.setVisibility(View.GONE);
        } else {

            img_close_inner.setVisibility(View.VISIBLE);
        }


        // The outer delete button is hidden for a single-row list and for row 0, so the first row
        // can't be removed here; with three rows it shows on rows 1 and 2.
        if (list.size() == 1) {

            img_close_out.setVisibility(View.GONE);
        } else if (position == 0) {
            img_close_out.setVisibility(View.GONE);

        } else {

            img_close_out.setVisibility(View.VISIBLE);
        }

        // A row with voice plays it when tapped and gets no recording controls; a row without
        // voice gets the record, confirm and cancel wiring.
        if (list.get(position).voice != null) {
            // 已经录制音频
            audioPlayItemPublishCourse.setVisibility(View.VISIBLE);
            audioPlayItemPublishCourse.setAudioDate(list.get(position).voice, 50);
            recoder_play.setVisibility(View.GONE);
            img_play.setVisibility(View.GONE);
            audioPlayItemPublishCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    audioPlayItemPublishCourse.startPlay();
                }
            });
        } else {
            //没有录制音频
            img_play.setVisibility(View.VISIBLE);
            audioPlayItemPublishCourse.setVisibility(View.GONE);
            img_course_publish_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file is deleted only if the latest recording came from this row;
                    // otherwise only the icons are hidden.
                    if (mFilePosition == position) {
                        recoder_play.deleteFile(mFilepath);
                    }
                    img_course_publish_no.setVisibility(View.INVISIBLE);
                    img_course_publish_yes.setVisibility(View.INVISIBLE);
                }
            });
            img_course_publish_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //实现 文件上传
                    if (mFilepath != null && mFilePosition == position) {
                        mPresenter.upLoadvoicePublishCourse(mFilepath, position, new UserCenterPresenter.UpSuccess() {
                            @Override
                            public void upVoice(int position) {
                                // The icons are hidden only when the presenter calls upVoice back,
                                // not at the moment of the tap.
                                img_course_publish_no.setVisibility(View.INVISIBLE);
                                img_course_publish_yes.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void upImage(int position) {

                            }
                        });
                    }
                }
            });
            //监听声音存储路径
            recoder_play.setOnPopItemClickListener(new RecordPopWindowed.OnPopItemClickListener() {
                @Override
                public void setOnPopItemClick(View v, int secound, String filePath) {
                    // A recording in any row overwrites the stored path and position. An earlier
                    // row's confirm and cancel icons stay visible, but their taps no longer match.
                    mFilepath = filePath;
                    mFilePosition = position;
                    img_course_publish_yes.setVisibility(View.VISIBLE);
                    img_course_publish_no.setVisibility(View.VISIBLE);
                }
            });
        }

        //删除最外层
        img_close_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forwards the row position for the outer delete; the listener decides what is
                // removed.
                onItemLongClickListener.outItemClick(position);
            }
        });

        //删除最内层
        img_close_inner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forwards the row position for the inner delete, which is shown only on rows with
                // a picture.
                onItemLongClickListener.innerItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BankCartShowViewHolder extends BaseViewHolder {
        public BankCartShowViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onLongItemClick(int position, ImageView img_play);

        void innerItemClick(int position);

        void outItemClick(int position);

        void goUserHome(int position);
    }
}
