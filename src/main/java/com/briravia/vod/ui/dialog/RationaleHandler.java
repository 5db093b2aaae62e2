package com.briravia.vod.ui.dialog;

import android.content.Context;

import com.yanzhenjie.permission.e_2;

import java.util.List;

public final class RationaleHandler implements com.yanzhenjie.permission.d_2<List<String>> {
    @Override
    public void a(Context context, List<String> permissions, e_2 executor) {
        // 直接继续申请权限
        executor.execute();
    }
}
