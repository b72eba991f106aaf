/*
 * Shows a promotional pop-up built from a HomePopsBean passed in the intent, and routes a tap on
 * its image to another screen. onCreate reads the bean, copies its type and functionId into
 * fields, and stores its id under "popId" in preferences. setupViews then picks the framed or the
 * full-screen layout from style, and setListener wires the close button and both images to
 * onClick. onClick uses type to choose the destination. Signed-out users are sent to LoginActivity
 * instead, either by checkUserLogin or by an inline userId check.
 */
package com.daltedor.yixiuge.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.HomePopsBean;
import com.daltedor.yixiuge.utils.AppSharePreferenceMgr;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.message.Message;
import com.mob.MobSDK;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告推送界面
 */


public class ADPopActivity extends Activity implements View.OnClickListener {

    @Bind(R.id.image_ad_show)
    RelativeLayout image_ad_show;
    @Bind(R.id.pop_image)
    SimpleDraweeView pop_image;
    @Bind(R.id.pop_image_full)
    SimpleDraweeView pop_image_full;
    @Bind(R.id.pop_close)
    ImageView pop_close;
    /**
     * Stays 0 when no bean arrives, and no branch in onClick matches 0, so image taps then do
     * nothing. onClick also handles 5 (shop manager), 6 (gold money) and 7 (posts "toPersonal").
     */
    private int type;//页面跳转类型1空页面2实战3活动4课堂
    private HomePopsBean homePopsBean;
    /**
     * Id of the item to open: it is passed to openNexCardPage for types 2 and 3, and as the
     * "beanbean" extra for type 4.
     */
    private long functionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adpop);
        MobSDK.init(this);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; setupViews and setListener below rely on these fields being filled.
        ButterKnife.bind(this);
        homePopsBean = (HomePopsBean) getIntent().getSerializableExtra("posbean");
        if (homePopsBean != null) {
            type = homePopsBean.type;
            functionId = homePopsBean.functionId;
            // Records which pop-up was shown; the id is stored as a string, so id 12 is saved as
            // "12".
            AppSharePreferenceMgr.put(this, "popId", String.valueOf(homePopsBean.id));
        }
        setupViews();
        setListener();
    }

    private void setListener() {
        pop_close.setOnClickListener(this);
        pop_image.setOnClickListener(this);
        pop_image_full.setOnClickListener(this);
    }

    public void setupViews() {
        if (homePopsBean != null) {
            // Style 0 shows the banner inside the framed container with a close button. Any other
            // value, e.g. 1, shows only the full-screen image and hides the close button, so
            // leaving relies on an image tap or the back key.
            if (homePopsBean.style == 0) {//不全屏
                image_ad_show.setVisibility(View.VISIBLE);
                pop_close.setVisibility(View.VISIBLE);
                pop_image_full.setVisibility(View.GONE);
                pop_image.setImageURI(homePopsBean.banner);
            } else {
                pop_image_full.setVisibility(View.VISIBLE);
                image_ad_show.setVisibility(View.GONE);
                pop_close.setVisibility(View.GONE);
                pop_image_full.setImageURI(homePopsBean.banner);
            }

        }

    }

    @Override
    public void onClick(View view) {
        // Both image ids run the same type chain, so a change to the routing must be made in both
        // cases; pop_close only finishes.
        switch (view.getId()) {
            case R.id.pop_close:
                finish();
                break;
            case R.id.pop_image:

                // Type 1 leaves the pop-up open and starts nothing.
                if (type == 1) {//空页面不做任何处理
                } else if (type == 2) {
                    // For every type except 1, finish is called before the next screen is started,
                    // so the pop-up leaves the back stack whichever screen follows.
                    finish();
                    QuickOpenActUtil.openNexCardPage(ADPopActivity.this, PkDescriptionActivityTwo.class,
                            functionId);
                } else if (type == 3) {
                    finish();
                    if (String.valueOf(functionId) != null) {
                        // A userId of 0 means signed out; the login screen is then opened instead
                        // of the sale page, and functionId is not passed to it.
                        if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId != 0) {
                            QuickOpenActUtil.openNexCardPage(ADPopActivity.this, SaleBookActivityTwo.class,
                                    functionId);
                        } else {
                            Intent logIntent = new Intent(ADPopActivity.this, LoginActivity.class);
                            startActivity(logIntent);
                        }
                    }


                } else if (type == 4) {
                    finish();
                    if (String.valueOf(functionId) != null) {
                        if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId != 0) {
                            Intent courseDetail = new Intent(ADPopActivity.this, CourseDetailActivity.class);
                            // CourseDetailActivity receives the id as a long under the "beanbean"
                            // key.
                            courseDetail.putExtra("beanbean", functionId);
                            startActivity(courseDetail);
                        } else {
                            Intent logIntent = new Intent(ADPopActivity.this, LoginActivity.class);
                            startActivity(logIntent);
                        }
                    }

                } else if (type == 5) {
                    finish();
                    // checkUserLogin already opens the login screen when it returns false, so
                    // nothing else is needed on that path.
                    if (checkUserLogin()) {
                        QuickOpenActUtil.openNextRigthtToLeftPage(ADPopActivity.this, ShopManagerActivity.class);
                    }
                } else if (type == 6) {
                    finish();
                    if (checkUserLogin()) {
                        QuickOpenActUtil.openNextRigthtToLeftPage(ADPopActivity.this, MyGoldMoneyActivity.class);
                    }
                } else if (type == 7) {
                    finish();
                    // Type 7 starts no activity; it posts a "toPersonal" message on the default
                    // EventBus for any registered subscriber to handle.
                    EventBus.getDefault().post(new Message("toPersonal"));
                }


                break;
            // Same routing as pop_image, used when the full-screen style is showing.
            case R.id.pop_image_full:
                if (type == 1) {//空页面不做任何处理
                } else if (type == 2) {
                    finish();
                    QuickOpenActUtil.openNexCardPage(ADPopActivity.this, PkDescriptionActivityTwo.class,
                            functionId);
                } else if (type == 3) {
                    finish();
                    if (String.valueOf(functionId) != null) {
                        if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId != 0) {
                            QuickOpenActUtil.openNexCardPage(ADPopActivity.this, SaleBookActivityTwo.class,
                                    functionId);
                        } else {
                            Intent logIntent = new Intent(ADPopActivity.this, LoginActivity.class);
                            startActivity(logIntent);
                        }
                    }


                } else if (type == 4) {
                    finish();
                    if (String.valueOf(functionId) != null) {
                        if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId != 0) {
                            Intent courseDetail = new Intent(ADPopActivity.this, CourseDetailActivity.class);
                            courseDetail.putExtra("beanbean", functionId);
                            startActivity(courseDetail);
                        } else {
                            Intent logIntent = new Intent(ADPopActivity.this, LoginActivity.class);
                            startActivity(logIntent);
                        }
                    }

                } else if (type == 5) {
                    finish();
                    if (checkUserLogin()) {
                        QuickOpenActUtil.openNextRigthtToLeftPage(ADPopActivity.this, ShopManagerActivity.class);
                    }
                } else if (type == 6) {
                    finish();
                    if (checkUserLogin()) {
                        QuickOpenActUtil.openNextRigthtToLeftPage(ADPopActivity.this, MyGoldMoneyActivity.class);
                    }
                } else if (type == 7) {
                    finish();
                    EventBus.getDefault().post(new Message("toPersonal"));
                }


                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Returns true when the stored user has a nonzero userId. Otherwise it starts LoginActivity as
     * a side effect and returns false, so callers only act on true.
     */
    public boolean checkUserLogin() {
        if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId != 0) {
            return true;
        } else {
            Intent toLogin_intnet = new Intent(this, LoginActivity.class);
            startActivity(toLogin_intnet);
            return false;
        }
    }
}
