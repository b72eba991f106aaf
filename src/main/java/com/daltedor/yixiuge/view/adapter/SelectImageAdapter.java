/*
 * Shows picked image URIs in a RecyclerView grid, with a trailing camera cell while fewer than
 * nine images are held. Tapping the camera cell posts an uploadImage Message with its position on
 * the default EventBus. Each image cell has a delete icon that removes the entry from the shared
 * list and redraws every cell.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.view.message.Message;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public OnItemLongClickListener onItemLongClickListener;

    private int selectPosition = -1;
    /**
     * Held by reference, so removals here change the caller's list too.
     */
    List<String> imageList;
    private Context context;

    private boolean shape;

    public SelectImageAdapter(Context context, List<String> imageLists) {
        this.imageList = imageLists;
        this.context = context;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public boolean isShape() {
        return shape;
    }

    public void setShape(boolean shape) {
        this.shape = shape;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.select_images_list, parent, false));

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        SimpleDraweeView imageView = holder.getView(R.id.selet_images);
        ImageView img_delete_images = holder.getView(R.id.img_delete_images);
        // Positions past the last image are the camera cell: with 3 images the count is 4, and
        // position 3 shows the camera.
        if (position >= imageList.size()) {
            imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_camera));
            img_delete_images.setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new Message("uploadImage", position));
                }
            });
        } else {
            imageView.setImageURI(imageList.get(position));
            img_delete_images.setVisibility(View.VISIBLE);
            // Clears a camera listener left on a recycled cell that now shows an image.
            imageView.setOnClickListener(null);
        }
        // The tenth cell, index 9, is hidden together with its delete icon.
        if (position == 9) {
            imageView.setVisibility(View.GONE);
            img_delete_images.setVisibility(View.GONE);
        }

        img_delete_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; the full notifyDataSetChanged rebinds
                // every cell, so the captured positions follow the shrunken list.
                imageList.remove(position);
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        // Example: 8 images give 9 cells, including the camera; 9 or more give exactly one cell
        // per image and no camera.
        if (imageList.size() < 9) {
            return imageList.size() + 1;
        }
        return imageList.size();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onLongItemClick(int position);

    }

    class BankCartShowViewHolder extends BaseViewHolder {

        public BankCartShowViewHolder(View itemView) {
            super(itemView);
        }
    }
}
