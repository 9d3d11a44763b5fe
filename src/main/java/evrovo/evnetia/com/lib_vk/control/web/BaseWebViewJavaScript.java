/*
 * Exposes two page-script callbacks through @JavascriptInterface for a WebView bridge, meant to be
 * extended by subclasses. bodyClick only logs. ImageClick logs and sets the static clickimage
 * flag, which every instance shares and nothing in this class clears.
 */
package evrovo.evnetia.com.lib_vk.control.web;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

/**
 * 继承类 重写方法用于拓展J-S交互
 */

public class BaseWebViewJavaScript {

    private Context context;
    public static boolean clickimage = false;

    public BaseWebViewJavaScript(Context context) {
        this.context = context;
    }

    /**
     * 页面主体点击
     */
    @JavascriptInterface
    public void bodyClick() {

        Log.v("BaseWebViewJavaScript","bodyClick");

    }

    /**
     *  点击图片处理
     * @param imageIndex
     * @param src
     */
    @JavascriptInterface
    public void ImageClick(int imageIndex,String src) {
        clickimage = true;
        Log.v("BaseWebViewJavaScript","ImageClick");
    }


}
