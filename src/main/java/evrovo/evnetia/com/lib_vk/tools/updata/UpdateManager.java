/*
 * Checks a server for a newer app version and, when there is one, offers to download it in the
 * background. checkUpdate fetches and parses the version data on a worker thread, then moves to
 * the UI thread to compare the server's version code with the installed one. A higher server code
 * opens a confirmation dialog, whose confirm button hands the parsed info and save path to
 * UpdateService. The parsed result is kept in the info field, which the dialog and the service
 * start both read, so they only work after a check has filled it.
 */
package evrovo.evnetia.com.lib_vk.tools.updata;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import evrovo.evnetia.com.lib_vk.widget.dialog.VKNormalDialog;

/**
 * 检测版本更新,自动下载
 */
public class UpdateManager {
    private Activity mContext;
    private String packagename;
    private String checkurl;
    private String updatepath;
    private VersionInfo info = null;
    /**
     * Defaults to true; a caller wanting no "latest version" or "check failed" toasts must call
     * setShowToast(false) before checkUpdate.
     */
    private boolean showToast = true;
    private VKNormalDialog vkNormalDialog;

    /**
     * @param context    上下文
     * @param checkurl   请求地址
     * @param updatepath 更新包保存地址
     */
    public UpdateManager(Activity context, String checkurl, String updatepath) {
        this.mContext = context;
        this.checkurl = checkurl;
        this.updatepath = updatepath;
        // Captured once so the installed versionCode can be looked up later on the UI thread.
        packagename = context.getPackageName();
    }

    /**
     * 是否显示是否最新版
     * @param showToast
     */
    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    /**
     * 检查更新开始
     */
    public void checkUpdate() {
        new Thread() {
            @Override
            public void run() {
                // The network call runs off the UI thread, and the result is then handled through
                // runOnUiThread because Toasts and dialogs must be shown on the UI thread.
                info = getVersionInfoFromServer(checkurl);

                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (info != null) {
                            try {
                                // Example: installed versionCode 12 with server "13" opens the
                                // dialog, while server "12" shows only the toast. A non-numeric
                                // server code makes Integer.valueOf throw, and the catch then
                                // shows nothing.
                                PackageInfo pi = mContext.getPackageManager().getPackageInfo(packagename, 0);
                                int versionCode = pi.versionCode;
                                if (versionCode < Integer.valueOf(info.versionCode)) {//需要升级
                                    showUpdateDialog();
                                } else if (showToast) {
                                    Toast.makeText(mContext, "已是最新版本！", Toast.LENGTH_SHORT).show();

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A null info means the request or the XML parsing failed.
                            if (showToast) {
                                Toast.makeText(mContext, "检查更新失败", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                });

            }

        }.start();
    }

    /**
     * 获取服务器版本信息
     *
     * @param url 请求地址
     * @return
     */
    private VersionInfo getVersionInfoFromServer(String url) {
        VersionInfo info = null;
        try {
            URL mURL = new URL(url);
            HttpURLConnection mHttpURLConnection_Get = (HttpURLConnection) mURL.openConnection();
            // The 6000 ms timeout applies only to establishing the connection.
            mHttpURLConnection_Get.setConnectTimeout(6000);
            InputStream is = mHttpURLConnection_Get.getInputStream();
            info = XMLParserUtil.getUpdateInfo(is);
            is.close();
            mHttpURLConnection_Get.disconnect();

        } catch (Exception e) {
            // Any failure in URL parsing, connecting or XMLParserUtil ends here, and the method
            // returns null.
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 弹出更新提示框
     */
    private void showUpdateDialog() {

        vkNormalDialog = new VKNormalDialog(mContext);
        // The dialog body is the server's update log, taken from info, which checkUpdate has
        // already set.
        vkNormalDialog.content(info.upDateLog).title("更新提示").style(NormalDialog.STYLE_TWO).show();
        // The first listener only closes the dialog; the second closes it, tells the user the
        // download runs in the background and starts UpdateService.
        vkNormalDialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        vkNormalDialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        vkNormalDialog.dismiss();
                        Toast.makeText(mContext, "更新包后台下载中", Toast.LENGTH_SHORT).show();
                        toDownLoadService();

                    }
                }
        );
    }

    /**
     * 下载安装包开始
     */
    private void toDownLoadService() {
        Intent intent = new Intent(mContext, UpdateService.class);
        // The keys "versioninfo" and "updatepath" must match the ones UpdateService reads in
        // onStartCommand; VersionInfo travels as a Serializable extra.
        intent.putExtra("versioninfo", info);
        intent.putExtra("updatepath", updatepath);
        mContext.startService(intent);
    }

}
