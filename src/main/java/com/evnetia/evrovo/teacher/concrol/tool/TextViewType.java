/*
 * Styles a TextView for a task status from Config_TaskStatu: setTextTye sets both text color and a
 * bordered background, setTextColor sets only the color. A status not matched by any case leaves
 * the view as it was.
 */
package com.evnetia.evrovo.teacher.concrol.tool;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.evnetia.evrovo.teacher.R;
import com.evnetia.evrovo.teacher.contast.Config_TaskStatu;

public class TextViewType {
    /**
     * INCOMPLETE and INVALID share the gray style, WAITING alone is red, CLOSEING and COMPLETE
     * share the blue style.
     */
    public static void setTextTye(Context ctx,TextView textView,int statu) {
        switch (statu) {
            case Config_TaskStatu.INCOMPLETE:
            case Config_TaskStatu.INVALID:
                textView.setTextColor(ContextCompat.getColor(ctx,R.color.gray_hint));
                textView.setBackgroundResource(R.drawable.lib_bg_gray_conner3_stoken);
                break;
            case Config_TaskStatu.WAITING:
                textView.setTextColor(ContextCompat.getColor(ctx,R.color.red_important));
                textView.setBackgroundResource(R.drawable.lib_bg_red_conner3_stoken);
                break;
            case Config_TaskStatu.CLOSEING:
            case Config_TaskStatu.COMPLETE:
                textView.setTextColor(ContextCompat.getColor(ctx,R.color.activity_head_bg));
                textView.setBackgroundResource(R.drawable.lib_bg_blue_conner3_stoken);
                break;
        }
    }
    /**
     * Unlike setTextTye, only WAITING is red here; CLOSEING and COMPLETE are gray like INCOMPLETE
     * and INVALID.
     */
    public static void setTextColor(Context ctx,TextView textView,int statu) {
        switch (statu) {
            case Config_TaskStatu.INCOMPLETE:
            case Config_TaskStatu.INVALID:
            case Config_TaskStatu.CLOSEING:
            case Config_TaskStatu.COMPLETE:
                textView.setTextColor(ContextCompat.getColor(ctx,R.color.gray_hint));
                break;
            case Config_TaskStatu.WAITING:
                textView.setTextColor(ContextCompat.getColor(ctx,R.color.red_important));
                break;
        }
    }
}
