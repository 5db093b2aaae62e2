/*
 * A FrameLayout tile that inflates the live_weishi layout and keeps its picture, icon and label
 * views in public fields. The views are filled through the direct setters, or by
 * setIconResourceAndText. That method looks up the package name stored under a slot index in the
 * "launcher_config" preferences, then shows the app's label and icon, or an add-app placeholder.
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

public class LiveWeishi extends FrameLayout {

    public ImageView imageView;
    public TextView textView;
    public ImageView icon;
    public Context mContext;
    public PackageManager pm;
    public ApplicationInfo applicationInfo;
    public SharedPreferences sharedPreferences;
    /**
     * Keeps only the context; with no inflation the view and service fields stay unset.
     */
    public LiveWeishi(Context context) {
        super(context);
        mContext=context;
    }

    public void setIconResource(int id) {
        icon.setImageResource(id);
    }

    // Shows the app whose package is stored under this slot, or the "add app" placeholder
    public void setIconResourceAndText(int index) {
        try {
            // The slot index becomes a string key, e.g. 8 reads "8"; if nothing is stored, the
            // package name is empty.
            applicationInfo = pm.getApplicationInfo(sharedPreferences.getString(String.valueOf(index), ""), PackageManager.GET_META_DATA);
            if (!(applicationInfo.packageName.equals(""))&&applicationInfo!=null&&applicationInfo.packageName!=null) {
                textView.setText(pm.getApplicationLabel(applicationInfo));
                icon.setImageDrawable(ImageUtils.resizeDrawable(pm.getApplicationIcon(applicationInfo), 100, 100));
            }else {
                textView.setText("添加应用");
                icon.setImageDrawable(ImageUtils.resizeDrawable(mContext.getResources().getDrawable(R.drawable.icon_settings_app_add), 100, 100));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Covers a stored name that matches no installed package, showing the placeholder and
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

    public LiveWeishi(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        // This constructor alone inflates live_weishi and acquires pm and sharedPreferences, which
        // the setters need.
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_weishi, this);
        pm = context.getPackageManager();
        sharedPreferences = context.getSharedPreferences("launcher_config",Context.MODE_PRIVATE);
        // The small_ ids are looked up in the live_weishi layout inflated above.
        imageView = findViewById(R.id.small_image);
        icon = findViewById(R.id.small_icon);
        textView = findViewById(R.id.small_text);
    }

    public LiveWeishi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
