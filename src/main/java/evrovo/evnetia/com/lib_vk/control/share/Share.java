/*
 * Opens a share sheet for a web link or for a text-and-image post, using the share SDK and
 * reporting each outcome in a toast. For links, one of the shareHaveUrl overloads stores the title
 * and text, builds the UMWeb with a fixed thumbnail, and shows ShareBottomDialog with this object
 * as its click target. The dialog's four buttons then call share with a single platform. The image
 * variant instead uses the SDK's own panel, limited to QQ, Qzone, WeChat and WeChat Moments.
 */
package evrovo.evnetia.com.lib_vk.control.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import evrovo.evnetia.com.lib_vk.R;
import evrovo.evnetia.com.lib_vk.widget.dialog.ShareBottomDialog;

/**
 * 引入调用友盟分享
 */


public class Share implements ShareBottomDialog.ClickShare {

    private UMWeb web;

    /**
     * Default title and description. The two- and three-argument shareHaveUrl overloads overwrite
     * these, and the new values remain for later calls on the same object.
     */
    private String title = "同学们，快来加入我的课堂吧";
    private String text = "来VK100加入课堂，轻松完成老师布置的作业";
    private Activity context;
    /**
     * One listener, built in the constructor, serves every share started here, so each toast names
     * whichever platform reported back.
     */
    private UMShareListener umShareListener;
    /**
     * Passed as-is to ShareBottomDialog, so it is null unless setBaseView ran first.
     */
    private View base;

    public Share(Activity context) {
        this.context = context;
        initShareListener();
    }

    public void setBaseView(View base) {
        this.base = base;
    }

    private void initShareListener() {
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Log.d("plat", "platform" + platform);
                Toast.makeText(context.getApplicationContext(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(context.getApplicationContext(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(context.getApplicationContext(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * 分享，带文字 带图片 不能带URL
     * @param text
     * @param bitmap
     */
    public void shareHaveImage(String text,Bitmap bitmap) {

        UMImage image = new UMImage(context, bitmap);

        new ShareAction(context)
                .setDisplayList(SHARE_MEDIA.QQ , SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN,  SHARE_MEDIA.WEIXIN_CIRCLE)
        .withText(text)
        .withMedia(image)
        .setCallback(umShareListener).open();

    }
    /**
     * 分享，带标题和简介
     * @param url
     * @param title
     * @param text
     */
    public void shareHaveUrl(String url,String title,String text) {
        this.title = title;
        this.text = text;
        shareHaveUrl(url);
    }
    /**
     * 分享，带标题
     * @param url
     * @param title
     */
    public void shareHaveUrl(String url,String title) {
        this.title = title;
        shareHaveUrl(url);
    }



        /**
         * 分享，带标题和简介
         * @param url
     */
    public void shareHaveUrl(String url) {
        // Rebuilt on every call, so the platform buttons always share the link from the most
        // recent shareHaveUrl.
        web = new UMWeb(url);
        web.setTitle(title);                             //标题
        web.setThumb(new UMImage(context, R.drawable.appshare));  //缩略图
        web.setDescription(text);                        //描述

        ShareBottomDialog dialog = new ShareBottomDialog(context, base);
        BaseAnimatorSet mBasIn = new FlipVerticalSwingEnter();
        dialog.setClickShare(this);
        dialog.showAnim(mBasIn).show();

    }

    //qq好友分享
    @Override
    public void shareQQ() {
        share(SHARE_MEDIA.QQ);
    }
    //qq空间分享
    @Override
    public void shareQQZone() {
        share(SHARE_MEDIA.QZONE);
    }
    //微信好友分享
    @Override
    public void shareWX() {
        share(SHARE_MEDIA.WEIXIN);
    }
    //微信朋友圈分享
    @Override
    public void shareWXCircle() {
        share(SHARE_MEDIA.WEIXIN_CIRCLE);
    }
    /**
     * Sends the UMWeb built by the latest shareHaveUrl call straight to one platform, without the
     * SDK's panel. The web field is null until shareHaveUrl has run.
     */
    private void share(SHARE_MEDIA share_media){
        new ShareAction(context)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();

    }
}
