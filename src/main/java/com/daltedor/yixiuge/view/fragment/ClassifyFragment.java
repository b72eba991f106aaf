/*
 * Shows a category page: a rotating banner, category and test-level entry buttons, and three
 * groups of four course tiles. onCreate injects the presenter and opens the disk cache;
 * onCreateView binds views, registers the fragment with the presenter, shows the loading dialog
 * and requests data. The presenter answers through the ClassifyFragView methods:
 * renderClassifyFragView fills the banner and tiles, disMissProgressBar hides the dialog, and the
 * cache methods store and read the raw response under one key. A single onClick routes every tap
 * by view id to a detail, category or search screen. Pull-to-refresh repeats the request after a
 * delay.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.ACache;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.ClassifyFragBean;
import com.daltedor.yixiuge.bean.HomeFragItemBean;
import com.daltedor.yixiuge.bean.Mybean;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.ClassifyPresenter;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.ClassifyDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.CourseSearchActivity;
import com.daltedor.yixiuge.view.activity.JumpToDetailActivity;
import com.daltedor.yixiuge.view.component.bannerview.ConvenientBanner;
import com.daltedor.yixiuge.view.component.bannerview.NetworkImageHolderView;
import com.daltedor.yixiuge.view.component.bannerview.holder.CBViewHolderCreator;
import com.daltedor.yixiuge.view.component.bannerview.listener.OnItemClickListener;
import com.daltedor.yixiuge.view.modledata.ClassifyFragView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the view half of the presenter pair through ClassifyFragView, and as the single click
 * listener for all tappable views in the layout.
 */
