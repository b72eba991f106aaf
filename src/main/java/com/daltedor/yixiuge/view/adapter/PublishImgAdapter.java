/*
 * Shows the picked images in square tiles, the side of each tile being a quarter of the screen
 * width given at construction. A camera item shows the camera icon and hands its tap to the
 * listener, with that item. Every other item shows its file from disk and takes no taps. The
 * delete mark is hidden in every tile. setData swaps the list by reference and redraws.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.multiselect.OnImageRecyclerViewInteractionListener;
import com.daltedor.yixiuge.multiselect.models.ImageItem;

import java.io.File;
import java.util.List;

/**
 * Square tiles of the pictures picked for a post, four to a screen width. The camera item is the
 * add tile: it shows the camera icon and a tap on it goes to the listener, which opens the picker
 * again.
 */
public class PublishImgAdapter extends BaseAdapter {
    /**
     * Tiles per screen width; itemSize is derived from it once, in the constructor.
     */
    private static final int COLUMNS = 4;

    private List<ImageItem> list;
    private Context context;
    private OnImageRecyclerViewInteractionListener listener;
    private int itemSize;

    public PublishImgAdapter(List<ImageItem> list, Context context, OnImageRecyclerViewInteractionListener listener, int screenWidth) {
        this.list = list;
        this.context = context;
        this.listener = listener;
        // Integer division: a 1080 px width gives 270 px tiles, and 1081 px also gives 270,
        // leaving the remainder unused.
        this.itemSize = screenWidth / COLUMNS;
    }

    /**
     * Shows this list, kept by reference.
     */
    public void setData(List<ImageItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_images_list, parent, false);
            // The root gets the computed square and the image is stretched to fill it, overriding
            // the layout's own sizes; done only on inflation since recycled tiles keep it.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            View image = convertView.findViewById(R.id.selet_images);
            image.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            image.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // Final so the camera tile's listener reports this row's item, not whatever the tile shows
        // later.
        final ImageItem item = list.get(position);
        SimpleDraweeView selet_images = (SimpleDraweeView) convertView.findViewById(R.id.selet_images);
        ImageView img_delete_images = (ImageView) convertView.findViewById(R.id.img_delete_images);
        // Set on every bind, so no tile here ever shows the delete mark, recycled or not.
        img_delete_images.setVisibility(View.GONE);
        if (item.isCamera()) {
            selet_images.setImageResource(R.mipmap.img_camera);
            selet_images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onImageItemInteraction(item);
                }
            });
        } else {
            // The item's path is a local file; Uri.fromFile turns it into a file URI the drawee
            // can load.
            selet_images.setImageURI(Uri.fromFile(new File(item.path)));
            // Both calls are needed: a recycled camera tile may still hold its listener, and
            // setOnClickListener leaves a view clickable even when given null, so
            // setClickable(false) is what makes picture tiles ignore taps.
            selet_images.setOnClickListener(null);
            selet_images.setClickable(false);
        }
        return convertView;
    }
}
