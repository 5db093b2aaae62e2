/*
 * Shows an APK's date, version and description, downloads the file into the app's download
 * directory, checks its MD5 against the server value, and launches the installer. When forceUpdate
 * is true the info passed to the constructor is used; otherwise it is fetched in onViewCreated
 * before bindViews fills the views and wires the buttons. Any dismissal that did not start an
 * install posts CancelUpdateEvent on EventBus.
 */
package com.briravia.vod.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.briravia.vod.R;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.briravia.vod.App;
import com.briravia.vod.anim.AppConfig;
import com.briravia.vod.event.CancelUpdateEvent;
import com.briravia.vod.ui.download.ApkDownloader;
import com.briravia.vod.ui.download.DownloadCallback;
import com.briravia.vod.http.HttpUtils;
import com.briravia.vod.http.api.UpdateApi;
import com.briravia.vod.http.bean.UpdateInfoBean;
import com.daimajia.numberprogressbar.NumberProgressBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

/**
 * apk安装
 */
public class InstallAppDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    private Button updateButton;
    private Button cancelButton;
    private NumberProgressBar progressBar;
    private TextView timeView, versionView, descriptionView;
    private UpdateInfoBean updateInfo;
    /**
     * Set in downloadAndInstall before chmodApk reads it.
     */
    private String apkPath = "";
    private UpdateApi updateApi = HttpUtils.getInstance().getRetrofit4NoFilter().create(UpdateApi.class);
    private String apkMd5;
    private View rootView;

    /**
     * Only selects the info source: true uses the constructor's updateInfo, false fetches it. The
     * no-arg constructor leaves it false.
     */
    private boolean forceUpdate = false;
    /**
     * Set just before installApp; onDismiss reads it to decide whether the update was declined.
     */
    private boolean installed = false;

    public InstallAppDialog() {
    }

    /**
     * These values are kept only in fields, not in fragment arguments. A dialog recreated by the
     * system through the no-arg constructor therefore fetches the info again.
     */
    public InstallAppDialog(UpdateInfoBean updateInfo, boolean forceUpdate) {
        this.updateInfo = updateInfo;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.dialog_install_app, container, false);
    }

    /**
     * bindKeyListener
     */
    private void bindKeyListener() {
        getDialog().setOnKeyListener(this);
    }

    /**
     * loadUpdateInfo
     */
    private void loadUpdateInfo() {
        // With forceUpdate true, updateInfo must be non-null, since bindViews reads it directly.
        if (forceUpdate) {
            bindViews();
        } else {
            // 请求后台下载服务器接口
            String realUrl = AppConfig.INSTANCE.getConfigValue("URL_DOWNLOAD_DSZB");
            LogUtils.i("realUrl=" + realUrl);
            // The fetch runs on the IO scheduler and results arrive on the main thread. On failure
            // the dialog is dismissed allowing state loss, and onDismiss then posts the cancel
            // event.
            updateApi.getUpdateInfo(realUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UpdateInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(UpdateInfoBean updateInfoBean) {
                            LogUtils.i("获取直播apk信息成功：" + updateInfoBean.toString());
                            updateInfo = updateInfoBean;
                            bindViews();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.e(e.toString());
                            ToastUtils.showShort("获取电视直播apk信息失败");
                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * bindViews
     */
    private void bindViews() {
        // Depends on rootView set in onViewCreated; it may run later from the fetch callback.
        updateButton = rootView.findViewById(R.id.update);
        cancelButton = rootView.findViewById(R.id.cancel);
        progressBar = rootView.findViewById(R.id.update_number_progress);

        timeView = rootView.findViewById(R.id.time);
        timeView.setText("更新时间：" + updateInfo.getDate());

        versionView = rootView.findViewById(R.id.version);
        versionView.setText("版本：" + updateInfo.getVersionName());

        descriptionView = rootView.findViewById(R.id.description);
        descriptionView.setText(updateInfo.getDescription());

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadAndInstall();
            }
        });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstallAppDialog.this.dismiss();
            }
        });

    }

    /**
     * 下载apk，并且安装
     */
    private void downloadAndInstall() {
        if (updateInfo != null) {
            // For version code 42 the name is "DSZB_42.apk". It is appended directly to
            // downloadDir, which must therefore end with a separator.
            String apkName = "DSZB_" + updateInfo.getVersionCode() + ".apk";
            final String path = App.AppSettings.getInstance().downloadDir + apkName;
            apkPath = path;
            apkMd5 = FileUtils.getFileMD5ToString(path);
            apkMd5 = apkMd5.toLowerCase();
            // 文件是否存在
            if (FileUtils.isFileExists(path)) {
                LogUtils.i("InstallAppDialog---apk已下载");
                if (TextUtils.equals(updateInfo.getMD5().toLowerCase(), apkMd5)) {
                    // 服务器的MD5与下载文件的MD5一致
                    chmodApk();
                    installed = true;
                    AppUtils.installApp(path);
                    dismiss();
                } else {
                    FileUtils.delete(path);
                    ToastUtils.showLong("下载文件出错，请重新下载");
                }
                return;
            }

            // Percent scale for the bar. Hiding the update button prevents a second download from
            // starting while one runs.
            progressBar.setMax(100);
            updateButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            LogUtils.i("InstallAppDialog---开始下载：" + apkName);
            // 下载APK
            ApkDownloader.getInstance().download(
                    updateInfo.getDownLoadURL(),
                    App.AppSettings.getInstance().downloadDir,
                    apkName,
                    new DownloadCallback<File>() {
                        @Override
                        public void onSuccess(final File result) {
                            LogUtils.i("InstallAppDialog---下载成功：path=" + result.getPath());
                            updateButton.setEnabled(true);
                            // The hash is recomputed from the finished file and compared without
                            // regard to case.
                            apkMd5 = FileUtils.getFileMD5ToString(result.getPath());
                            apkMd5 = apkMd5.toLowerCase();
                            LogUtils.i("InstallAppDialog---网络MD5:" + updateInfo.getMD5() + ", 已下载文件MD5:" + apkMd5);
                            if (TextUtils.equals(updateInfo.getMD5().toLowerCase(), apkMd5)) {
                                // 服务器的MD5与下载文件的MD5一致
                                chmodApk();
                                installed = true;
                                AppUtils.installApp(path);
                                InstallAppDialog.this.dismiss();
                            } else {
                                FileUtils.delete(path);
                                // Posting through the view runs these changes on the UI thread and
                                // restores the button so the user can retry.
                                progressBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setProgress(0);
                                        updateButton.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.GONE);
                                        ToastUtils.showLong("下载文件出错，请重新下载");
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(final Throwable t) {
                            LogUtils.e("InstallAppDialog---下载失败：" + t.toString());
                            // Deleting the partial file makes the next attempt download afresh
                            // instead of hashing a broken file.
                            FileUtils.delete(path);
                            progressBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setProgress(0);
                                    updateButton.setVisibility(View.VISIBLE);
                                    progressBar.setVisibility(View.GONE);
                                    ToastUtils.showLong("下载文件出错，请重新下载");
                                }
                            });
                        }

                        @Override
                        public void onProgress(final int progress, long total) {
                            // The bar's max is 100, so progress values are shown as percentages.
                            progressBar.post(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setProgress(progress);
                                }
                            });
                        }
                    });
        } else {
            ToastUtils.showShort("获取电视直播apk信息失败");
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 宽度为屏宽的一半，高度为屏高的80%
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // On a 1920x1080 screen this gives a 960x864 dialog.
        getDialog().getWindow().setLayout((int) (dm.widthPixels * .5), (int) (dm.heightPixels * 0.8));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored before loadUpdateInfo because bindViews needs it, possibly from the asynchronous
        // callback.
        rootView = view;
        loadUpdateInfo();
        bindKeyListener();
    }

    /**
     * SD卡不可用时修改apk文件的权限
     */
    private void chmodApk() {
        // Only when external storage is not enabled. Mode 644 gives the owner read and write
        // access and everyone else read access; a failure is just logged and installation still
        // proceeds.
        if (!SDCardUtils.isSDCardEnableByEnvironment()) {
            String[] command = {"chmod", "644", apkPath};
            try {
                // waitFor blocks the calling thread until chmod exits.
                Runtime.getRuntime().exec(command).waitFor();
                LogUtils.i("exec chmod success: " + apkPath);
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
                LogUtils.e("exec chmod fail");
            }
        }
    }

    /**
     * Adds this dialog with the given tag and commits the transaction.
     */
    public void showDialog(FragmentManager fm, String tag) {
        // Exceptions such as committing after state is saved are caught and logged, and the dialog
        // is simply not shown.
        try {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Closed without installing (cancel button or back): the update was declined.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This also fires when a failed info fetch dismisses the dialog.
        if (!installed) {
            EventBus.getDefault().post(new CancelUpdateEvent());
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves the key unconsumed, so default dialog handling still sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            dismiss();
        }
        return false;
    }
}
