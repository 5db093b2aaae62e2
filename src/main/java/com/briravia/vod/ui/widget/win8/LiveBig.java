/*
 * A FrameLayout tile that inflates the live_big layout into itself and stores its picture, icon
 * and label views in public fields. Callers fill them through the direct setters, or call
 * setIconResourceAndText with a slot index. That method reads the package name saved under the
 * index in the "launcher_config" preferences, then shows the app's label and icon, or an add-app
 * placeholder.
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

public class LiveBig extends FrameLayout {

    public ImageView imageView;
    public TextView textView;
    public ImageView icon;
    public Context mContext;
    public PackageManager pm;
    /**
     * Holds the last successful lookup; a failed lookup leaves it unchanged.
     */
    public ApplicationInfo applicationInfo;
    public SharedPreferences sharedPreferences;
    public LiveBig(Context context) {
        super(context);
        mContext=context;
    }

    public void setIconResource(int id) {
        icon.setImageResource(id);
    }

    // Shows the app whose package is stored under this slot, or the "add app" placeholder
    public void setIconResourceAndText(int index) {
        try {
            // Index 7, for example, reads key "7"; a missing entry makes the lookup use an empty
            // package name.
            applicationInfo = pm.getApplicationInfo(sharedPreferences.getString(String.valueOf(index), ""), PackageManager.GET_META_DATA);
            if (!(applicationInfo.packageName.equals(""))&&applicationInfo!=null&&applicationInfo.packageName!=null) {
                textView.setText(pm.getApplicationLabel(applicationInfo));
                icon.setImageDrawable(ImageUtils.resizeDrawable(pm.getApplicationIcon(applicationInfo), 100, 100));
            }else {
                textView.setText("添加应用");
                icon.setImageDrawable(ImageUtils.resizeDrawable(mContext.getResources().getDrawable(R.drawable.icon_settings_app_add), 100, 100));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown or removed package ends here and falls back to the same placeholder as
            // the else branch.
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

    public LiveBig(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        // Only this constructor inflates live_big and fetches the package manager and preferences,
        // so every setter depends on it.
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_big, this);
        pm = context.getPackageManager();
        sharedPreferences = context.getSharedPreferences("launcher_config",Context.MODE_PRIVATE);
        // The big_horizon ids are searched in the live_big layout just inflated, so that layout
        // must contain them.
        imageView = findViewById(R.id.big_horizon_image);
        icon = findViewById(R.id.big_horizon_icon);
        textView = findViewById(R.id.big_horizon_text);
    }

    public LiveBig(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
