/*
 * Downloads the APK described by a VersionInfo into the update directory, shows its progress in a
 * notification and opens the system installer when it finishes. onStartCommand reads the intent
 * extras, posts the initial notification and starts a worker thread. The worker writes the file
 * and reports progress, completion or failure by sending message codes to a Handler, which redraws
 * the notification or starts the install. The progress field is shared: the worker writes it and
 * the handler reads it. START_REDELIVER_INTENT makes the system restart the service with the same
 * intent after it is killed, so the download begins again.
 */
package evrovo.evnetia.com.lib_vk.tools.updata;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import evrovo.evnetia.com.lib_vk.R;
import evrovo.evnetia.com.lib_vk.tools.Helper_SdCard;

public class UpdateService extends Service {
    /**
     * A single id, so every notify call replaces the same notification instead of adding new ones.
     */
    private static final int NOTIFICATION_ID = 101;
    /**
     * Message codes the download thread sends to handler: progress changed, download finished,
     * download failed.
     */
    private static final int UPDATANOTIFY = 1;
    private static final int INSTOREAPK = 2;
    private static final int FAILDUPDATE = 3;
    private String TAG = "UpdateService";
    private final String FILE_SAVEPATH = Helper_SdCard.getSdCardPath();
    private VersionInfo info = null;
    /**
     * Percentage written by the download thread and read by handler when it redraws the
     * notification.
     */
    private int progress = 0;
    private Notification notification = null;
    private NotificationManager manager = null;
    private String updatepath;
    private Handler handler;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The handler is created in onCreate, which runs before any onStartCommand, so it exists
        // before the download thread sends to it.
        initHandler();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        info = (VersionInfo) intent.getSerializableExtra("versioninfo");
        updatepath = intent.getStringExtra("updatepath");
        // The notification must exist before the download starts, because upDateNotify changes its
        // contentView.
        progressNotify();
        startDownLoad();
        //被系统杀掉后带着原来的intent重启，重新下载
        return START_REDELIVER_INTENT;
    }

    /**
     * 更新后台服务和主线程交互
     */
    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case UPDATANOTIFY:
                        upDateNotify(false, progress);
                        break;
                    case INSTOREAPK:
                        installApk();
                        break;
                    case FAILDUPDATE:
                        upDateNotify(true, progress);
                        break;
                }
            }
        };
    }


    /**显示系统通知栏进度条**/
    private void progressNotify() {
        RemoteViews rvMain = new RemoteViews(this.getPackageName(), R.layout.lib_layout_notification);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setContent(rvMain)
                .setSmallIcon(R.drawable.app)
                .setTicker("VK100升级");
        notification=builder.build();
        // Determinate bar with a maximum of 100, starting at 0.
        notification.contentView.setProgressBar(R.id.notification_progressbar, 100, 0, false);
        notification.contentView.setTextViewText(R.id.notification_tv, "VK100升级" + progress + "%");
        manager = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);
        manager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * 下载安装包
     **/
    private void startDownLoad() {
        new Thread(downApkRunnable).start();
    }

    /**
     * 更新系统通知栏
     **/
    private void upDateNotify(boolean failed, int porgress) {
        // On failure the bar keeps the last progress value and only the text changes to the
        // failure message.
        notification.contentView.setProgressBar(R.id.notification_progressbar, 100, porgress, false);
        if (failed) {
            notification.contentView.setTextViewText(R.id.notification_tv, "下载失败...");
        } else {
            notification.contentView.setTextViewText(R.id.notification_tv, "VK100升级" + porgress + "%");
        }
        manager.notify(NOTIFICATION_ID, notification);
    }

    /**下载线程**/
    private Runnable downApkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                URL url = new URL(info.downloadURL);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                int length = conn.getContentLength();
                InputStream is = conn.getInputStream();

                File file = new File(updatepath);
                if (!file.exists()) {
                    // Creates the update directory before the APK file is opened inside it.
                    file.mkdirs();
                }
                File ApkFile = resolveApkFile();
                FileOutputStream fos = new FileOutputStream(ApkFile);
                int count = 0;
                byte buf[] = new byte[4096];     //一次读4K

                // Throttles messages to one for each whole-percent increase. Example: progress 3
                // gives next 4; a read that lifts progress to 7 sends one message and sets next to
                // 8.
                int nextNotifyProgress = progress + 1;
                do {
                    int numRead = is.read(buf);
                    count += numRead;
                    // Example: length 2,000,000 and count 500,000 give (500000 / 2000000) * 100 =
                    // 25.
                    progress = (int) (((float) count / length) * 100);
                    //更新进度
                    if (progress >= nextNotifyProgress) {
                        handler.sendEmptyMessage(UPDATANOTIFY);
                        nextNotifyProgress = progress + 1;
                    }
                    // read returns -1 at end of stream, so the loop sends the install message and
                    // stops; only positive reads are written to the file.
                    if (numRead <= 0) {
                        //下载完成
                        handler.sendEmptyMessage(INSTOREAPK);
                        break;
                    }
                    fos.write(buf, 0, numRead);
                } while (nextNotifyProgress < 102);
                fos.close();
                is.close();
                conn.disconnect();


            } catch (Exception e) {
                e.printStackTrace();
                // The failure message leaves the bar at its last progress and shows the failure
                // text.
                handler.sendEmptyMessage(FAILDUPDATE);
            }
        }
    };

    /**安装包在更新目录下的位置**/
    private File resolveApkFile() throws IOException {
        // The server-supplied apkName must resolve to a file inside updatepath. Example:
        // updatepath "/sdcard/up" with apkName "../a.apk" gives the canonical path
        // "/sdcard/a.apk", which does not start with "/sdcard/up/", so an IOException is thrown.
        File apk = new File(updatepath + "/" + info.apkName);
        String base = new File(updatepath + "/").getCanonicalPath();
        // A trailing separator keeps a sibling folder such as "/sdcard/up2" from passing the
        // prefix check for "/sdcard/up".
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        if (!apk.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid apk name: " + info.apkName);
        }
        return apk;
    }

    /**下载完成安装APK**/
    private void installApk() {
        File apkfile;
        try {
            // Resolves the same file the download wrote; on an error, or when the file is missing,
            // no installer is started.
            apkfile = resolveApkFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed to start an activity from a Service context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.fromFile(new File(apkfile.getAbsolutePath())), "application/vnd.android.package-archive");
        startActivity(i);
        // The service stops itself only after handing the file to the installer.
        stopSelf();

    }

}
