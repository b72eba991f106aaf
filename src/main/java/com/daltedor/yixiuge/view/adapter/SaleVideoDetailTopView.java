/*
 * A LinearLayout that, once setData is called, inflates item_sale_videodetail_top, loads the
 * bean's poster into img_back and lists videoList through a SaleTopCatalogaryAdapter whose item
 * callbacks come back to this view. Choosing an item marks it selected in the adapter. An item
 * with content opens ElectricActivity2 with that content; one without content plays its url in
 * PlayFullScreenActivity. On the playback path, an id not yet stored in IDBManager is recorded and
 * a getGoldMoney Message is posted, so the event fires only the first time a given id is played
 * while its record is kept.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.CourseGuideBean;
import com.daltedor.yixiuge.bean.SaleBookVideoDetailBean;
import com.daltedor.yixiuge.bean.VideoList;
import com.daltedor.yixiuge.db.manager.IDBManager;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.recyclerview.BankCartShowAdapter;
import com.daltedor.yixiuge.recyclerview.FullyLinearLayoutManager;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.activity.ElectricActivity2;
import com.daltedor.yixiuge.view.activity.PlayFullScreenActivity;
import com.daltedor.yixiuge.view.message.Message;

import im.delight.android.webview.AdvancedWebView;

import java.lang.ref.SoftReference;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SaleVideoDetailTopView extends LinearLayout implements SaleTopCatalogaryAdapter.OnItemLongClickListener {
    private long needRequestId;
    private IDBManager idbManager;
    Context mcont;
    SaleBookVideoDetailBean saleBookVideoDetailBean;
    private SoftReference<Context> softReferenceContext;
    private AdvancedWebView webView;
    private RelativeLayout relative_no_goods;
    private BankCartShowAdapter goodsListAdapter;

    @Inject
    UserCenterPresenter mPresenter;
    private SaleTopCatalogaryAdapter shoppingCartAdapter;


    public SaleVideoDetailTopView(Context context) {
        this(context, null);
        // Only this constructor creates idbManager, which onLongItemClick uses for items without
        // content; it runs after the chained constructors have stored mcont.
        idbManager = new IDBManager(context);

    }

    public SaleVideoDetailTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setData(SaleBookVideoDetailBean saleBookVideoDetailBean) {
        this.saleBookVideoDetailBean = saleBookVideoDetailBean;
        softReferenceContext = new SoftReference<>(mcont);
        // Inflating with this as the root attaches the layout, so the findViewById calls can reach
        // its children; initView must come after the bean is assigned because it reads the poster.
        View view = View.inflate(softReferenceContext.get(), R.layout.item_sale_videodetail_top, this);
        view.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        initView(view);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mcont);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        //讲解（目录）页面适配器
        shoppingCartAdapter = new SaleTopCatalogaryAdapter(mcont, saleBookVideoDetailBean.videoList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(shoppingCartAdapter);
        shoppingCartAdapter.setOnItemLongClickListener(this);

        ImageView watch_to_rank = (ImageView) findViewById(R.id.watch_to_rank);
        watch_to_rank.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new Message("courseId"));

            }
        });
    }


    public SaleVideoDetailTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mcont = context;
    }

    private void initView(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.img_back);
        Glide.with(mcont).load(saleBookVideoDetailBean.poster).into(imageView);
    }

    @Override
    public void onLongItemClick(int position) {
        needRequestId = saleBookVideoDetailBean.course;

        shoppingCartAdapter.setSelectPosition(position);
        VideoList videoList = saleBookVideoDetailBean.videoList.get(position);

        String content = videoList.content;

        String righthand = saleBookVideoDetailBean.title;

        if (content != null) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String list = jsonObject.optString("list");
                List<CourseGuideBean> courseGuideBeanList = JSONArray.parseArray(list, CourseGuideBean.class);
                for (int i = 0; courseGuideBeanList != null && i < courseGuideBeanList.size(); i++) {
                    CourseGuideBean bean = courseGuideBeanList.get(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        //拿到json格式
        if (content != null) {
            // Any non-null content takes this path as a raw string, including content that failed
            // to parse above and was only logged.
            QuickOpenActUtil.openNexStringdPage(mcont,
                    ElectricActivity2.class,
                    content);
        } else {
            //直接全屏播放 （讲解）
            long id = saleBookVideoDetailBean.videoList.get(position).id;
            // Ids are stored as strings: id 42 is kept as "42", and only its first play posts
            // getGoldMoney.
            if (!idbManager.find(String.valueOf(id))) {
                idbManager.addId(String.valueOf(id));
                EventBus.getDefault().
                        post(new Message("getGoldMoney"));
            }
            QuickOpenActUtil.openNexStringdPage(mcont,
                    PlayFullScreenActivity.class,
                    saleBookVideoDetailBean.videoList.get(position).url);
        }
    }

    @Override
    public void goUserHome(int position) {

    }
}
