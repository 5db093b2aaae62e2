/*
 * A FrameLayout tile built on the app_icon_big_vertical layout, with its picture, icon and label
 * views kept in public fields. The views are filled either directly through the setters, or by
 * setIconResourceAndText. That method looks up the package name stored under a slot index in the
 * "launcher_config" preferences, then shows the app's label and icon, or an add-app placeholder
 * when nothing usable is stored.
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

public class CustomBigVertical extends FrameLayout {

    public ImageView imageView;
    public TextView textView;
    public ImageView icon;
    public Context mContext;
    public PackageManager pm;
    /**
     * Overwritten on each successful lookup and left as it was when the lookup throws.
     */
    public ApplicationInfo applicationInfo;
    public SharedPreferences sharedPreferences;
    public CustomBigVertical(Context context) {
        super(context);
        mContext=context;
    }

    public void setIconResource(int id) {
        icon.setImageResource(id);
    }

    // Shows the app whose package is stored under this slot, or the "add app" placeholder
    public void setIconResourceAndText(int index) {
        try {
            // The key is the index as text, e.g. index 0 reads "0"; an unset key yields an empty
            // package name.
            applicationInfo = pm.getApplicationInfo(sharedPreferences.getString(String.valueOf(index),""),PackageManager.GET_META_DATA);
            if (!(applicationInfo.packageName.equals(""))&&applicationInfo!=null&&applicationInfo.packageName!=null) {
                textView.setText(pm.getApplicationLabel(applicationInfo));
                icon.setImageDrawable(ImageUtils.resizeDrawable(pm.getApplicationIcon(applicationInfo), 100, 100));
            }else {
                textView.setText("添加应用");
                icon.setImageDrawable(ImageUtils.resizeDrawable(mContext.getResources().getDrawable(R.drawable.icon_settings_app_add), 100, 100));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Covers a stored package that is not installed; the same placeholder label and icon
            // as the else branch are shown.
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

    public CustomBigVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        // This is the only constructor that inflates the layout and sets pm and sharedPreferences,
        // so the setters work only on tiles built through it.
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.app_icon_big_vertical, this);
        pm = context.getPackageManager();
        sharedPreferences = context.getSharedPreferences("launcher_config",Context.MODE_PRIVATE);
        imageView = findViewById(R.id.big_vertical_image);
        icon = findViewById(R.id.big_vertical_icon);
        // The big_vertical ids must exist in app_icon_big_vertical, since they are searched only
        // in the layout just inflated.
        textView = findViewById(R.id.big_vertical_text);
    }

    public CustomBigVertical(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
