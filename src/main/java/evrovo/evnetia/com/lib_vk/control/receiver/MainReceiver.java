/*
 * Relays broadcast update requests to the one listener registered with setiMainReceiver. A
 * broadcast is forwarded only when its "type" extra equals TYPE_UPDATE (8000) and it carries a
 * non-null "activitystr" extra, which is passed to mainReceiverUpdate. Everything else is dropped,
 * and so is anything that arrives while no listener is set.
 */
package evrovo.evnetia.com.lib_vk.control.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 系统中主程序接收器接口
 */
public class MainReceiver extends BroadcastReceiver {

    public static final int TYPE_UPDATE= 8000;
    public static final  String ACTIVITY_MAIN = "com.evnetia.evrovo.teacher.MainActivity";
    public static final String ACTION ="evrovo.evnetia.com.lib_vk.control.receiver.MainReceiver";

    private IMainReceiver iMainReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {

        if(iMainReceiver != null){

            // The default of -1 means a broadcast without a type never matches.
            int type = intent.getIntExtra("type",-1);
            String activitystr = intent.getStringExtra("activitystr");
            if (activitystr != null && type == TYPE_UPDATE){
                iMainReceiver.mainReceiverUpdate(activitystr);
            }
        }

    }

    public void setiMainReceiver(IMainReceiver iMainReceiver) {
        this.iMainReceiver = iMainReceiver;
    }

    /**
     * 实现接口 里面添加后续方法内容
     */
    public interface IMainReceiver{

        void mainReceiverUpdate(String activitystr);
    }

}
