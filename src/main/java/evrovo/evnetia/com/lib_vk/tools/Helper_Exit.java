/*
 * Requires two back presses within one second to finish the Activity: the first press shows a
 * toast and sets isExit, and a delayed message clears it after 1000 ms. A second press while the
 * flag is still set calls finish.
 */
package evrovo.evnetia.com.lib_vk.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class Helper_Exit {
    private boolean isExit = false;
    private Activity activity;

    public Helper_Exit(Activity activity) {
        this.activity = activity;
    }


    public void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // 利用handler延迟发送更改状态信息
            Handler_exit.sendEmptyMessageDelayed(1, 1000);
        } else {
            activity.finish();
        }
    }

    /**
     * The Handler is created in a field initializer, so it uses the Looper of the thread that
     * builds Helper_Exit. Message 1 only clears the flag, and its what is never read.
     */
    private Handler Handler_exit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
}
