/*
 * Binds the study-card activity's views after its layout is set, and clears them again when
 * unbinding. bind finds each view by resource id in the given source, casts it to the declared
 * type of the matching target field and stores it there. unbind sets those same sixteen fields
 * back to null. The field text in each call is the description ButterKnife reports when a required
 * view is missing or has the wrong type.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

/**
 * The binder is typed on the activity so it can write the activity's package-private view fields
 * directly.
 */
public class SaveCompleteHomeWorkTwo$$ViewBinder<T extends SaveCompleteHomeWorkTwo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is stored in its field before the next
    // lookup replaces it.
    View view;
    // findRequiredView fails instead of returning null, so a layout without this id stops binding
    // at this point.
    view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn'");
    // castView converts the found view to the field's own type, here a TextView.
    target.save_btn = finder.castView(view, R.id.save_btn, "field 'save_btn'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
    view = finder.findRequiredView(source, R.id.save_head_icon, "field 'save_head_icon'");
    target.save_head_icon = finder.castView(view, R.id.save_head_icon, "field 'save_head_icon'");
    view = finder.findRequiredView(source, R.id.tv_study_daynum, "field 'tv_study_daynum'");
    target.tv_study_daynum = finder.castView(view, R.id.tv_study_daynum, "field 'tv_study_daynum'");
    view = finder.findRequiredView(source, R.id.tv_commit_homework, "field 'tv_commit_homework'");
    target.tv_commit_homework = finder.castView(view, R.id.tv_commit_homework, "field 'tv_commit_homework'");
    view = finder.findRequiredView(source, R.id.im_today_homework, "field 'im_today_homework'");
    target.im_today_homework = finder.castView(view, R.id.im_today_homework, "field 'im_today_homework'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_content_title, "field 'tv_content_title'");
    target.tv_content_title = finder.castView(view, R.id.tv_content_title, "field 'tv_content_title'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.imageButton_back, "field 'imageButton_back'");
    target.imageButton_back = finder.castView(view, R.id.imageButton_back, "field 'imageButton_back'");
    view = finder.findRequiredView(source, R.id.im_erwei_code, "field 'im_erwei_code'");
    target.im_erwei_code = finder.castView(view, R.id.im_erwei_code, "field 'im_erwei_code'");
    view = finder.findRequiredView(source, R.id.share_image_back, "field 'share_image_back'");
    target.share_image_back = finder.castView(view, R.id.share_image_back, "field 'share_image_back'");
    // The last three lookups are the share buttons, which the activity only wires up once its
    // window has focus.
    view = finder.findRequiredView(source, R.id.img_weachet_friend, "field 'img_weachet_friend'");
    target.img_weachet_friend = finder.castView(view, R.id.img_weachet_friend, "field 'img_weachet_friend'");
    view = finder.findRequiredView(source, R.id.img_weibo, "field 'img_weibo'");
    target.img_weibo = finder.castView(view, R.id.img_weibo, "field 'img_weibo'");
    view = finder.findRequiredView(source, R.id.img_weachet_onself, "field 'img_weachet_onself'");
    target.img_weachet_onself = finder.castView(view, R.id.img_weachet_onself, "field 'img_weachet_onself'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the activity keeps no references to its views after
    // unbinding.
    target.save_btn = null;
    target.tv_title = null;
    target.title_layout = null;
    target.save_head_icon = null;
    target.tv_study_daynum = null;
    target.tv_commit_homework = null;
    target.im_today_homework = null;
    target.tv_content = null;
    target.tv_content_title = null;
    target.tv_user_name = null;
    target.imageButton_back = null;
    target.im_erwei_code = null;
    target.share_image_back = null;
    target.img_weachet_friend = null;
    target.img_weibo = null;
    target.img_weachet_onself = null;
  }
}
