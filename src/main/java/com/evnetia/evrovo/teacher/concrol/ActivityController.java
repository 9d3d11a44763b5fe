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

    /**
     * Finishes every registered activity that is not already finishing. Entries stay in the list
     * after this call.
     */
    public static void cleanActivity(){
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

}
