/*
 * Keeps one boolean in a private SharedPreferences file to mark whether the app is starting for
 * the first time.
 */
package evrovo.evnetia.com.lib_vk.tools;

import android.content.Context;
import android.content.SharedPreferences;

//判断应用是否是第一次被调起
public class SharePre_FirstStartApp {

    private static final String sharename = "firststartapp";
    private static final String name = "isfirst";

    public static boolean getIsFirst(Context context) {

        SharedPreferences preferences =
                context.getSharedPreferences(sharename,
                        Context.MODE_PRIVATE);
        // An unset key defaults to true, so every launch counts as the first until
        // setIsFirst(false) is saved.
        return preferences.getBoolean(name, true);
    }

    public static void setIsFirst(Context context, boolean isFirst) {

        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;

        sharedPreferences = context.getSharedPreferences(sharename,
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putBoolean(name, isFirst);
        // commit writes to disk synchronously, on the calling thread, before returning.
        editor.commit();
    }


}
