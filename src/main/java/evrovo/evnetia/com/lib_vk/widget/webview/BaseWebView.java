/*
 * A WebView subclass that, once init is called with an activity, enables JavaScript, disables
 * caching, exposes a JavaScript bridge named "toolbox" and installs a custom page client. Its
 * touch handling always lets the WebView process each event first, then on moves decides whether
 * the parent may intercept the gesture, based on distance from the down point.
 */
package evrovo.evnetia.com.lib_vk.widget.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import evrovo.evnetia.com.lib_vk.control.web.BaseWebClient;
import evrovo.evnetia.com.lib_vk.control.web.BaseWebViewJavaScript;

public class BaseWebView extends WebView{

    private Context context;
    private String tag = "ReadPageWebView";

    public BaseWebView(Context context) {
        super(context);
        this.context = context;
    }
    public  BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Must be called after construction, because neither constructor applies these settings;
     * LOAD_NO_CACHE makes every load go to the network.
     */
    public void init(Activity activity)
    {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        addJavascriptInterface(new BaseWebViewJavaScript(activity),"toolbox");

        BaseWebClient client = new BaseWebClient(activity,BaseWebView.this);
        setWebViewClient(client);

    }

    /**
     * Coordinates of the latest ACTION_DOWN, used as the fixed reference for every following
     * ACTION_MOVE.
     */
    private float x = 0;
    private float y = 0;
    private final int MSG_ACTION_UP = 0;
    /**
     * When true, onTouchEvent returns the WebView's own result and skips the tracking below.
     */
    private boolean noOverwriterOntouch = false;

    private Handler localhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean re = false;
        if (noOverwriterOntouch) {
            re = super.onTouchEvent(event);
        } else {
            re = super.onTouchEvent(event);
            Log.v(tag, "onTouchEvent ret==========="+re);
            // Actions matching no case, such as secondary-pointer events, keep the WebView's
            // result.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    y = event.getY();
                    Log.v(tag, "ACTION_DOWN x="+x+"y="+y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentx = event.getX();
                    float currenty = event.getY();
                    Log.v(tag, "ACTION_MOVE x="+currentx+"y="+currenty);
                    // Keep the gesture for this view while the finger stays near the down point
                    if (Math.abs(currentx - x) < 5 && Math.abs(currenty - y) < 5) {
                        // Distance is measured from the down point, not the previous move: down at
                        // (100,100) then move to (103,98) gives 3 and 2, so the parent is barred
                        // and true returned; (106,100) gives 6, so the parent may intercept.
                        this.requestDisallowInterceptTouchEvent(true);
                        re = true;
                    } else {
                        this.requestDisallowInterceptTouchEvent(false);
                        re = false;
                    }
                    Log.v(tag, "ACTION_MOVE ret="+re);
                    break;
                case MotionEvent.ACTION_UP:
                    Log.v(tag, "ACTION_UP ret="+re);
                    if (re) {
                        // Posted only when the WebView consumed the up event.
                        localhandler.sendEmptyMessageDelayed(MSG_ACTION_UP, 100);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    Log.v(tag, "ACTION_CANCEL------");
                    break;
            }
        }
        return re;
    }


}
