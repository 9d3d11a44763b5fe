package com.evnetia.evrovo.teacher.concrol;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Keeps a static list of activities so they can all be finished together.
 */
public class ActivityController {

    private static ArrayList<Activity> activities=new ArrayList<>(0);

    public static void addActivity(Activity activity){
        activities.add(activity);
    }

    public static void removeActivity(Activity activity){
        activities.remove(activity);
    }

    /**
     * Finishes every registered activity that is not already finishing. Each entry leaves the list
     * when its activity is destroyed and calls removeActivity.
     */
    public static void cleanActivity(){
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

}
