/*
 * Turns a deadline string into a Chinese label relative to the current time, both expected as
 * 19-character "yyyy-MM-dd hh:mm:ss" strings. It compares the deadline with midnight of the
 * current day and buckets the whole-day gap.
 */
package com.evnetia.evrovo.teacher.concrol.tool;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class TimeTool {
    public static String getDealTimeforVk(String timecurrent,String dealtime) {
        Log.v("当前时间：","getDealTimeforVk");
        String returntime="";
        Timber.i("当前时间："+timecurrent);
        Timber.i("截止时间："+dealtime);
        try {
            // An empty or null deadline returns "无限期" with no "截止日期：" prefix, and this check runs
            // before the current time is looked at.
            if (dealtime==null || dealtime.equals("")) {
                returntime="无限期";
                return returntime;
            } else if (timecurrent==null || timecurrent.equals("")) {
                // Cutting 8 characters from a 19-character value keeps the first 11, the date plus
                // its trailing space.
                returntime=dealtime.substring(0,dealtime.length()-8);
                return "截止日期："+returntime;
            } else {
                // Keeps the first 10 characters (the date) and appends midnight, so the gap is
                // measured from the start of today.
                timecurrent= timecurrent.substring(0,timecurrent.length()-9)+" 00:00:00";
                SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date date = simpleDateFormat.parse(dealtime);
                Date currentdate = simpleDateFormat.parse(timecurrent);
                long deadlineMillis = date.getTime();
                long currentMillis = currentdate.getTime();
                // Example: a deadline 1.5 days after today's midnight gives floor(1.5) = 1, the
                // "明天" bucket; a deadline later today gives 0.
                long day = (long) Math.floor((deadlineMillis - currentMillis) / (24d * 60 * 60 * 1000));
                Timber.i("天数："+day);
                //超过时间
                if (day<0) {
                    returntime=dealtime.substring(0,dealtime.length()-8);
                }
                //今天
                if (day>=0 && day<1) {
                    // Indexes 11 to 13 of a 19-character value are the hour digits, and 14 to 16
                    // the minutes.
                    String hour=dealtime.substring(11,dealtime.length()-6);
                    String minute=dealtime.substring(14,dealtime.length()-3);
                    returntime="今天 "+hour+":"+minute;
                }
                //明天
                if (day>=1 && day<2) {
                String hour=dealtime.substring(11,dealtime.length()-6);
                String minute=dealtime.substring(14,dealtime.length()-3);
                    returntime="明天"+hour+":"+minute;
                }
                //几天后
                if (day>=2 && day<7) {
                    // Only gaps of 2 to 6 whole days show a count, such as "3天后".
                    returntime=day+"天后";
                }
                //一周及以后显示日期
                if (day>=7) {
                    returntime=dealtime.substring(0,dealtime.length()-8);
                }
                return "截止日期："+returntime;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing or a substring call throws; the raw deadline is shown
        // unformatted.
        return "截止日期："+dealtime;
    }
}
