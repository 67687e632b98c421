/*
 * Starts a system DownloadManager download and reports its end with a toast. downloadAPK builds
 * and enqueues the request, keeps the manager and the returned id in fields, and registers
 * receiver for the download-complete broadcast. The receiver calls checkStatus, which queries that
 * id and shows a toast on success or failure. checkStatus depends on downloadAPK having run first,
 * and a second downloadAPK call replaces the stored id, so only the latest download is checked.
 */
package com.video.edit.skt.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

public class DownloadUtils {
    private Context mContext;
    private DownloadManager downloadManager;
    private long downloadId;
    /**
     * The receiver ignores the intent and its extras and always re-queries the stored downloadId.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    public DownloadUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The context parameter is used only for the destination path; the system service and the
     * receiver registration use the constructor's mContext.
     */
    public void downloadAPK(Context context, String url, String title) {
        //创建下载任务
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);//漫游网络是否可以下载
        //设置通知栏标题
        request.setTitle("下载视频");
        request.setDescription("下载视频");
        request.setVisibleInDownloadsUi(true);
        // The destination directory is built differently from Android 10 on than below it. In
        // either case title becomes the file name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request.setDestinationInExternalFilesDir(context, "Media", title);
        } else {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, "Camera" + File.separator + title);
        }
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);//在通知栏中显示
        downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        //注册广播
        mContext.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 检查下载状态
     */
    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // An empty cursor, such as for a download already removed, shows nothing. Paused, pending
        // and running states are ignored, so only a final success or failure produces a toast.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                //下载暂停
                case DownloadManager.STATUS_PAUSED:
                    break;
                //下载延迟
                case DownloadManager.STATUS_PENDING:
                    break;
                //正在下载
                case DownloadManager.STATUS_RUNNING:
                    break;
                //下载完成
                case DownloadManager.STATUS_SUCCESSFUL:
                    Toast.makeText(mContext, "下载完成", Toast.LENGTH_SHORT).show();
                    mContext.unregisterReceiver(receiver);
                    break;
                //下载失败
                case DownloadManager.STATUS_FAILED:
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    mContext.unregisterReceiver(receiver);
                    break;
            }
        }
        c.close();
    }

    /**
     * 下载到本地后执行安装
     */
    private void installAPK() {
        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        if (uri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }
}
