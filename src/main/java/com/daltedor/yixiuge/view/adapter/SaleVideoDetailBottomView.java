/*
 * A LinearLayout that, once setData is called, inflates layout_shoppingcart_goodslist into itself
 * and lists the bean's homeworkList through a SaleVideoBottomAdapter. It registers itself as that
 * adapter's listener and passes delete, share and praise ids on to its own
 * SaleVideDetailBottomViewInterface, which SaleVideoDetailAdapter supplies. A tap on the more-list
 * text only posts a Message to the default EventBus.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.SaleBookVideoDetailBean;
import com.daltedor.yixiuge.recyclerview.BankCartShowAdapter;
import com.daltedor.yixiuge.recyclerview.FullyLinearLayoutManager;
import com.daltedor.yixiuge.view.message.Message;

import im.delight.android.webview.AdvancedWebView;

import java.lang.ref.SoftReference;

import org.greenrobot.eventbus.EventBus;

public class SaleVideoDetailBottomView extends LinearLayout implements SaleVideoBottomAdapter.OnItemLongClickListener {

    Context mcont;
    public SaleBookVideoDetailBean saleBookVideoDetailBean;
    private SoftReference<Context> softReferenceContext;
    private AdvancedWebView webView;
    private RelativeLayout relative_no_goods;
    private BankCartShowAdapter goodsListAdapter;
    private SaleVideDetailBottomViewInterface saleVideDetailBottomViewInterface;

    public SaleVideoDetailBottomView(Context context) {
        // Every constructor ends in the three-argument one, which stores the context in mcont for
        // setData to use.
        this(context, null);
    }

    public SaleVideoDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setData(SaleBookVideoDetailBean saleBookVideoDetailBean) {
        this.saleBookVideoDetailBean = saleBookVideoDetailBean;

        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below can reach them; calling setData a second time would add a
        // second copy.
        softReferenceContext = new SoftReference<>(mcont);
        View view = View.inflate(softReferenceContext.get(), R.layout.layout_shoppingcart_goodslist, this);
        view.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        initView(view);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mcont);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter receives the bean's own homeworkList, so praise changes it makes can be seen
        // through saleBookVideoDetailBean.
        SaleVideoBottomAdapter shoppingCartAdapter = new SaleVideoBottomAdapter(mcont, saleBookVideoDetailBean.homeworkList);
        shoppingCartAdapter.setOnItemLongClickListener(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(shoppingCartAdapter);

        TextView tv_more_list = (TextView) findViewById(R.id.tv_more_list);
        tv_more_list.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is not handled here; it only posts a Message carrying the text
                // "courseId".
                EventBus.getDefault().post(new Message("courseId"));

            }
        });

    }


    public SaleVideoDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mcont = context;
    }

    private void initView(View view) {
    }

    /**
     * This empty method and goUserHome exist only to satisfy the listener interface;
     * SaleVideoBottomAdapter never calls them.
     */
    @Override
    public void onLongItemClick(int position) {

    }

    @Override
    public void onDelete(long id) {
        // These forwarders need setSaleVideoDetailBottomViewInterface to have been called first;
        // SaleVideoDetailAdapter calls it right after setData.
        saleVideDetailBottomViewInterface.onDelete(id);
    }

    @Override
    public void goUserHome(int position) {

    }

    @Override
    public void onShare(long id) {
        saleVideDetailBottomViewInterface.onShare(id);
    }

    @Override
    public void onPrise(long id) {
        saleVideDetailBottomViewInterface.onPrise(id);
    }


    public void setSaleVideoDetailBottomViewInterface(SaleVideDetailBottomViewInterface saleVideoDetailBottomViewInterface) {
        this.saleVideDetailBottomViewInterface = saleVideoDetailBottomViewInterface;
    }

    public interface SaleVideDetailBottomViewInterface {
        //点赞
        void onPrise(long id);

        //删除
        void onDelete(long id);

        //分享
        void onShare(long id);
    }
}
