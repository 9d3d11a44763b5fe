package evrovo.evnetia.com.lib_vk.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.xutils.x;

/**
 * 手机相关工具
 */
public class Helper_Phone {

    /**
     * 网络是否连接
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) x.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 状态栏高度(px),取系统的 status_bar_height
     */
    public static int getStatHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * xml 中定义的尺寸,换算回 sp 数值(供 TextView.setTextSize 使用)
     */
    public static int getXmlDef(Context context, int dimenId) {
        float px = context.getResources().getDimension(dimenId);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + 0.5f);
    }
}
