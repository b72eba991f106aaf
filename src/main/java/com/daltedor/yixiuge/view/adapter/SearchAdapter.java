/*
 * A ListView adapter for search results made of ClassifyDetailBean users, showing avatar, nickname
 * and text with a follow icon, a followed label or a mutual label. setData appends rows and
 * refreshes the view, clearList replaces them without refreshing, and getData returns the backing
 * list itself. Tapping the follow icon sends a logged-out user (userId 0) to LoginActivity;
 * otherwise it calls AddConcer.addconcer with that row's userId and switches the row to the
 * followed label.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ClassifyDetailBean;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty and changes only through setData and clearList; getCount and getView read it
     * directly.
     */
    private List<com.daltedor.yixiuge.bean.ClassifyDetailBean> list = new ArrayList<>();
    private AddConcer addConcer;

    public SearchAdapter(Context context, SearchAdapter.AddConcer addConcer) {
        this.context = context;
        this.addConcer = addConcer;
    }

    public void setData(List<ClassifyDetailBean> newlist) {
        // Appends, so repeated calls add up: 10 rows plus a new list of 10 gives 20.
        list.addAll(newlist);

        notifyDataSetChanged();
    }

    public List<ClassifyDetailBean> getData() {
        return list;
    }

    public void clearList(List<ClassifyDetailBean> newlist) {
        // Unlike setData, this does not call notifyDataSetChanged, so the caller has to refresh
        // the list view before the replacement shows.
        list.clear();

        list.addAll(newlist);


    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem or getItemId; callers reach the beans through
        // getData.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // New rows inflate the layout and keep their child views in a ViewHolder stored as the
        // row's tag; recycled rows read it back instead of searching again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.search_listview_item, null);
            viewHolder = new ViewHolder();
            viewHolder.avater = (SimpleDraweeView) convertView.findViewById(R.id.avater);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.singn = (TextView) convertView.findViewById(R.id.singn);
            viewHolder.hasconced = (TextView) convertView.findViewById(R.id.hasconcerd);
            //这里判断自己是否关注了我，我有没有关注自己
            viewHolder.huxianguanzhu = (TextView) convertView.findViewById(R.id.huxianguanzhu);
            viewHolder.guanzhu = (ImageView) convertView.findViewById(R.id.guanzhu);
            viewHolder.guanzhu.setTag(position);
            convertView.setTag(viewHolder);
            viewHolder.guanzhu.setTag(position);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // recycled rows must point at the current position
        viewHolder.guanzhu.setTag(position);

        viewHolder.avater.setImageURI(list.get(position).avatar);

        viewHolder.title.setText(list.get(position).nickName);

        viewHolder.singn.setText(list.get(position).content);
        final ClassifyDetailBean bean = list.get(position);
        final boolean guanzhu = list.get(position).hasConcerned;
        // hasConcerned chooses between the follow icon and the followed label, and the mutual
        // label is hidden in both branches, so only myFans below can show it.
        if (guanzhu) {
            viewHolder.guanzhu.setVisibility(View.GONE);
            viewHolder.hasconced.setVisibility(View.VISIBLE);
            viewHolder.huxianguanzhu.setVisibility(View.GONE);
        } else {
            viewHolder.guanzhu.setVisibility(View.VISIBLE);
            viewHolder.huxianguanzhu.setVisibility(View.GONE);
            viewHolder.hasconced.setVisibility(View.GONE);
        }
        final boolean hasconcerd = list.get(position).myFans;
        // myFans overrides: the mutual label appears and the followed label becomes INVISIBLE,
        // keeping its space. Example: hasConcerned false with myFans true shows the follow icon
        // together with the mutual label.
        if (hasconcerd) {
            viewHolder.huxianguanzhu.setVisibility(View.VISIBLE);
            viewHolder.hasconced.setVisibility(View.INVISIBLE);
        }


        // The final copy lets the click listener change this row's views.
        final ViewHolder holder = viewHolder;
        viewHolder.guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppApplication.getInstance().getUserInfo().userId == 0) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);

                } else {
                    int index = (int) v.getTag();

                    // guanzhu was captured when the row was last bound; this click updates neither
                    // it nor the bean.
                    if (guanzhu) {
                        Toast.makeText(context, "已关注过", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the userId goes to the callback; the row then shows the followed
                        // label and hides the icon and the mutual label with INVISIBLE, which
                        // keeps their space.
                        addConcer.addconcer(list.get(index).userId);
                        holder.hasconced.setVisibility(View.VISIBLE);
                        holder.guanzhu.setVisibility(View.INVISIBLE);
                        holder.huxianguanzhu.setVisibility(View.INVISIBLE);
                    }

                }


            }
        });
        return convertView;
    }

    /**
     * getView calls only addconcer, which takes a long id, while cancleconer takes an int.
     */
    public interface AddConcer {
        void addconcer(long userId);
        void cancleconer(int userId);
    }

    class ViewHolder {
        SimpleDraweeView avater;
        TextView title;
        TextView singn;
        TextView hasconced;//hasconcerd
        TextView huxianguanzhu;//互相关注 对方是否关注自己
        ImageView guanzhu;
    }
}
