/*
 * Stores the signed-in user's data as string entries in one Android preference file named by
 * SHARE_NAME, opened through the xUtils application context on every call. Each getter returns ""
 * when its key is absent, and each setter writes a single key and commits at once. getUserInfo and
 * setUserInfo copy six profile fields between that file and a Data_UserInfoContent, one accessor
 * per field. The token, the local login name and the class-room list have their own accessors and
 * are outside that pair. cleanShar empties the token and those six profile fields.
 */
package com.evnetia.evrovo.teacher.concrol.sharepre;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evnetia.evrovo.teacher.model.user.Data_UserInfoContent;

import java.util.List;

import org.xutils.x;

import evrovo.evnetia.com.lib_vk.tools.Helper_Object;

/**
 * 保存用户数据
 */
public class SharePre_User {

    /**
     * Every accessor reopens this one file in MODE_PRIVATE, so all keys below live side by side in
     * it.
     */
    private static final String SHARE_NAME = "user_info";
    private static String TAG = "SharePre_User";

    /**
     * The string values of these constants are the stored keys, so renaming a value orphans
     * anything already saved under the old key.
     */
    private static final String authorization = "authorization";//token
    private static final String user_code = "user_code";
    private static final String local_login_name = "local_login_name";
    private static final String account_name = "account_name";
    private static final String class_rooms = "class_rooms";
    private static final String user_real_name = "user_real_name";
    private static final String discipline = "discipline";
    private static final String school_name = "school_name";
    private static final String user_image = "user_image";

    /**
     * Builds a fresh object from six separate reads; a field never saved comes back as "", not
     * null.
     */
    public static Data_UserInfoContent getUserInfo(){
        Data_UserInfoContent data = new Data_UserInfoContent();
        data.user_real_name =getUser_real_name();
        data.user_image =getUserImage();
        data.discipline =getDiscipline();
        data.school_name =getSchool_name();
        data.user_code =getUserCode();
        data.account_name =getAccountname();
        return data;
    }
    /**
     * Performs six independent commits in order, so a failure partway leaves earlier fields
     * written; data itself must not be null or the first access throws.
     */
    public static void setUserInfo(Data_UserInfoContent data) {
        setUser_real_name(data.user_real_name);
        setUserImage(data.user_image);
        setDiscipline(data.discipline);
        setSchool_name(data.school_name);
        setUserCode(data.user_code);
        setAccountname(data.account_name);
    }

    public static String getAuthorization() {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        // The "" default means an empty return stands for both "never set" and "cleared by
        // cleanShar".
        return sharedPreferences.getString(authorization, "");
    }

    public static void setAuthorization(String code) {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(authorization, code);
        // commit writes synchronously and its boolean result is ignored here, so a failed write
        // goes unreported.
        editor.commit();
    }

    /**
     * 用户代码
     * @return
     */
    public static String getUserCode() {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(user_code, "");
    }

    public static void setUserCode(String code) {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(user_code, code);
        editor.commit();
    }

    /**
     * 用户名
     * @return
     */
    public static String getAccountname() {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(account_name, "");
    }

    public static void setAccountname(String value) {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(account_name, value);
        editor.commit();
    }

    /**
     * 班级列表
     * @return
     */
    public static List getClass_rooms() {
        // Stays null if opening the file or converting the stored string throws, so callers must
        // handle a null list.
        List list=null;
        try {
            SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                    Context.MODE_PRIVATE);
            String string= sharedPreferences.getString(class_rooms, "");
            // The list is kept as one string entry, so setClass_rooms must write it in the form
            // Helper_Object.stringToList reads back.
            list= Helper_Object.stringToList(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void setClass_rooms(List list) {
        try {
            SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The whole list is converted and stored as a single string, replacing any earlier
            // list rather than merging with it.
            String s= Helper_Object.listToString(list);
            editor.putString(class_rooms, s);
            editor.commit();
            // Logs the full converted string at verbose level after each save.
            Log.v(TAG,s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 用户图像
     * @return
     */
    public static String getUserImage() {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(user_image, "");
    }

    public static void setUserImage(String value) {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(user_image, value);
        editor.commit();
    }

    /**
     * 院校名
     * @return
     */
    public static String getSchool_name() {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(school_name, "");
    }

    public static void setSchool_name(String value) {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(school_name, value);
        editor.commit();
    }
    /**
     * 真实姓名
     * @return
     */
    public static String getUser_real_name() {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(user_real_name, "");
    }

    public static void setUser_real_name(String value) {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(user_real_name, value);
        editor.commit();
    }
    /**
     * 学科
     * @return
     */
    public static String getDiscipline() {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(discipline, "");
    }

    public static void setDiscipline(String value) {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(discipline, value);
        editor.commit();
    }

    /**
     * 本地登录名
     * @return
     */
    public static String getLocal_login_name() {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        return sharedPreferences.getString(local_login_name, "");
    }

    public static void setLocal_login_name(String value) {
        SharedPreferences sharedPreferences = x.app().getSharedPreferences(SHARE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(local_login_name, value);
        editor.commit();
    }

    /**
     * Empties the token and the six profile fields; class_rooms and local_login_name keep their
     * stored values.
     */
    public static void cleanShar() {
        // The token is cleared first with its own commit, before the profile fields.
        setAuthorization("");
        // Reads the current profile only to get an object to blank; every field read here is then
        // overwritten with "".
        Data_UserInfoContent user = getUserInfo();
        user.account_name = "";
        user.user_code = "";
        user.discipline = "";
        user.school_name = "";
        user.user_real_name = "";
        user.user_image = "";
       setUserInfo(user);
    }
}
