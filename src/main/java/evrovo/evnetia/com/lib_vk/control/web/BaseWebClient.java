package evrovo.evnetia.com.lib_vk.control.web;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内的链接在当前 WebView 中打开;页面加载完后把主体点击和图片点击交给 js 接口 toolbox
 * (见 BaseWebViewJavaScript 的 bodyClick、ImageClick)
 */
public class BaseWebClient extends WebViewClient {

    private Activity activity;
    private WebView webView;

    public BaseWebClient(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        addClickListener(view);
    }

    /**
     * 注入 js: 点击页面主体调用 toolbox.bodyClick(),点击第 n 张图片调用 toolbox.ImageClick(n, src)
     */
    private void addClickListener(WebView view) {
        view.loadUrl("javascript:(function(){"
                + "if(document.body){document.body.onclick=function(){window.toolbox.bodyClick();};}"
                + "var imgs=document.getElementsByTagName('img');"
                + "for(var i=0;i<imgs.length;i++){"
                + "(function(n){imgs[n].onclick=function(e){"
                + "e.stopPropagation();window.toolbox.ImageClick(n,this.src);};})(i);"
                + "}"
                + "})()");
    }
}
