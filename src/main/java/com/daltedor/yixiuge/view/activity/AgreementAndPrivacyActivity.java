/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by the "type" string
 * extra of the launching intent. onCreate binds the views and reads the type. It then calls
 * setupTopBar, setupViews and initData in that order. setupViews picks the title, and initData
 * configures the WebView, loads the matching page and installs a client that shows a loading
 * dialog while each page loads. onDestroy empties and detaches the WebView before the base class
 * is destroyed.
 */
package com.daltedor.yixiuge.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

public class AgreementAndPrivacyActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.status_view)
    StatusView status_view;
    @Bind(R.id.web_content)
    WebView web_content;
    @Bind(R.id.tv_title_agreement_privcy)
    TextView tv_title_agreement_privcy;
    @Bind(R.id.image_argeement_pricy_finish)
    LinearLayout image_argeement_pricy_finish;
    /**
     * Compared against AGREEMENT and PRIVACY in both setupViews and initData; any other value
     * leaves the title unchanged and loads no page.
     */
    private String type;

    private static String TAG = "AgreementAndPrivacyActivity";

    /**
     * Public so that launching screens can pass one of these values as the "type" extra.
     */
    public static String  AGREEMENT="agreement";
    public static String  PRIVACY="privacy";
    // 用户协议
    private String agreementUrl="https://mp.example/?#/service";
    // 隐私政策
    private String privacyUrl="https://mp.example/?#/privacy";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_and_privacy);
        ButterKnife.bind(this);
        // Read before setupViews and initData, because both branch on it.
        type=getIntent().getStringExtra("type");
        // 初始化顶部
        setupTopBar();
        setupViews();
        // 初始化
        initData();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(status_view, this);
    }

    @Override
    protected void setupViews() {
        image_argeement_pricy_finish.setOnClickListener(this);
        if(type.equals(AGREEMENT)){
            // 用户协议
            tv_title_agreement_privcy.setText("艺休哥用户服务协议");
        }else if(type.equals(PRIVACY)){
      // 隐私政策
         tv_title_agreement_privcy.setText("艺休哥隐私政策");
        }
    }

    @Override
    protected void initData() {
        // The settings are applied before loadUrl so that the first page already runs with
        // JavaScript, DOM storage and no caching.
        WebSettings webSetting = web_content.getSettings();
        // 设置与Js交互的权限
        webSetting.setJavaScriptEnabled(true);
        // 使用宽视图
        webSetting.setUseWideViewPort(true);
          // 隐藏缩放按钮
          webSetting.setDisplayZoomControls(false);
        // 允许js自动打开窗口
       webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // 禁止访问文件
        webSetting.setAllowFileAccess(false);
        // 设置WebView的缓存模式
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
           // 自动加载图片
       webSetting.setLoadsImagesAutomatically(true);
     //   不启用缓存
        webSetting.setAppCacheEnabled(false);
     //    启用DOM Storage Api
        webSetting.setDomStorageEnabled(true);
         if(type.equals(AGREEMENT)){
           // 用户协议
           web_content.loadUrl(agreementUrl);
          // 隐私政策
         }else if(type.equals(PRIVACY)) {
           web_content.loadUrl(privacyUrl);
         }
        web_content.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, url);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d(TAG,"onReceivedError"+errorCode);
                System.out.println(""+errorCode);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d(TAG, "onPageStarted" + url);
                showLoadingDialog("");
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "onPageFinished" + url);
                hiddenLoadingDialog();
            }
        });
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View v) {
        // Only the back layout registers this activity as its click listener, in setupViews.
        if (v.getId() == R.id.image_argeement_pricy_finish) {
            // 返回
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // The empty page and cleared history stop the current content. Removing the view from its
        // parent before destroy() detaches it from the hierarchy. Nulling the field makes the null
        // check skip a second teardown.
        if (web_content != null) {
            web_content.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            web_content.clearHistory();

            ((ViewGroup) web_content.getParent()).removeView(web_content);
            web_content.destroy();
            web_content = null;
        }
        // Called last so the WebView is already torn down when the base class runs its own destroy
        // logic.
        super.onDestroy();
    }
}
