/*
 * Runtime permission helpers. Each method returns true only when every permission it checks is
 * already granted. Otherwise it starts the asynchronous system request and returns false at once,
 * and the answer arrives later in onRequestPermissionsResult, carrying the request code passed
 * here.
 */
package evrovo.evnetia.com.lib_vk.tools;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

//动态权限
public class Helper_Permission {

    /**
     * The request codes let onRequestPermissionsResult tell the requests apart. The combined
     * phone-and-storage request uses the literal 4 instead of one of these constants.
     */
    public static final int PERMISSION_QUEST_EXTERNAL_STORAGE = 1;
    public static final int PERMISSION_QUEST_CAMERA = 2;
    public static final int PERMISSION_QUEST_PHONT_STATE = 3;

    //申请读取手机状态权限
    public static boolean getPermissionPhoneMeil(Activity activity) {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE},
                    PERMISSION_QUEST_PHONT_STATE);
        } else {
            granted = true;
        }
        return granted;
    }

    /**
     * Both permissions must already be granted for true. If either is missing, both are requested
     * together, so a user who already granted one is asked about both again.
     */
    public static boolean getPermissionPhoneMeilAndSd(Activity activity) {
        boolean granted = false;
        boolean permissionphone;
        boolean permissionsd;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            permissionphone = true;
        } else {
            permissionphone = false;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            permissionsd = true;
        } else {
            permissionsd = false;
        }
        if (permissionphone && permissionsd) {
            granted = true;
        } else {
            ActivityCompat.requestPermissions(activity, new String[]
                    {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    4);
        }
        return granted;
    }

    //申请读写权限
    public static boolean getPermissionSdload(Activity activity) {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_QUEST_EXTERNAL_STORAGE);
        } else {
            granted = true;
        }
        return granted;
    }

    /**
     * 如果checkSelfPermission返回PackageManager.PERMISSION_GRANTED说明已经被赋予权限
     * requestPermissions是一个异步方法，结果在onRequestPermissionsResult中返回
     * permissions代表哪个权限，可以是多个，code是用来区分是哪种权限的数字
     */
    public static boolean getPermissionCamera(Activity activity) {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                    PERMISSION_QUEST_CAMERA);
        } else {
            granted = true;
        }
        return granted;
    }

    //fragment
    public static boolean getPermissionCamera(Fragment fragment) {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA},
                    PERMISSION_QUEST_CAMERA);
        } else {
            granted = true;
        }
        return granted;
    }
}
