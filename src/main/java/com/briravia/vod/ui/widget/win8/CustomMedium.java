/*
 * A FrameLayout tile using the app_icon_medium layout, exposing its picture, icon and label as
 * public fields. The picture, icon and text can be set directly, or setIconResourceAndText can
 * fill the icon and label from the app whose package name is stored under a slot index in the
 * "launcher_config" preferences. An empty slot or an app that cannot be found gets an add-app
 * placeholder instead.
 */
package com.briravia.vod.ui.widget.win8;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.briravia.vod.R;
import com.briravia.vod.anim.ImageUtils;

public class CustomMedium extends FrameLayout {

    public ImageView imageView;
    public TextView textView;
    public ImageView icon;
    public Context mContext;
    public PackageManager pm;
    public ApplicationInfo applicationInfo;
    public SharedPreferences sharedPreferences;
    /**
     * Stores the context only; no layout is inflated, so the view and service fields stay unset.
     */
    public CustomMedium(Context context) {
        super(context);
        mContext=context;
    }

    public void setIconResource(int id) {
        icon.setImageResource(id);
    }

    // Shows the app whose package is stored under this slot, or the "add app" placeholder
    public void setIconResourceAndText(int index) {
        try {
            // Slot 2 reads preference key "2"; with no entry the lookup runs on an empty package
            // name.
            applicationInfo = pm.getApplicationInfo(sharedPreferences.getString(String.valueOf(index),""),PackageManager.GET_META_DATA);
            if (!(applicationInfo.packageName.equals(""))&&applicationInfo!=null&&applicationInfo.packageName!=null) {
                textView.setText(pm.getApplicationLabel(applicationInfo));
                // Label and icon come from the package manager for the found app, with the icon
                // requested at 100 by 100.
                icon.setImageDrawable(ImageUtils.resizeDrawable(pm.getApplicationIcon(applicationInfo), 100, 100));
            }else {
                textView.setText("添加应用");
                icon.setImageDrawable(ImageUtils.resizeDrawable(mContext.getResources().getDrawable(R.drawable.icon_settings_app_add), 100, 100));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Handles a stored name with no installed package by showing the placeholder and
            // printing the stack trace.
            textView.setText("添加应用");
            icon.setImageDrawable(ImageUtils.resizeDrawable(mContext.getResources().getDrawable(R.drawable.icon_settings_app_add), 100, 100));
            e.printStackTrace();
        }
    }

    public void setImageResource(int id) {
        imageView.setImageResource(id);
    }

    public void setText(String txt) {
        textView.setText(txt);
    }

    public CustomMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating into this tile must come before the findViewById calls, which search the newly
        // attached children.
        inflater.inflate(R.layout.app_icon_medium, this);
        pm = context.getPackageManager();
        sharedPreferences = context.getSharedPreferences("launcher_config",Context.MODE_PRIVATE);
        imageView = findViewById(R.id.medium_image);
        icon = findViewById(R.id.medium_icon);
        textView = findViewById(R.id.medium_text);
    }

    public CustomMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
