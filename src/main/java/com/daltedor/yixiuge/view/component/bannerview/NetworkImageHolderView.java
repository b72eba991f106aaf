/*
 * Shows one banner page as a Fresco image: createView makes the view and keeps it in a field, and
 * UpdateUI then loads the bean's videourl into that same view, so each instance serves one page.
 */
package com.daltedor.yixiuge.view.component.bannerview;

import android.content.Context;
import android.view.View;

import com.daltedor.yixiuge.bean.Mybean;
import com.daltedor.yixiuge.view.component.bannerview.holder.Holder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A banner page showing the network image whose URL the Mybean carries in videourl.
 */
public class NetworkImageHolderView implements Holder<Mybean> {
    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Mybean data) {
        // Relies on createView having run first on this instance; until then imageView is null.
        imageView.setImageURI(data.getVideourl());
    }
}
