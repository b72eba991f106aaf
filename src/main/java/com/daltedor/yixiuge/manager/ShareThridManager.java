/*
 * Shares content through ShareSDK to three WeChat targets: chat, Moments and Favorites. Content
 * goes either as a web page built from a ShareModel's title, content, url and poster, or as a bare
 * Bitmap image. Each method fills a ShareParams, looks up the platform by name, attaches a
 * listener and then calls share. Results reach the app in different ways. The three web-page
 * methods post a Boolean on the default EventBus: true on success, false on error or cancel. The
 * chat image method posts only false. The two Moments image methods post nothing, and the second
 * of them shows toasts.
 */
package com.daltedor.yixiuge.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.ToastUtils;
import com.daltedor.yixiuge.view.message.Message;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信分享的方法:分享结果通过EventBus发送true or false
 */
public class ShareThridManager
{
    /**
     * The field is public and mutable, so it can be replaced from outside. getInstance creates the
     * instance lazily on first use, with no locking.
     */
    public static ShareThridManager mInstance;

    public static ShareThridManager getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new ShareThridManager();
        }
        return mInstance;
    }

    /**
     * 微信的分享
     */
    public void wechatShare(ShareModel shareModel)
    {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareModel.title);  //分享标题
        sp.setText(shareModel.content);   //分享文本
        // The share is sent as a web page, so url is the link and poster is passed as an image
        // URL, not as image data.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(shareModel.url);
        sp.setImageUrl(shareModel.poster);

        // Wechat.NAME selects the chat target. The Moments and Favorites web-page methods differ
        // from this one only in this name and in what the success callback posts.
        Platform weibo = ShareSDK.getPlatform(Wechat.NAME);

        //以下设置监听事件监听分享成功或失败
        weibo.setPlatformActionListener(new PlatformActionListener()
        {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
            {
                // Subscribers to Boolean receive true, then a Message carrying "shareGetMoney".
                // Only this chat web-page share posts that second event; Moments and Favorites do
                // not.
                EventBus.getDefault().post(true);
                EventBus.getDefault().post(new Message("shareGetMoney"));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable)
            {
                // Error and cancel both post false, so subscribers cannot tell them apart.
                EventBus.getDefault().post(false);
            }

            @Override
            public void onCancel(Platform platform, int i)
            {
                EventBus.getDefault().post(false);
            }
        });
        weibo.share(sp);
    }

    public void WechatMomentsShare(ShareModel shareModel)
    {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareModel.title);  //分享标题
        sp.setText(shareModel.content);   //分享文本
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(shareModel.url);
        sp.setImageUrl(shareModel.poster);

        Platform weibo = ShareSDK.getPlatform(WechatMoments.NAME);

        //以下设置监听事件监听分享成功或失败
        weibo.setPlatformActionListener(new PlatformActionListener()
        {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
            {
                // Success posts only true here, without the Message that wechatShare sends.
                EventBus.getDefault().post(true);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable)
            {
                EventBus.getDefault().post(false);
            }

            @Override
            public void onCancel(Platform platform, int i)
            {
                EventBus.getDefault().post(false);
            }
        });
        weibo.share(sp);
    }

    public void WechatFavoriteShare(ShareModel shareModel)
    {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(shareModel.title);  //分享标题
        sp.setText(shareModel.content);   //分享文本
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setUrl(shareModel.url);
        sp.setImageUrl(shareModel.poster);

        Platform weibo = ShareSDK.getPlatform(WechatFavorite.NAME);

        //以下设置监听事件监听分享成功或失败
        weibo.setPlatformActionListener(new PlatformActionListener()
        {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
            {
                // Same outcome events as the Moments web-page share: true on success, false on
                // error or cancel.
                EventBus.getDefault().post(true);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable)
            {
                EventBus.getDefault().post(false);
            }

            @Override
            public void onCancel(Platform platform, int i)
            {
                EventBus.getDefault().post(false);
            }
        });
        weibo.share(sp);
    }

    public void wechatShareToBitmap(Bitmap shareModel)
    {
        Platform.ShareParams sp = new Platform.ShareParams();
        // Image shares send the Bitmap itself as image data with SHARE_IMAGE; no title, text or
        // url is set.
        sp.setImageData(shareModel);
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform weibo = ShareSDK.getPlatform(Wechat.NAME);

        //以下设置监听事件监听分享成功或失败
        weibo.setPlatformActionListener(new PlatformActionListener()
        {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
            {
                // Success is only logged and no true is posted, while error and cancel still post
                // false. A subscriber waiting for a Boolean therefore hears only failures from
                // this method.
                Log.e("aaa", "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable)
            {
                EventBus.getDefault().post(false);
            }

            @Override
            public void onCancel(Platform platform, int i)
            {
                EventBus.getDefault().post(false);
            }
        });
        weibo.share(sp);
    }

    public void WechatMomentsShareToBitmap(Bitmap shareModel)
    {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(shareModel);
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform weibo = ShareSDK.getPlatform(WechatMoments.NAME);

        //以下设置监听事件监听分享成功或失败
        weibo.setPlatformActionListener(new PlatformActionListener()
        {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
            {
                // Nothing is posted on the EventBus by this method; all three outcomes are only
                // logged.
                Log.e("aaa", "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable)
            {
                Log.e("aaa", "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i)
            {
                Log.e("aaa", "分享失败");
            }
        });
        weibo.share(sp);
    }

    /**
     * Behaves like WechatMomentsShareToBitmap, but also shows toasts through the given Context on
     * success and error.
     */
    public void WechatMomentsShareToBitmap2(Bitmap shareModel,final Context context)
    {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(shareModel);
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform weibo = ShareSDK.getPlatform(WechatMoments.NAME);

        //以下设置监听事件监听分享成功或失败
        weibo.setPlatformActionListener(new PlatformActionListener()
        {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
            {
                Log.e("aaa", "分享成功");
                ToastUtils.showToast(context, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable)
            {
                Log.e("aaa", "分享失败");
                ToastUtils.showToast(context, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i)
            {
                // Cancel is logged only, with no toast, unlike success and error.
                Log.e("aaa", "分享失败");
            }
        });
        weibo.share(sp);
    }



}
