/*
 * Skips any explanation to the user and immediately resumes the pending permission request through
 * the executor.
 */
package com.briravia.vod.ui.dialog;

import android.content.Context;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

public final class RationaleHandler implements Rationale<List<String>> {
    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
        // 直接继续申请权限
        executor.execute();
    }
}
