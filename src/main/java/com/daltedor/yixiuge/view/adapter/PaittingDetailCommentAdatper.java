/*
 * Feeds a RecyclerView for one post's detail screen. Adapter position 0 is a header row built from
 * a PaittingDetailBean, and each later position shows one comment from commentList at index
 * position − 1. The bean and the comment list are shared state. setCommentList, removeItem,
 * updateComment, updateFollow and updatePraiseList each edit them and then call
 * notifyDataSetChanged, so every row rebinds. Taps on delete, praise, share, comment, follow,
 * reply, audio and load-more are forwarded to the IPaitDetailComment callback; toall and bordId
 * decide when the last comment row shows a load-more button. Praised comments are remembered in
 * praisedCommentIds so a rebind keeps their filled icon and raised count.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PaittingDetailBean;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.bean.PostPraiseBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.utils.ToastUtils;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.ImagesDetailActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.activity.PraiseListActivity;
import com.daltedor.yixiuge.view.component.AudioPlayItem;
import com.daltedor.yixiuge.view.component.MessureGridView;
import com.daltedor.yixiuge.view.component.NineGridView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Uses the app's BaseViewHolder as the common type so both holder kinds can come out of
 * onCreateViewHolder and be cast back in onBindViewHolder by position.
 */
public class PaittingDetailCommentAdatper extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * View type ids returned by getItemViewType: TYPE_ITEM_ONE for the header at position 0,
     * TYPE_ITEM_TWO for every comment row.
     */
    public int TYPE_ITEM_ONE = 1;
    public int TYPE_ITEM_TWO = 2;
    /**
     * After construction this points at the bean's own comment list, so items appended through it
     * also change what getItemCount counts.
     */
    public List<PostCommentBean> commentList = new ArrayList<>();
    IPaitDetailComment iPaitDetailComment;
    /**
     * pageNumber holds the size of the last non-empty batch passed to setCommentList. bordId holds
     * the id given with that batch, which the load-more tap hands back to the host.
     */
    int pageNumber;
    Integer bordId;
    /**
     * toall is the total comment count that is compared with commentList.size() to decide whether
     * more comments remain to be loaded.
     */
    int toall;
    PaittingDetailBean paittingDetailBean;
    public PaittingDetailCommentAdatper(Context context, PaittingDetailBean paittingDetailBean, IPaitDetailComment iPaitDetailComment) {
        this.paittingDetailBean = paittingDetailBean;
        // Assigns the reference, not a copy: commentList and paittingDetailBean.commentList are
        // one list from here on.
        commentList = paittingDetailBean.commentList;
        // toall starts from commentNumber here; removeItem and updateComment keep it in step with
        // commentNumber for the load-more checks.
        toall=paittingDetailBean.commentNumber;
        this.context = context;
        this.iPaitDetailComment = iPaitDetailComment;
    }

    /**
     * Appends one fetched page of comments. A null or empty page is ignored completely, leaving
     * pageNumber, bordId and the rows unchanged.
     */
    public void setCommentList(List<PostCommentBean> list, Integer bordId) {
        if (list != null && list.size() > 0) {
            this.commentList.addAll(list);
            this.pageNumber = list.size();
            this.bordId = bordId;
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the comment at list index postion; its adapter position is postion + 1 because the
     * header takes position 0. An index outside the list makes List.remove throw.
     */
    public void removeItem(int postion) {
        commentList.remove(postion);
        // Both counters are lowered only while commentNumber is positive, so the shown count stops
        // at zero and toall moves in step with it.
        if (paittingDetailBean.commentNumber > 0) {
            paittingDetailBean.commentNumber = paittingDetailBean.commentNumber - 1;
            toall = toall - 1;
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the follow state the host passes in; the header binding reads hasConcerned to choose
     * the follow icon.
     */
    public void updateFollow(boolean followTag) {
        paittingDetailBean.hasConcerned = followTag;
        notifyDataSetChanged();
    }

    /**
     * Appends a newly posted comment and raises commentNumber and toall by one. If every comment
     * was already loaded (toall equal to the list size), the two stay equal and the load-more
     * button stays hidden.
     */
    public void updateComment(PostCommentBean bean) {
        paittingDetailBean.commentNumber = paittingDetailBean.commentNumber + 1;
        toall = toall + 1;
        commentList.add(bean);
        notifyDataSetChanged();
    }

    /**
     * 点赞后刷新列表
     *
     * @param praiseBean
     */
    public void updatePraiseList(PostPraiseBean praiseBean) {
        // Marks the post as praised by the current user, adds one to the count and appends the
        // praise entry, so the header's praise grid shows the new avatar on rebind.
        paittingDetailBean.hasPraised = true;
        paittingDetailBean.praiseNumber = paittingDetailBean.praiseNumber + 1;
        paittingDetailBean.praiseList.add(praiseBean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; positions 1 to commentList.size() are comments, matching
        // getItemCount's extra one.
        if (position == 0)
            return TYPE_ITEM_ONE;
        else
            return TYPE_ITEM_TWO;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header inflates the post layout; every other view type inflates the shared comment
        // layout.
        if (viewType == TYPE_ITEM_ONE) {
            return new DetailFirstViewHolder(LayoutInflater.from(context).inflate(R.layout.paitting_detail_first_item_layout, parent, false));
        } else {
            return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.dynamic_detail_common_item_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {

        // Position 0 binds the header from paittingDetailBean; every other position binds the
        // comment at index position − 1.
        if (position == 0) {
            final DetailFirstViewHolder firstViewHolder = (DetailFirstViewHolder) holder;

            // The avatar image and its profile-opening click are set only when the bean has a
            // non-empty avatar URL.
            if (!TextUtils.isEmpty(paittingDetailBean.avatar)) {
                SimpleDraweeView img_product = holder.getView(R.id.productUserIcon);
                img_product.setImageURI(Uri.parse(paittingDetailBean.avatar));
                img_product.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent3 = new Intent(context, PersonalHomePageActivity.class);
                        intent3.putExtra("userId", paittingDetailBean.userId);
                        context.startActivity(intent3);
                    }
                });
            }
            ImageView product_pic = holder.getView(R.id.product_pic);
            final NineGridView nineGridView = holder.getView(R.id.userProductImg);

            // A non-null audio makes the player visible with that source and duration; otherwise
            // the player is hidden.
            if (paittingDetailBean.audio != null) {
                ((DetailFirstViewHolder) holder).audio_item.setVisibility(View.VISIBLE);
                ((DetailFirstViewHolder) holder).audio_item.setAudioDate(paittingDetailBean.audio, paittingDetailBean.duration);
            } else {
                ((DetailFirstViewHolder) holder).audio_item.setVisibility(View.GONE);
            }

            ((DetailFirstViewHolder) holder).audio_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstViewHolder.audio_item.startPlay();
                }
            });

            // More than one picture uses the nine-image grid in collapsed mode. Otherwise the
            // single image view loads pictures.get(0) through Glide with an image-processing query
            // appended. The list therefore needs at least one entry, or get(0) throws.
            if (paittingDetailBean.pictures.size() > 1) {
                nineGridView.setVisibility(View.VISIBLE);
                product_pic.setVisibility(View.GONE);
                nineGridView.setIsShowAll(false);
                nineGridView.setUrlList(paittingDetailBean.pictures);
            } else {
                nineGridView.setVisibility(View.GONE);
                product_pic.setVisibility(View.VISIBLE);
                Glide.with(context).load(paittingDetailBean.pictures.get(0) + "?x-oss-process=image/resize,m_lfit,h_500,w_500/watermark,image_ZGFzaHVpeWluXzAzLnBuZz94LW9zcy1wcm9jZXNzPWltYWdlL3Jlc2l6ZSxQXzMw,g_center").into(product_pic);
            }

            firstViewHolder.setText(R.id.tv_pro_user_nick, paittingDetailBean.nickName);
            // Comment and praise counts are written only when positive, so a zero count leaves the
            // view's existing text in place.
            if (paittingDetailBean.commentNumber > 0)
                firstViewHolder.setText(R.id.tv_comment_num, paittingDetailBean.commentNumber + "");
            if (paittingDetailBean.praiseNumber > 0)
                firstViewHolder.setText(R.id.tv_praise_num, paittingDetailBean.praiseNumber + "");
            /*点赞列表*/
            ((DetailFirstViewHolder) holder).newsFragPrasieImgAdapter.setData(paittingDetailBean.praiseList);
            // Sizes the praise grid to show all its rows at six avatars per row. For 14 praises
            // that is three rows, measured at items 0, 6 and 12.
            setGridHeightBasedOnChildren(((DetailFirstViewHolder) holder).gl_news_praise_grid, 6);

            // The follow icon is hidden on the current user's own post. On other users' posts it
            // shows the add-follow image, and it is hidden once hasConcerned is true.
            if (paittingDetailBean.userId != AppApplication.getInstance().getUserInfo().userId) {
                if (paittingDetailBean.hasConcerned) {
                    ((DetailFirstViewHolder) holder).img_follow.setImageResource(R.drawable.follow_yes_paitting);
                    ((DetailFirstViewHolder) holder).img_follow.setVisibility(View.GONE);
                } else {
                    ((DetailFirstViewHolder) holder).img_follow.setImageResource(R.drawable.follow_fans_add);
                }
            } else {
                ((DetailFirstViewHolder) holder).img_follow.setVisibility(View.GONE);
            }

            // hasPraised chooses the filled or empty praise icon, and when true it rewrites the
            // count text even if the count is zero.
            if (paittingDetailBean.hasPraised) {
                firstViewHolder.setText(R.id.tv_praise_num, paittingDetailBean.praiseNumber + "");
                ((DetailFirstViewHolder) holder).iv_praise_num.setImageResource(R.drawable.praise_icon);
            } else {
                ((DetailFirstViewHolder) holder).iv_praise_num.setImageResource(R.drawable.praise_default_icon);
            }
            if (paittingDetailBean.teacher) {
                ((DetailFirstViewHolder) holder).tv_pro_user_isteacher.setVisibility(View.VISIBLE);
            } else {
                ((DetailFirstViewHolder) holder).tv_pro_user_isteacher.setVisibility(View.GONE);
            }

            firstViewHolder.setText(R.id.tv_pro_publish_time, paittingDetailBean.showTime);
            if (TextUtils.isEmpty(paittingDetailBean.content)) {
                ((DetailFirstViewHolder) holder).tv_product_content.setVisibility(View.GONE);
            } else {
                ((DetailFirstViewHolder) holder).tv_product_content.setVisibility(View.VISIBLE);
                ((DetailFirstViewHolder) holder).tv_product_content.setText(paittingDetailBean.content);
            }
            ((DetailFirstViewHolder) holder).tv_detail_praise.setText("点赞 " + paittingDetailBean.praiseNumber);
            ((DetailFirstViewHolder) holder).tv_pro_comment_num.setText(context.getString(R.string.comment_count, paittingDetailBean.commentNumber));
            // The delete button is offered to the post's owner and to any user whose type is 1.
            if (paittingDetailBean.userId == AppApplication.getInstance().getUserInfo().userId || AppApplication.getInstance().getUserInfo().type==1) {
                ((DetailFirstViewHolder) holder).getView(R.id.tv_news_delete).setVisibility(View.VISIBLE);
            } else {
                ((DetailFirstViewHolder) holder).getView(R.id.tv_news_delete).setVisibility(View.GONE);
            }


            ((DetailFirstViewHolder) holder).gl_news_praise_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // position here is the grid item index, which lines up with praiseList because the
                // grid's adapter was given that same list through setData.
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // 用于打开个人动态页面
                    Intent intent = new Intent(context, PersonalHomePageActivity.class);
                    intent.putExtra("userId", paittingDetailBean.praiseList.get(position).userId);
                    context.startActivity(intent);
                }
            });
            // The single image and the nine-image grid both open the full-screen viewer with every
            // picture and editing off. The cast requires pictures to be an ArrayList at runtime.
            product_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImagesDetailActivity.class);
                    intent.putStringArrayListExtra("images", (ArrayList<String>) paittingDetailBean.pictures);
                    intent.putExtra("edit", false);
                    context.startActivity(intent);
                }
            });
            nineGridView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ImagesDetailActivity.class);
                    intent.putStringArrayListExtra("images", (ArrayList<String>) paittingDetailBean.pictures);
                    intent.putExtra("edit", false);
                    context.startActivity(intent);
                }
            });
            // The arrow row and the praise summary text both open the praise list for this post
            // with type "dynamic".
            firstViewHolder.ll_custom_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PraiseListActivity.class);
                    intent.putExtra("id", paittingDetailBean.id);
                    intent.putExtra("type", "dynamic");
                    context.startActivity(intent);
                }
            });
            firstViewHolder.tv_detail_praise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PraiseListActivity.class);
                    intent.putExtra("id", paittingDetailBean.id);
                    intent.putExtra("type", "dynamic");
                    context.startActivity(intent);
                }
            });
            firstViewHolder.tv_news_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPaitDetailComment != null) {
                        iPaitDetailComment.onDeleteDynamic(paittingDetailBean.id);
                    }
                }
            });
            // A first tap shows praiseNumber + 1 and sets hasPraised at once, before the host
            // answers, then passes -1 where a comment index would go. Later taps only show a
            // toast.
            firstViewHolder.iv_praise_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPaitDetailComment != null) {
                        if (paittingDetailBean.hasPraised) {
                            ToastUtils.showToast(context, "您已经点过赞了");
                        } else {
                            int parseNumber = paittingDetailBean.praiseNumber + 1;
                            firstViewHolder.setText(R.id.tv_praise_num, parseNumber + "");
                            paittingDetailBean.hasPraised = true;
                            iPaitDetailComment.onCommentPraiseIconClicked(paittingDetailBean.id, -1);
                        }
                    }
                }
            });
            firstViewHolder.ll_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPaitDetailComment != null) {
                        // This branch only runs for position 0, so share and comment callbacks
                        // from the header always receive index 0.
                        iPaitDetailComment.onShareIconClicked(paittingDetailBean.id, position);
                    }
                }
            });
            firstViewHolder.ll_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iPaitDetailComment != null) {
                        iPaitDetailComment.onCommentIconClicked(paittingDetailBean.id, position);
                    }
                }
            });
            firstViewHolder.img_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the state the user is asking for, the opposite of hasConcerned; the
                    // bean changes only when the host calls updateFollow.
                    iPaitDetailComment.onFollowIconClicked(!paittingDetailBean.hasConcerned, paittingDetailBean.userId);
                }
            });
        } else {
            // Converts the adapter position to a commentList index by skipping the header. It is
            // final so the listeners below act on the comment this row was bound to.
            final int index = position - 1;
            final BankCartShowViewHolder commentViewHolder = (BankCartShowViewHolder) holder;
            // Without an avatar both the image and its click listener are cleared, so a recycled
            // row does not keep the previous comment's picture or profile link.
            if (!TextUtils.isEmpty(commentList.get(index).avatar)) {
                ((BankCartShowViewHolder) holder).commentUserIcon.setImageURI(Uri.parse(commentList.get(index).avatar));
                ((BankCartShowViewHolder) holder).commentUserIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent3 = new Intent(context, PersonalHomePageActivity.class);
                        intent3.putExtra("userId", commentList.get(index).userId);
                        context.startActivity(intent3);
                    }
                });
            } else {
                ((BankCartShowViewHolder) holder).commentUserIcon.setImageURI((Uri) null);
                ((BankCartShowViewHolder) holder).commentUserIcon.setOnClickListener(null);
            }

            // type 0 is a text comment; any other value treats content as the audio source, played
            // with its duration.
            if (commentList.get(position - 1).type == 0) {
                //文字
                ((BankCartShowViewHolder) holder).tv_comment_text.setVisibility(View.VISIBLE);
                ((BankCartShowViewHolder) holder).audio_item.setVisibility(View.GONE);
                // A reply is shown as nickname, " 回复 ", replyNickname, ": " and content, with both
                // names tinted. The second span starts after the four characters of " 回复 ". For
                // nickname "Ann" and reply target "Bo" the spans cover [0, 3) and [7, 9).
                if (!TextUtils.isEmpty(commentList.get(index).replyNickname)) {
                    String text = commentList.get(index).nickname + " 回复 " + commentList.get(index).replyNickname + ": " + commentList.get(index).content;
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3ac9af")), 0, commentList.get(index).nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#3ac9af")), commentList.get(index).nickname.length() + 4, commentList.get(index).nickname.length() + commentList.get(index).replyNickname.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ((BankCartShowViewHolder) holder).tv_comment_text.setText(stringBuilder);
                } else {
                    ((BankCartShowViewHolder) holder).tv_comment_text.setText(commentList.get(index).content);
                }

                ((BankCartShowViewHolder) holder).tv_comment_text.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Copies the comment's shown text, trimmed, to the clipboard; returning
                        // false reports the long press as not consumed.
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                        ClipData mClipData = ClipData.newPlainText("Label", commentViewHolder.tv_comment_text.getText().toString().trim());
                        cm.setPrimaryClip(mClipData);
                        return false;
                    }
                });
            } else {
                ((BankCartShowViewHolder) holder).tv_comment_text.setVisibility(View.GONE);
                ((BankCartShowViewHolder) holder).audio_item.setVisibility(View.VISIBLE);
                ((BankCartShowViewHolder) holder).audio_item.setAudioDate(commentList.get(index).content, commentList.get(index).duration);
            }


            if (commentList.get(index).teacher) {
                ((BankCartShowViewHolder) holder).tv_pro_user_isteacher.setVisibility(View.VISIBLE);
            } else {
                ((BankCartShowViewHolder) holder).tv_pro_user_isteacher.setVisibility(View.GONE);
            }

            ((BankCartShowViewHolder) holder).tv_pro_user_nick.setText(commentList.get(index).nickname);
            ((BankCartShowViewHolder) holder).tv_pro_publish_time.setText(commentList.get(index).showTime);

            // Only the comment's author gets the delete button, which reports the comment id and
            // its list index to the host.
            if (commentList.get(index).userId == AppApplication.getInstance().getUserInfo().userId) {
                ((BankCartShowViewHolder) holder).tv_pro_comment_deltet.setVisibility(View.VISIBLE);
                ((BankCartShowViewHolder) holder).tv_pro_comment_deltet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iPaitDetailComment != null) {
                            iPaitDetailComment.onDeleteCommentIconClicked(commentList.get(index).id, index);
                        }
                    }
                });
            } else {
                ((BankCartShowViewHolder) holder).tv_pro_comment_deltet.setVisibility(View.GONE);
            }
            if (toall==commentList.size()) {
                ((BankCartShowViewHolder) holder).load_more.setVisibility(View.GONE);
            }
            // The button appears only on the last comment row, where position equals
            // commentList.size(), and only while toall is above the loaded count. For example,
            // toall 25 with 10 comments loaded shows it at position 10 alone. The tap sends back
            // the bordId stored by setCommentList.
            if (position == commentList.size()&&toall>commentList.size()) {
                ((BankCartShowViewHolder) holder).load_more.setVisibility(View.VISIBLE);
                ((BankCartShowViewHolder) holder).load_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iPaitDetailComment != null) {
                            iPaitDetailComment.onCommentLoadMoreClicked(bordId);
                        }
                    }
                });
            } else {
                ((BankCartShowViewHolder) holder).load_more.setVisibility(View.GONE);
            }
            ((BankCartShowViewHolder) holder).tv_pro_user_nick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //留言快捷回复
                    if (iPaitDetailComment != null) {
                        // Passes the commenter's user id and nickname, which the host needs to
                        // address the reply.
                        iPaitDetailComment.onCommentReplyClicked(commentList.get(index).userId, commentList.get(index).nickname);
                    }

                }
            });
            ((BankCartShowViewHolder) holder).audio_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the whole holder to the host instead of starting playback here as the
                    // header row does.
                    iPaitDetailComment.onCommentAudioPlay(commentViewHolder);
                }
            });

            // The shown praise state comes from praisedCommentIds: a praised comment shows the
            // filled icon and praiseNumber + 1. For example, 4 stored praises display as 5.
            boolean praised = praisedCommentIds.contains((long) commentList.get(index).id);
            commentViewHolder.iv_praise_num.setImageResource(praised ? R.drawable.praise_icon : R.drawable.praise_default_icon);
            commentViewHolder.tv_praise_num.setText(commentList.get(index).praiseNumber + (praised ? 1 : 0) + "");
            ((BankCartShowViewHolder) holder).iv_praise_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // praisedCommentIds holds every comment praised here, so a repeat tap on any of
                    // them reaches the toast, and commentList itself is not updated here.
                    if (iPaitDetailComment != null && !praisedCommentIds.contains((long) commentList.get(index).id)) {
                        // lastPostion keeps the list index of the latest praised comment. The
                        // row's icon and count change right away, matching what the rebind above
                        // derives from the set.
                        lastPostion = index;
                        praisedCommentIds.add((long) commentList.get(index).id);
                        iPaitDetailComment.onCommentPraiseIconClicked(commentList.get(index).id, index);
                        commentViewHolder.iv_praise_num.setImageResource(R.drawable.praise_icon);
                        commentViewHolder.tv_praise_num.setText(commentList.get(index).praiseNumber + 1 + "");
                    } else {
                        Toast.makeText(context, "您已点过赞", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }


    }

    /**
     * Stays -1 until a comment is praised in this adapter.
     */
    int lastPostion = -1;

    /**
     * Ids are widened to long both when added and when checked, so both sides use Long; an Integer
     * of equal value would not match in this set.
     */
    private Set<Long> praisedCommentIds = new HashSet<>();

    @Override
    public int getItemCount() {
        // Counts the bean's comment list plus one for the header. The constructor makes this the
        // same list as commentList, so setCommentList and updateComment change the count.
        return paittingDetailBean.commentList.size() + 1;
    }

    /**
     * Actions the adapter cannot finish by itself are reported here, with the post or comment id
     * and, where relevant, an index.
     */
    public interface IPaitDetailComment {
        void onDeleteDynamic(long id);

        void onCommentIconClicked(long id, int index);

        void onCommentReplyClicked(long commentId, String nickName);

        void onShareIconClicked(long id, int index);

        void onFollowIconClicked(boolean follow, long userId);

        void onDeleteCommentIconClicked(int commentId, int index);

        void onCommentLoadMoreClicked(Integer bordId);

        void onCommentPraiseIconClicked(long id, int index);

        void onCommentAudioPlay(BankCartShowViewHolder holder);

        void onImageGridClicked(ArrayList<String> nineUrlList);
    }

    /**
     * Sets the grid's height to the sum of one measured item per row, so the grid shows all its
     * rows inside the list. Nothing changes when the grid has no adapter.
     */
    public static void setGridHeightBasedOnChildren(GridView listView, int col) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Stepping by col visits the first item of each row: 13 items with col 6 give i = 0, 6 and
        // 12, three rows. Each row is taken to be as tall as its first item.
        for (int i = 0; i < listAdapter.getCount(); i = i + col) { // 每行取第一项

            View listItem = listAdapter.getView(i, null, listView);
            // A measure spec of 0 is UNSPECIFIED, so each item reports its natural height whatever
            // the grid's width.
            listItem.measure(0, 0); // 计算子项View 的宽高

            totalHeight += listItem.getMeasuredHeight(); // 统计各行高度之和
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        // Only item heights are summed; row spacing and grid padding are not included in this
        // height.
        params.height = totalHeight;
        // params.height最后得到整个GridView完整显示需要的高度


        listView.setLayoutParams(params);
    }

    /**
     * Header holder; as an inner class its constructor can use the adapter's context for the
     * praise image adapter.
     */
    class DetailFirstViewHolder extends BaseViewHolder {

        /**
         * Created once per holder and refilled with praiseList on every header bind.
         */
        NewsFragPrasieImgAdapter newsFragPrasieImgAdapter;
        @Bind(R.id.gl_news_praise_grid)
        MessureGridView gl_news_praise_grid;
        @Bind(R.id.img_follow)
        ImageView img_follow;
        @Bind(R.id.iv_praise_num)
        ImageView iv_praise_num;
        @Bind(R.id.tv_product_content)
        TextView tv_product_content;
        @Bind(R.id.tv_pro_comment_num)
        TextView tv_pro_comment_num;
        @Bind(R.id.tv_detail_praise)
        TextView tv_detail_praise;
        @Bind(R.id.ll_custom_arrow)
        LinearLayout ll_custom_arrow;
        @Bind(R.id.tv_pro_user_isteacher)
        TextView tv_pro_user_isteacher;
        @Bind(R.id.tv_news_delete)
        TextView tv_news_delete;
        @Bind(R.id.ll_share)
        LinearLayout ll_share;
        @Bind(R.id.ll_comment)
        LinearLayout ll_comment;
        @Bind(R.id.audio_item)
        AudioPlayItem audio_item;

        public DetailFirstViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Starts with null data; onBindViewHolder supplies the praise list through setData
            // before the grid is sized.
            newsFragPrasieImgAdapter = new NewsFragPrasieImgAdapter(null, context);
            gl_news_praise_grid.setAdapter(newsFragPrasieImgAdapter);
        }


    }

    /**
     * Comment row holder; it is public because IPaitDetailComment.onCommentAudioPlay receives it.
     */
    public class BankCartShowViewHolder extends BaseViewHolder {
        @Bind(R.id.commentUserIcon)
        SimpleDraweeView commentUserIcon;
        @Bind(R.id.tv_pro_user_nick)
        TextView tv_pro_user_nick;
        @Bind(R.id.tv_pro_comment_deltet)
        TextView tv_pro_comment_deltet;
        @Bind(R.id.tv_pro_publish_time)
        TextView tv_pro_publish_time;
        @Bind(R.id.tv_comment_text)
        TextView tv_comment_text;
        @Bind(R.id.tv_pro_user_isteacher)
        TextView tv_pro_user_isteacher;
        @Bind(R.id.load_more)
        TextView load_more;
        @Bind(R.id.iv_praise_num)
        ImageView iv_praise_num;
        @Bind(R.id.tv_praise_num)
        TextView tv_praise_num;
        @Bind(R.id.audio_item)
        AudioPlayItem audio_item;

        public BankCartShowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
