/*
 * Feeds a list with one homework header row followed by one row for each student production. The
 * header at position 0 is drawn from homeWorkDetailBean, and every later position p is drawn from
 * mList at index p - 1. Callers replace the header through setData and the productions through
 * setProductionList. deleteRe and updateView change a single row. Clicks on praise, share, comment
 * and delete are only forwarded to the IWorkDetailInterface given at construction, together with
 * an id and a position.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.component.FolderTextView;
import com.daltedor.yixiuge.view.component.NineGridView;

import java.util.ArrayList;
import java.util.List;

public class WorkDetailAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private IWorkDetailInterface mWorkDetailInterface;

	/**
	 * View type ids must stay between 0 and getViewTypeCount() - 1, which is why the two values
	 * are 0 and 1.
	 */
	private final int TYPE_TEACHWORK = 0;
	private final int TYPE_STUDENTPRODUCTION = 1;

	/**
	 * Starts as an empty bean, so the header can be drawn before setData supplies real data.
	 */
	HomeWorkBean homeWorkDetailBean = new HomeWorkBean();
	/**
	 * Productions in display order: index i is shown at adapter position i + 1.
	 */
	List<HomeWorkDetailProduction> mList = new ArrayList<>();

	/**
	 * The adapter only reports row actions. Any change to data or views after a click is up to the
	 * implementer, for example by calling deleteRe or updateView.
	 */
	public interface IWorkDetailInterface {
		public void onPraiseIconClicked(long movementId, int pos);
		public void onShareIconClicked(long movementId, int pos);

		public void onCommentIconClicked(long movementId, int pos);

		/**
		 * pos here is the production list index, not the adapter position, so it can be passed
		 * straight to deleteRe.
		 */
		public void onDeleteProductionClicked(long workId, int pos);
	}

	public WorkDetailAdapter(Context context, IWorkDetailInterface iPraiseInterface) {
		super();
		this.mInflater = LayoutInflater.from(context);
		this.mContext = context;
		this.mWorkDetailInterface = iPraiseInterface;
	}

	/**
	 * pos is a list index (adapter position minus one), as sent with onDeleteProductionClicked. An
	 * index outside mList throws from List.remove.
	 */
	public void deleteRe(int pos) {
		mList.remove(pos);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Adds one row for the header. With 3 productions the list shows 4 rows; with none it
		// still shows the header alone.
		return mList == null ? 1 : mList.size() + 1;
	}

	@Override
	public HomeWorkDetailProduction getItem(int position) {
		// Shifts by one past the header row, so position 2 returns mList.get(1).
		return mList == null ? null : mList.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? TYPE_TEACHWORK : TYPE_STUDENTPRODUCTION;
	}

	@Override
	public int getViewTypeCount() {
		// With two types the list keeps a separate recycle pool for each, and only hands back a
		// convertView that was inflated for the same type.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {

		HomeWorkDetailTeacherViewHolder teacherViewHolder = null;
		HomeWorkDetailStudentViewHolder studentViewHolder = null;

		// Because of those per-type pools, the tag casts below find the holder class that matches
		// layoutType.
		int layoutType = getItemViewType(position);
		if (convertView == null) {
			switch (layoutType) {
			case TYPE_TEACHWORK:
				// Each newly inflated row gets its holder stored in the tag, so a recycled row
				// skips the view lookups.
				convertView = mInflater.inflate(R.layout.work_detail_header_layout, null);
				teacherViewHolder = new HomeWorkDetailTeacherViewHolder(convertView);
				convertView.setTag(teacherViewHolder);

				break;
			case TYPE_STUDENTPRODUCTION:
				convertView = mInflater.inflate(R.layout.work_production_list_item, null);
				studentViewHolder = new HomeWorkDetailStudentViewHolder(convertView);
				convertView.setTag(studentViewHolder);
				break;
			}
		} else {
			switch (layoutType) {
			case TYPE_TEACHWORK:
				teacherViewHolder = (HomeWorkDetailTeacherViewHolder) convertView.getTag();
				break;
			case TYPE_STUDENTPRODUCTION:
				studentViewHolder = (HomeWorkDetailStudentViewHolder) convertView.getTag();
				break;
			}
		}
		switch (layoutType) {
		case TYPE_TEACHWORK:
			setTeacherViewData(teacherViewHolder, position);
			break;
		case TYPE_STUDENTPRODUCTION:
			setStudentViewData(studentViewHolder, position);
			break;
		}
		return convertView;
	}

	/**
	 * Fills one production row from mList at position - 1 and reattaches its click handlers. The
	 * handlers capture this bean and position, so a recycled row reports its current item.
	 */
	private void setStudentViewData(HomeWorkDetailStudentViewHolder studentViewHolder, int position) {
		final HomeWorkDetailProduction bean = mList.get(position - 1);
		if (!TextUtils.isEmpty(bean.avatar)) {
			studentViewHolder.newsUserIcon.setImageURI(Uri.parse(bean.avatar));
		}
		// Section markers depend on position. Position 1 opens the popular section (热门作品 label),
		// position 3 shows only the divider, position 4 opens the latest section (最新作品 label), and
		// every other position hides both. Example: with five productions, rows 1 and 4 carry
		// labels and row 3 carries the divider.
		if (position == 1) {
			studentViewHolder.ll_work_tips.setVisibility(View.VISIBLE);
			studentViewHolder.tv_work_tips.setText("热门作品");
			studentViewHolder.view_divder.setVisibility(View.GONE);
		} else if (position == 3) {
			studentViewHolder.ll_work_tips.setVisibility(View.GONE);
			studentViewHolder.view_divder.setVisibility(View.VISIBLE);
		} else if (position == 4) {
			studentViewHolder.ll_work_tips.setVisibility(View.VISIBLE);
			studentViewHolder.tv_work_tips.setText("最新作品");
			studentViewHolder.view_divder.setVisibility(View.GONE);
		}else {
			studentViewHolder.ll_work_tips.setVisibility(View.GONE);
			studentViewHolder.view_divder.setVisibility(View.GONE);
		}

		studentViewHolder.tv_user_nick.setText(bean.nickName);
		studentViewHolder.tv_news_content.setText(bean.content);
		studentViewHolder.tv_news_content.setVisibility(TextUtils.isEmpty(bean.content) ? View.GONE : View.VISIBLE);
		studentViewHolder.tv_news_publish_time.setText(bean.showTime);
		if (bean.hasPraised) {
			studentViewHolder.iv_praise_num.setImageResource(R.drawable.praise_icon);

		} else {
			studentViewHolder.iv_praise_num.setImageResource(R.drawable.praise_default_icon);
		}
		// A count of zero or less shows an empty label instead of 0.
		if (bean.praiseNumber > 0) {
			studentViewHolder.tv_praise_num.setText(bean.praiseNumber + "");
		} else {
			studentViewHolder.tv_praise_num.setText("");
		}
		if (bean.commentNumber > 0) {
			studentViewHolder.tv_comment_num.setText(bean.commentNumber + "");
		} else {
			studentViewHolder.tv_comment_num.setText("");
		}

		// The delete action is shown only on productions whose userId equals the signed-in user's
		// id from AppApplication.
		if (bean.userId == AppApplication.getInstance().getUserInfo().userId) {
			studentViewHolder.tv_news_publish_delete.setVisibility(View.VISIBLE);
		} else {
			studentViewHolder.tv_news_publish_delete.setVisibility(View.GONE);
		}

		// pictures must be non-null. An empty list hides the grid.
		studentViewHolder.nine_praise_gridview.setVisibility(bean.pictures.size() == 0 ? View.GONE : View.VISIBLE);
		studentViewHolder.nine_praise_gridview.setIsShowAll(false);
		studentViewHolder.nine_praise_gridview.setUrlList(bean.pictures);

		studentViewHolder.newsUserIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, PersonalHomePageActivity.class);
				intent.putExtra("userId", bean.userId);
				mContext.startActivity(intent);
			}
		});

		studentViewHolder.ll_praiseBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Only an item that has not been praised is forwarded. An already praised item
				// shows a toast (您已点过赞) instead.
				if (!bean.hasPraised) {
					mWorkDetailInterface.onPraiseIconClicked(bean.id, position);
				}else {
					Toast.makeText(mContext, "您已点过赞", Toast.LENGTH_SHORT).show();
				}
			}
		});
		studentViewHolder.ll_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				mWorkDetailInterface.onShareIconClicked(bean.id, position);

			}
		});

		studentViewHolder.ll_comment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				mWorkDetailInterface.onCommentIconClicked(0, position);

			}
		});

		studentViewHolder.tv_news_publish_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Sends the list index rather than the adapter position, so the caller can remove
				// the row with deleteRe.
				mWorkDetailInterface.onDeleteProductionClicked(bean.id, position - 1);

			}
		});
	}

	/**
	 * Draws the header from homeWorkDetailBean; position is not read.
	 */
	private void setTeacherViewData(HomeWorkDetailTeacherViewHolder teacherViewHolder, int position) {
		if (!TextUtils.isEmpty(homeWorkDetailBean.poster)) {
			teacherViewHolder.work_img.setImageURI(homeWorkDetailBean.poster);
		}
		teacherViewHolder.tv_work_title.setText(homeWorkDetailBean.title);
		teacherViewHolder.tv_work_detail.setText(homeWorkDetailBean.description);
		teacherViewHolder.tv_publish_time.setText(homeWorkDetailBean.showTime);

		// Sets the description again with null turned into an empty string, replacing the value
		// set above.
		teacherViewHolder.tv_work_detail.setText(homeWorkDetailBean.description == null ? ""
				: homeWorkDetailBean.description);
		// The empty-state text shows when worksNumber is 0 or below. The count itself is shown in
		// both cases.
		teacherViewHolder.tv_empty.setVisibility(homeWorkDetailBean.worksNumber > 0 ? View.GONE : View.VISIBLE);

		teacherViewHolder.tv_work_num.setText(homeWorkDetailBean.worksNumber + "");
		teacherViewHolder.iv_share_num.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The header's share action reports the homework id with position 0.
				mWorkDetailInterface.onShareIconClicked(homeWorkDetailBean.id, 0);

			}
		});

	}

	/**
	 * A null bean is ignored, so the last header stays shown.
	 */
	public void setData(HomeWorkBean homeWorkBean) {
		if (homeWorkBean != null) {
			homeWorkDetailBean = homeWorkBean;
			notifyDataSetChanged();
		}
	}

	/**
	 * A null or empty list changes nothing, so a refresh or a further page with no items leaves
	 * the current rows in place. When isLoadMore is true the items are appended to mList.
	 */
	public void setProductionList(List<HomeWorkDetailProduction> list, boolean isLoadMore) {
		if (list != null && list.size() > 0) {
			if (isLoadMore) {
				mList.addAll(list);
			} else {
				// A fresh load makes mList refer to the caller's list itself.
				mList = list;
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Holds the header row's views, filled once per inflated header by ButterKnife.bind.
	 */
	class HomeWorkDetailTeacherViewHolder {
		@Bind(R.id.tv_work_title)
		TextView tv_work_title;
		@Bind(R.id.tv_work_detail)
		TextView tv_work_detail;
		@Bind(R.id.tv_publish_time)
		TextView tv_publish_time; 
		@Bind(R.id.iv_share_num)
		ImageView iv_share_num;
		@Bind(R.id.tv_empty)
		TextView tv_empty;
		@Bind(R.id.work_img)
		SimpleDraweeView work_img;
		@Bind(R.id.tv_work_num)
		TextView tv_work_num;

		public HomeWorkDetailTeacherViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Redraws one row without notifyDataSetChanged. convertView must be the row currently shown at
	 * position, so that its tag holds the matching holder; null does nothing. For position 0 the
	 * header's worksNumber is raised by one first, so the count and the empty text reflect one
	 * more production.
	 */
	public void updateView(View convertView, int position) {
		if (convertView == null) {
			return;
		}
		if (position != -1 && position == 0) {
			homeWorkDetailBean.worksNumber++;
		}

		switch (getItemViewType(position)) {
			case TYPE_TEACHWORK:
				HomeWorkDetailTeacherViewHolder teacherViewHolder = (HomeWorkDetailTeacherViewHolder) convertView.getTag();
				setTeacherViewData(teacherViewHolder, position);
				break;
			case TYPE_STUDENTPRODUCTION:
				HomeWorkDetailStudentViewHolder studentViewHolder = (HomeWorkDetailStudentViewHolder) convertView.getTag();
				setStudentViewData(studentViewHolder, position);
				break;
		}
	}

	/**
	 * Holds a production row's views, filled once per inflated row by ButterKnife.bind.
	 */
	class HomeWorkDetailStudentViewHolder {

		@Bind(R.id.tv_work_tips)
		TextView tv_work_tips;
		@Bind(R.id.ll_work_tips)
		LinearLayout ll_work_tips;


		@Bind(R.id.newsUserIcon)
		SimpleDraweeView newsUserIcon;
		@Bind(R.id.tv_user_nick)
		TextView tv_user_nick;
		@Bind(R.id.tv_news_content)
		FolderTextView tv_news_content;
		@Bind(R.id.tv_news_publish_time)
		TextView tv_news_publish_time;
		@Bind(R.id.tv_news_publish_delete)
		TextView tv_news_publish_delete;
		@Bind(R.id.iv_praise_num)
		ImageView iv_praise_num;
		@Bind(R.id.tv_praise_num)
		TextView tv_praise_num;
		@Bind(R.id.tv_comment_num)
		TextView tv_comment_num;
		@Bind(R.id.tv_share_num)
		TextView tv_share_num;
		@Bind(R.id.nine_praise_gridview)
		NineGridView nine_praise_gridview;

		@Bind(R.id.view_divder)
		View view_divder;

		@Bind(R.id.ll_praiseBtn)
		LinearLayout ll_praiseBtn;
		@Bind(R.id.ll_comment)
		LinearLayout ll_comment;
		@Bind(R.id.ll_share)
		LinearLayout ll_share;

		public HomeWorkDetailStudentViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
