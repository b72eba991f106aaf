/*
 * Lists courses in a ListView in which each row can be swiped open to reveal a delete button.
 * getView reuses rows through a ButterKnife-bound holder, fills in the poster, title, learner
 * count and price, and wires up the row click and the delete click. setData either appends a page
 * or takes over the caller's list. The set of open swipe rows is shared with the caller, and
 * MyOnSlipStatusListener maintains it so that opening one row closes the others. A delete notifies
 * IMyCourse, closes the row and removes the item.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.CourseDetailBean;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.SaleBookActivityTwo;
import com.daltedor.yixiuge.view.component.SwipeListLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MyCourseAdapter extends BaseAdapter {
    private List<CourseDetailBean> mListData = new ArrayList<CourseDetailBean>();
    private LayoutInflater mInflater;
    private Context mContext;
    private final int TYPE_TEACH = 0;
    private final int TYPE_STUDENT = 1;
    public IMyCourse iMyCourse;
    int type;
    /**
     * The constructor replaces this with the caller's set, so opening and closing rows changes a
     * set that the caller also holds.
     */
    Set<SwipeListLayout> sets = new HashSet();


    public MyCourseAdapter(IMyCourse iMyCourse, Set<SwipeListLayout> sets, int type, Context context) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.sets = sets;
        this.type = type;
        this.iMyCourse = iMyCourse;
    }

    /**
     * Returns the live list rather than a copy; changes the caller makes show up after the next
     * notifyDataSetChanged.
     */
    public List<CourseDetailBean> getData() {
        return mListData;
    }


    @Override
    public int getCount() {
        return (mListData == null) ? 0 : mListData.size();
    }

    @Override
    public CourseDetailBean getItem(int position) {
        return (mListData == null) ? null : mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so ids shift when a row above is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        MyCourseViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.my_course_item_layout, null);
            holder = new MyCourseViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            // A recycled row carries the holder stored in its tag when it was first inflated, so
            // ButterKnife binding runs once per row view.
            holder = (MyCourseViewHolder) convertView.getTag();
        }
        holder.my_course_img.setImageURI(mListData.get(position).poster);
        // Each bind installs a new listener tied to this row's SwipeListLayout, replacing the
        // listener from the view's previous item.
        holder.sll_main.setOnSwipeStatusListener(new MyOnSlipStatusListener(holder.sll_main));
        holder.tv_course_title.setText(mListData.get(position).title);
        // For example, studentNumber 12 shows "12人学习过" (12 people have studied).
        holder.tv_learn_num.setText(mListData.get(position).studentNumber + "人学习过");
        // A price of 0 shows "免费" (free); a price of 30, for example, shows "30元".
        if (mListData.get(position).price == 0) {
            holder.tv_pay_way.setText("免费");

        } else {
            holder.tv_pay_way.setText(mListData.get(position).price + "元");
        }
        // This local type comes from the item and shadows the adapter's type field; only the row's
        // click reads it. A type of 0 opens CourseDetailActivity with the id under "beanbean". Any
        // other value opens SaleBookActivityTwo with the id under "id".
        int type = mListData.get(position).type;
        // A final alias of the holder so the delete listener can close this row's swipe layout.
        final MyCourseViewHolder finalMyCourseViewHolder = holder;
        holder.ll_content_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    intent.putExtra("beanbean", mListData.get(position).id);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, SaleBookActivityTwo.class);
                    intent.putExtra("id", mListData.get(position).id);
                    mContext.startActivity(intent);
                }
            }
        });
        // The delete button follows the list (the adapter's type), not the item: favourites
        // offer removing the favourite, my courses offer deleting the course.
        if (this.type == 1) {
            holder.tv_delete.setText("取消收藏");
        } else {
            holder.tv_delete.setText("删除");
        }

        holder.tv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback runs before the item is removed, so the id it receives matches the
                // position. The local removal happens whether or not a callback is set.
                if (iMyCourse != null) {
                    iMyCourse.deleteCourse(position, mListData.get(position).id);
                }
                // Closes this row with animation before the removal, so the reused view is not
                // left swiped open.
                finalMyCourseViewHolder.sll_main.setStatus(SwipeListLayout.Status.Close, true);
                mListData.remove(position);
                // Rebinding every row recaptures positions, so later clicks use the shifted
                // indexes.
                notifyDataSetChanged();

            }
        });


        return convertView;


    }

    private void setViewData(MyCourseViewHolder holder, final int position) {


    }

    /**
     * A null list or an empty load-more page is ignored; a refresh that returns nothing empties
     * the rows.
     * Without isLoadMore, the adapter holds the caller's list itself, and a later delete also
     * removes from that list.
     */
    public void setData(List<CourseDetailBean> list, boolean isLoadMore) {
        if (list != null && (list.size() > 0 || !isLoadMore)) {
            if (isLoadMore) {
                mListData.addAll(list);
            } else {
                this.mListData = list;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the shared sets in step with a single row's swipe status.
     */
    class MyOnSlipStatusListener implements SwipeListLayout.OnSwipeStatusListener {

        private SwipeListLayout slipListLayout;

        public MyOnSlipStatusListener(SwipeListLayout slipListLayout) {
            this.slipListLayout = slipListLayout;
        }

        @Override
        public void onStatusChanged(SwipeListLayout.Status status) {
            if (status == SwipeListLayout.Status.Open) {
                // close any other open row so only one stays open
                Iterator<SwipeListLayout> iterator = sets.iterator();
                if (sets.size() > 0) {
                    SwipeListLayout swipeListLayout;
                    while (iterator.hasNext()) {
                        swipeListLayout = iterator.next();
                        swipeListLayout.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(swipeListLayout);
                    }
                }
                // The loop has just emptied the set, so the row that opened becomes its only
                // member.
                sets.add(slipListLayout);
            } else {
                // Any status other than Open drops the row; a row not in the set is left alone.
                if (sets.contains(slipListLayout)) {
                    sets.remove(slipListLayout);
                }
            }
        }

        /**
         * The start of an animation needs no bookkeeping; only the final status changes the set.
         */
        @Override
        public void onStartCloseAnimation() {
        }

        @Override
        public void onStartOpenAnimation() {
        }
    }

    class MyCourseViewHolder {
        @Bind(R.id.my_course_img)
        SimpleDraweeView my_course_img;
        @Bind(R.id.tv_course_title)
        TextView tv_course_title;
        @Bind(R.id.tv_pay_way)
        TextView tv_pay_way;
        @Bind(R.id.tv_learn_num)
        TextView tv_learn_num;
        @Bind(R.id.ll_content_layout)
        LinearLayout ll_content_layout;
        @Bind(R.id.sll_main)
        SwipeListLayout sll_main;
        @Bind(R.id.tv_delete)
        TextView tv_delete;

        public MyCourseViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }


    }

    /**
     * Told about a delete before the adapter drops the row; it receives the row's position and the
     * course id.
     */
    public interface IMyCourse {
        void deleteCourse(int position, long id);
    }


}
