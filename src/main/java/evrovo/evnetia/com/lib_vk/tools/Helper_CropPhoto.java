package evrovo.evnetia.com.lib_vk.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 调用系统裁剪图片
 */
public class Helper_CropPhoto {
    /**
     * 裁剪结果的请求码
     */
    private static final int REQUEST_CROP = 10001;

    /**
     * 把 uri 指向的图片裁成正方形,结果写入 outputUri,结果以 REQUEST_CROP 返回
     */
    public static void crop(Uri uri, Activity activity, Uri outputUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