public class ClassifyFragment extends BaseFragment implements ClassifyFragView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Found with findViewById in initFragView rather than bound, so it is null until onCreateView
     * runs; renderClassifyFragView checks it before filling the banner.
     */
    private ConvenientBanner homeBanner;
    /**
     * Category entry buttons; their taps open ClassifyDetailActivity with different extras.
     */
    private ImageView sdv_Paint, sdv_Music, sdv_Dance, sdv_More;
    /**
     * Filled by the HomeFragComponent injection in onCreate, so it is usable only after that call
     * returns.
     */
    @Inject
    ClassifyPresenter classifyPresenter;
    @Bind(R.id.iv_PaintCircle_img010)
    SimpleDraweeView iv_PaintCircle_img;
    @Bind(R.id.swipe_refresh)
    TwinklingRefreshLayout swipe_refresh;
    @Bind(R.id.iv_PaintCircle_imgright010)
    SimpleDraweeView iv_PaintCircle_imgright;
    @Bind(R.id.iv_PaintCircle_img2010)
    SimpleDraweeView iv_PaintCircle_img2;
    @Bind(R.id.iv_PaintCircle_imgright2010)
    SimpleDraweeView iv_PaintCircle_imgright2;
    @Bind(R.id.iv_PaintCircle_img001)
    SimpleDraweeView iv_PaintCircle_img001;
    @Bind(R.id.iv_PaintCircle_imgright001)
    SimpleDraweeView iv_PaintCircle_imgright001;
    @Bind(R.id.iv_PaintCircle_img2002)
    SimpleDraweeView iv_PaintCircle_img2002;
    @Bind(R.id.iv_PaintCircle_imgright2002)
    SimpleDraweeView iv_PaintCircle_imgright2002;
    @Bind(R.id.iv_PaintCircle_img300)
    SimpleDraweeView iv_PaintCircle_img300;
    @Bind(R.id.iv_PaintCircle_imgright300)
    SimpleDraweeView iv_PaintCircle_imgright300;
    @Bind(R.id.iv_PaintCircle_img2300)
    SimpleDraweeView iv_PaintCircle_img2300;
    @Bind(R.id.iv_PaintCircle_imgright2300)
    SimpleDraweeView iv_PaintCircle_imgright2300;
    /**
     * Test-level entry views, looked up manually in initFragView and handled in onClick with their
     * own extras.
     */
    private SimpleDraweeView iv_testLevel_paint, iv_testLevel_music, iv_testLevel_dance;
    /**
     * Taken from getActivity() in onCreate and used as the Context for intents and preference
     * calls.
     */
    private Context mContext;
    @Bind(R.id.tv_paint_title_01010)
    TextView tv_paint_title_01010;
    @Bind(R.id.tv_paint_title_01right010)
    TextView tv_paint_title_01right010;
    @Bind(R.id.tv_paint_title_02010)
    TextView tv_paint_title_02010;
    @Bind(R.id.tv_paint_title_01right2010)
    TextView tv_paint_title_01right2010;
    @Bind(R.id.tv_paint_title_num_01010)
    TextView tv_paint_title_num_01010;
    @Bind(R.id.tv_paint_title_num_01right010)
    TextView tv_paint_title_num_01right010;
    @Bind(R.id.tv_paint_title_num_02010)
    TextView tv_paint_title_num_02010;
    @Bind(R.id.tv_paint_title_num_01right2010)
    TextView tv_paint_title_num_01right2010;
    @Bind(R.id.tv_paint_title_001)
    TextView tv_paint_title_001;
    @Bind(R.id.tv_paint_title_01right001)
    TextView tv_paint_title_01right001;
    @Bind(R.id.tv_paint_title_02002)
    TextView tv_paint_title_02002;
    @Bind(R.id.tv_paint_title_01right2002)
    TextView tv_paint_title_01right2002;
    @Bind(R.id.tv_paint_title_num_001)
    TextView tv_paint_title_num_001;
    @Bind(R.id.tv_paint_title_num_01right001)
    TextView tv_paint_title_num_01right001;
    @Bind(R.id.tv_paint_title_num_02002)
    TextView tv_paint_title_num_02002;
    @Bind(R.id.tv_paint_title_num_01right2002)
    TextView tv_paint_title_num_01right2002;
    @Bind(R.id.tv_paint_title_01300)
    TextView tv_paint_title_01300;
    @Bind(R.id.tv_paint_title_01right300)
    TextView tv_paint_title_01right300;
    @Bind(R.id.tv_paint_title_02)
    TextView tv_paint_title_02;
    @Bind(R.id.tv_paint_title_01right2)
    TextView tv_paint_title_01right2;
    @Bind(R.id.tv_paint_title_num_01300)
    TextView tv_paint_title_num_01300;
    @Bind(R.id.tv_paint_title_num_01right300)
    TextView tv_paint_title_num_01right300;
    @Bind(R.id.tv_paint_title_num_02300)
    TextView tv_paint_title_num_02300;
    @Bind(R.id.tv_paint_title_num_01right2)
    TextView tv_paint_title_num_01right2;
    /**
     * Category lists kept from the last render so onClick can map a tile tap to a course id. They
     * stay null until renderClassifyFragView runs, which is also when the tile listeners are
     * attached.
     */
    private List<HomeFragItemBean> arts;
    private List<HomeFragItemBean> bannerList;
    private List<HomeFragItemBean> music;
    private List<HomeFragItemBean> dance;
    @Bind(R.id.search_bar)
    RelativeLayout search_bar;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.textView3)
    TextView textView3;
    private Handler handler = new Handler();
    final float WID_HEI = 2.2f;
    private KProgressHUD hud;

    public static ClassifyFragment newInstance(Bundle bundle) {
        // Creates the fragment and attaches the bundle as its arguments.
        ClassifyFragment classifyFragment = new ClassifyFragment();
        classifyFragment.setArguments(bundle);
        return classifyFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, which calls classifyPresenter.setView and
        // getClassifyFragData.
        getComponent(HomeFragComponent.class).inject(this);
        mContext = getActivity();
        // The cache is opened here so saveNetWorkDataForCache and getDiskCacheData work once the
        // presenter starts calling back.
        aCache = ACache.get(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so the root's layout parameters from the XML are not
        // applied against the container.
        View view = inflater.inflate(R.layout.main_classify_frag, null);
        // Binding must come before initFragView, which uses search_bar and later code that uses
        // the other bound fields.
        ButterKnife.bind(this, view);
        // Registers this fragment with the presenter before the request below, so the response has
        // a view to report to.
        initFragView(view);
        // The loading dialog is shown before the request; it is hidden when the presenter calls
        // disMissProgressBar.
        initData();
        initClassifyFragmentData();
        // Installs the pull listeners last, after all views and the first request are in place.
        reFreshOrLoadMore();
        return view;
    }

    private void reFreshOrLoadMore() {
        swipe_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Reload after a 2000ms delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Requests the data again and shows the loading dialog, then ends the pull
                        // animation right away. The dialog, not the refresh header, covers the
                        // wait for the response.
                        classifyPresenter.getClassifyFragData();
                        initData();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Nothing more to load; finish after 10ms
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast("没更多内容啦");
                        refreshLayout.finishLoadmore();
                    }
                }, 10);
            }
        });
    }

    private void initFragView(View view) {
        // Registers this fragment with the presenter so its callbacks reach this instance.
        classifyPresenter.setView(this);
        search_bar.setOnClickListener(this);
        View tittleView = view.findViewById(R.id.title_layout);
        int value = marginTopValue();
        // Top padding comes from marginTopValue(), which pushes the title row down by that amount.
        tittleView.setPadding(0, value, 0, 0);
        homeBanner = (ConvenientBanner) view.findViewById(R.id.homeBanner);
        iv_testLevel_paint = (SimpleDraweeView) view.findViewById(R.id.iv_testLevel_paint);
        iv_testLevel_music = (SimpleDraweeView) view.findViewById(R.id.iv_testLevel_music);
        iv_testLevel_dance = (SimpleDraweeView) view.findViewById(R.id.iv_testLevel_dance);
        sdv_Paint = (ImageView) view.findViewById(R.id.sdv_Paint);
        sdv_Music = (ImageView) view.findViewById(R.id.sdv_Music);
        sdv_Dance = (ImageView) view.findViewById(R.id.sdv_Dance);
        sdv_More = (ImageView) view.findViewById(R.id.sdv_More);
        // These listeners are set before any data arrives, so these buttons work even if the
        // request fails; the course tiles do not.
        sdv_Paint.setOnClickListener(this);
        sdv_Music.setOnClickListener(this);
        sdv_Dance.setOnClickListener(this);
        sdv_More.setOnClickListener(this);
        iv_testLevel_paint.setOnClickListener(this);
        iv_testLevel_music.setOnClickListener(this);
        iv_testLevel_dance.setOnClickListener(this);
    }

    private void initBanner() {
        int width = AppApplication.getInstance().getScreenSize().screenWidth;
        float v = width / WID_HEI;
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width,(int) v);
        param.width = width;
        param.height = (int) v;
        homeBanner.setLayoutParams(param);
    }

    private void initData() {
        // Shows the loading dialog with an empty message; disMissProgressBar is what hides it
        // again.
        showLoadingDialog("");
    }

    private void scheduleDismiss() {
        // Hides the dialog that initData showed.
        hiddenLoadingDialog();
    }

    private void initClassifyFragmentData() {
        // Starts the request; results return through renderClassifyFragView and the cache
        // callbacks.
        classifyPresenter.getClassifyFragData();
    }

    @Override
    public void renderClassifyFragView(List<ClassifyFragBean> classifyFragBean) {
        final ClassifyFragBean bean = classifyFragBean.get(0);
        // homeBanner comes from findViewById, so the banner is skipped when the layout has no
        // homeBanner id; the tiles are filled either way.
        if (homeBanner != null) {
            showBannel(bean);
        }
        showMeishu(bean);
        shouMusic(bean);
        showDance(bean);
        // Setting these listeners here means the three text links react only after a successful
        // render.
        textView1.setOnClickListener(this);
        textView2.setOnClickListener(this);
        textView3.setOnClickListener(this);
    }

    private void showDance(ClassifyFragBean bean) {
        // Keeps the list in a field because onClick reads dance.get(n).id when a tile is tapped;
        // the list must have four or more items.
        dance = bean.dance;
        iv_PaintCircle_img300.setImageURI(dance.get(0).poster);
        iv_PaintCircle_imgright300.setImageURI(dance.get(1).poster);
        iv_PaintCircle_img2300.setImageURI(dance.get(2).poster);
        iv_PaintCircle_imgright2300.setImageURI(dance.get(3).poster);
        // Tile listeners are attached only here, after dance is set, so onClick never reads dance
        // before it exists.
        iv_PaintCircle_img300.setOnClickListener(this);
        iv_PaintCircle_imgright300.setOnClickListener(this);
        iv_PaintCircle_img2300.setOnClickListener(this);
        iv_PaintCircle_imgright2300.setOnClickListener(this);
        tv_paint_title_01300.setText(dance.get(0).title);
        tv_paint_title_01right300.setText(dance.get(1).title);
        tv_paint_title_02.setText(dance.get(2).title);
        tv_paint_title_01right2.setText(dance.get(3).title);
        // Builds the count text from the number and a fixed suffix, then colors the two parts
        // differently. For studentNumber 128, data1 is "128" and str is "128" plus the
        // four-character suffix, seven characters in all.
        String data1 = dance.get(0).studentNumber + "";
        String str = data1 + " 人学习";
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(getResources().getColor(R.color.status_color));
        ForegroundColorSpan foregroundColorSpan5 = new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg));
        // For the 128 example, the first span covers indexes 0 to 3, the digits, in status_color.
        // The second covers 3 to 7, the suffix, in status_colorggg. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either boundary out of each span.
        builder.setSpan(foregroundColorSpan4, 0, data1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan5, data1.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paint_title_num_01300.setText(builder);
        // A fresh builder and fresh spans are made for each tile; a span object can be attached to
        // only one position in a builder.
        String data2 = dance.get(1).studentNumber + "";
        str = data2 + " 人学习";
        builder = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan6 = new ForegroundColorSpan(getResources().getColor(R.color.status_color));
        ForegroundColorSpan foregroundColorSpan7 = new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg));
        builder.setSpan(foregroundColorSpan6, 0, data2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan7, data2.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paint_title_num_01right300.setText(builder);
        String data3 = dance.get(2).studentNumber + "";
        str = data3 + " 人学习";
        builder = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan8 = new ForegroundColorSpan(getResources().getColor(R.color.status_color));
        ForegroundColorSpan foregroundColorSpan9 = new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg));
        builder.setSpan(foregroundColorSpan8, 0, data3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan9, data3.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paint_title_num_02300.setText(builder);
        String data4 = dance.get(3).studentNumber + "";
        str = data4 + " 人学习";
        builder = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan10 = new ForegroundColorSpan(getResources().getColor(R.color.status_color));
        ForegroundColorSpan foregroundColorSpan11 = new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg));
        builder.setSpan(foregroundColorSpan10, 0, data4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan11, data4.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paint_title_num_01right2.setText(builder);
    }

    private void shouMusic(ClassifyFragBean bean) {
        // Same layout as showDance for the music tiles; the music list also needs at least four
        // entries and is kept for onClick.
        music = bean.music;
        iv_PaintCircle_img001.setImageURI(music.get(0).poster);
        iv_PaintCircle_imgright001.setImageURI(music.get(1).poster);
        iv_PaintCircle_img2002.setImageURI(music.get(2).poster);
        iv_PaintCircle_imgright2002.setImageURI(music.get(3).poster);
        iv_PaintCircle_img001.setOnClickListener(this);
        iv_PaintCircle_imgright001.setOnClickListener(this);
        iv_PaintCircle_img2002.setOnClickListener(this);
        iv_PaintCircle_imgright2002.setOnClickListener(this);
        tv_paint_title_001.setText(music.get(0).title);
        tv_paint_title_01right001.setText(music.get(1).title);
        tv_paint_title_02002.setText(music.get(2).title);
        tv_paint_title_01right2002.setText(music.get(3).title);
        // Count text for each music tile: digits in status_color, the suffix in status_colorggg,
        // split at the digit count.
        String data1 = music.get(0).studentNumber + "";
        String str = data1 + " 人学习";
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(getResources().getColor(R.color.status_color));
        ForegroundColorSpan foregroundColorSpan5 = new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg));
        builder.setSpan(foregroundColorSpan4, 0, data1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan5, data1.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paint_title_num_001.setText(builder);
        String data2 = music.get(1).studentNumber + "";
        str = data2 + " 人学习";
        builder = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan6 = new ForegroundColorSpan(getResources().getColor(R.color.status_color));
        ForegroundColorSpan foregroundColorSpan7 = new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg));
        builder.setSpan(foregroundColorSpan6, 0, data2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan7, data2.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paint_title_num_01right001.setText(builder);
        String data3 = music.get(2).studentNumber + "";
        str = data3 + " 人学习";
        builder = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan8 = new ForegroundColorSpan(getResources().getColor(R.color.status_color));
        ForegroundColorSpan foregroundColorSpan9 = new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg));
        builder.setSpan(foregroundColorSpan8, 0, data3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan9, data3.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paint_title_num_02002.setText(builder);
        String data4 = music.get(3).studentNumber + "";
        str = data4 + " 人学习";
        builder = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan10 = new ForegroundColorSpan(getResources().getColor(R.color.status_color));
        ForegroundColorSpan foregroundColorSpan11 = new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg));
        builder.setSpan(foregroundColorSpan10, 0, data4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan11, data4.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paint_title_num_01right2002.setText(builder);


    }

    private void showMeishu(ClassifyFragBean bean) {
        // Same pattern again for the arts tiles, whose list onClick reads when one of them is
        // tapped.
        arts = bean.arts;
        iv_PaintCircle_img.setImageURI(arts.get(0).poster);
        iv_PaintCircle_imgright.setImageURI(arts.get(1).poster);
        iv_PaintCircle_img2.setImageURI(arts.get(2).poster);
        iv_PaintCircle_imgright2.setImageURI(arts.get(3).poster);
        iv_PaintCircle_img.setOnClickListener(this);
        iv_PaintCircle_imgright.setOnClickListener(this);
        iv_PaintCircle_img2.setOnClickListener(this);
        iv_PaintCircle_imgright2.setOnClickListener(this);
        tv_paint_title_01010.setText(arts.get(0).title);
        tv_paint_title_01right010.setText(arts.get(1).title);
        tv_paint_title_02010.setText(arts.get(2).title);
        tv_paint_title_01right2010.setText(arts.get(3).title);
        // Count text for each arts tile, built and colored exactly as in the dance and music
        // groups.
        String data1 = arts.get(0).studentNumber + "";
        String str = data1 + " 人学习";
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(getResources().getColor(R.color.status_color));
        ForegroundColorSpan foregroundColorSpan5 = new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg));
        builder.setSpan(foregroundColorSpan4, 0, data1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan5, data1.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paint_title_num_01010.setText(builder);
        String data2 = arts.get(1).studentNumber + "";
        str = data2 + " 人学习";
        builder = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan6 = new ForegroundColorSpan(getResources().getColor(R.color.status_color));
        ForegroundColorSpan foregroundColorSpan7 = new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg));
        builder.setSpan(foregroundColorSpan6, 0, data2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan7, data2.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paint_title_num_01right010.setText(builder);
        String data3 = arts.get(2).studentNumber + "";
        str = data3 + " 人学习";
        builder = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan8 = new ForegroundColorSpan(getResources().getColor(R.color.status_color));
        ForegroundColorSpan foregroundColorSpan9 = new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg));
        builder.setSpan(foregroundColorSpan8, 0, data3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan9, data3.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paint_title_num_02010.setText(builder);
        String data4 = arts.get(3).studentNumber + "";
        str = data4 + " 人学习";
        builder = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan10 = new ForegroundColorSpan(getResources().getColor(R.color.status_color));
        ForegroundColorSpan foregroundColorSpan11 = new ForegroundColorSpan(getResources().getColor(R.color.status_colorggg));
        builder.setSpan(foregroundColorSpan10, 0, data4.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan11, data4.length(), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_paint_title_num_01right2010.setText(builder);
    }

    private void showBannel(final ClassifyFragBean bean) {
        // Kept in a field because the banner click listeners read bannerList at tap time, not at
        // setup time.
        bannerList = bean.bannerList;
        // The first loop collects each banner's poster; the second wraps each poster in a Mybean,
        // the item type the banner pages take. Both keep list order, so page position n matches
        // bannerList index n.
        final ArrayList<String> localImages = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            HomeFragItemBean bean1 = bannerList.get(i);
            String poster = bean1.poster;
            localImages.add(poster);
        }
        ArrayList<Mybean> listbans = new ArrayList<>();
        for (int i = 0; i < localImages.size(); i++) {
            String str = localImages.get(i);
            // Logs each poster string at error level with a fixed tag.
            Log.e("--main--", str);
            Mybean bean1 = new Mybean();
            bean1.setVideourl(str);
            listbans.add(bean1);
        }
        // With exactly one banner, rotation is stopped, looping is turned off and no page
        // indicator is set, so the single page stays still. Any other size, including zero, takes
        // the else branch.
        if (bannerList.size() == 1) {
            homeBanner.stopTurning();
            homeBanner.getViewPager().setCanLoop(false);
            homeBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, listbans);
            homeBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes bannerList directly, which works because the pages were
                    // built in bannerList order.
                    QuickOpenActUtil.openNexCardPage(mContext, JumpToDetailActivity.class, bannerList.get(position).courseId);
                }
            });
        } else {
            // With more than one banner, pages get a two-drawable indicator aligned to the right,
            // and rotation starts with an interval argument of 5000.
            homeBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, listbans)
                    .setPageIndicator(new int[]{R.drawable.banner_normal_circle, R.drawable.banner_selected_circle})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    QuickOpenActUtil.openNexCardPage(mContext, JumpToDetailActivity.class, bannerList.get(position).courseId);
                }
            });
            homeBanner.startTurning(5000);
        }
    }

    @Override
    public void saveNetWorkDataForCache(String resultStr) {
        aCache.put("classify_frag_data", resultStr, 30 * 24 * 60 * 60);
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void disMissProgressBar() {
        scheduleDismiss();
    }

    @Override
    public String getDiskCacheData() {
        String data = aCache.getAsString("classify_frag_data");
        return data;

    }

    /**
     * The null initializer runs at construction, before onCreate assigns the real cache, so
     * declaring it below the methods does not change that order.
     */
    ACache aCache = null;

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.sdv_Paint: {
                intent = new Intent(mContext, ClassifyDetailActivity.class);
                // The three category buttons clear the stored preference value before opening the
                // category screen; sdv_More and the text links open it without clearing.
                SharePreferenceManager.cleaString11(mContext);
                intent.putExtra("gyb", 1);
                startActivity(intent);
            }
            break;
            case R.id.sdv_Music: {
                intent = new Intent(mContext, ClassifyDetailActivity.class);
                SharePreferenceManager.cleaString11(mContext);
                intent.putExtra("gyb", 2);
                startActivity(intent);
            }
            break;
            case R.id.sdv_Dance: {
                intent = new Intent(mContext, ClassifyDetailActivity.class);
                SharePreferenceManager.cleaString11(mContext);
                intent.putExtra("gyb", 3);
                startActivity(intent);
            }
            break;
            case R.id.sdv_More: {
                intent = new Intent(mContext, ClassifyDetailActivity.class);
                intent.putExtra("gyb", 1);
                startActivity(intent);
            }
            break;
            case R.id.iv_testLevel_paint: {
                intent = new Intent(mContext, ClassifyDetailActivity.class);
                // Each test-level entry clears the stored preference value, then stores the same
                // number it passes as the "gyb" extra (25, 26 or 27).
                intent.putExtra("gyb", 25);
                SharePreferenceManager.cleaString11(mContext);
                SharePreferenceManager.setString11(mContext, 25);
                startActivity(intent);
            }
            break;
            case R.id.iv_testLevel_music: {
                intent = new Intent(mContext, ClassifyDetailActivity.class);
                SharePreferenceManager.cleaString11(mContext);
                SharePreferenceManager.setString11(mContext, 26);
                intent.putExtra("gyb", 26);
                startActivity(intent);
            }
            break;
            case R.id.iv_testLevel_dance: {
                intent = new Intent(mContext, ClassifyDetailActivity.class);
                SharePreferenceManager.cleaString11(mContext);
                SharePreferenceManager.setString11(mContext, 27);
                intent.putExtra("gyb", 27);
                startActivity(intent);
            }
            break;
            // Tile cases pass the id of the course at the tile's index in arts, music or dance as
            // the "beanbean" extra. These lists are filled before these listeners exist, so they
            // are set whenever these cases run.
            case R.id.iv_PaintCircle_img010:
                intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("beanbean", arts.get(0).id);
                startActivity(intent);
                break;
            case R.id.iv_PaintCircle_imgright010:
                intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("beanbean", arts.get(1).id);
                startActivity(intent);
                break;
            case R.id.iv_PaintCircle_img2010:
                intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("beanbean", arts.get(2).id);
                startActivity(intent);
                break;
            case R.id.iv_PaintCircle_imgright2010:
                intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("beanbean", arts.get(3).id);
                startActivity(intent);
                break;
            case R.id.iv_PaintCircle_img001:
                intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("beanbean", music.get(0).id);
                startActivity(intent);
                break;
            case R.id.iv_PaintCircle_imgright001:
                intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("beanbean", music.get(1).id);
                startActivity(intent);
                break;
            case R.id.iv_PaintCircle_img2002:
                intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("beanbean", music.get(2).id);
                startActivity(intent);
                break;
            case R.id.iv_PaintCircle_imgright2002:
                intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("beanbean", music.get(3).id);
                startActivity(intent);
                break;
            case R.id.iv_PaintCircle_img300:
                intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("beanbean", dance.get(0).id);
                startActivity(intent);
                break;
            case R.id.iv_PaintCircle_imgright300:
                intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("beanbean", dance.get(1).id);
                startActivity(intent);
                break;
            case R.id.iv_PaintCircle_img2300:
                intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("beanbean", dance.get(2).id);
                startActivity(intent);
                break;
            case R.id.iv_PaintCircle_imgright2300:
                intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("beanbean", dance.get(3).id);
                startActivity(intent);
                break;
            // The text links open the category screen with the same "gyb" values as the three
            // category buttons but leave the stored preference value untouched.
            case R.id.textView1:
                intent = new Intent(mContext, ClassifyDetailActivity.class);
                intent.putExtra("gyb", 1);
                startActivity(intent);
                break;
            case R.id.textView2:
                intent = new Intent(mContext, ClassifyDetailActivity.class);
                intent.putExtra("gyb", 2);
                startActivity(intent);
                break;
            case R.id.textView3:
                intent = new Intent(mContext, ClassifyDetailActivity.class);
                intent.putExtra("gyb", 3);
                startActivity(intent);
                break;
            // The search bar opens the search screen through goToSearchAct.
            case R.id.search_bar:
                goToSearchAct();
                break;
            default:
                break;
        }
    }

    public void goToSearchAct() {
        // Opens the search screen with no extras.
        Intent intent = new Intent(mContext, CourseSearchActivity.class);
        startActivity(intent);
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to StatService with the same page name, so each visible
        // period is recorded as a pair.
        StatService.onPageStart(getActivity(), "主页课堂-视频教程");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must use the same page name as onResume for the end to match its start.
        StatService.onPageEnd(getActivity(), "主页课堂-视频教程");
    }
}
