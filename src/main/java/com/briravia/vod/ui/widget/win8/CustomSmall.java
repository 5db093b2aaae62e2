/*
 * A FrameLayout tile based on the app_icon_small layout, holding a picture, an icon and a label in
 * public fields. Besides the direct setters, setIconResourceAndText takes a slot index and reads
 * the package name stored under it in the "launcher_config" preferences. It shows that app's name
 * and icon, or an add-app placeholder if the slot is empty or the package is missing.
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

public class CustomSmall extends FrameLayout {

    public ImageView imageView;
    public TextView textView;
    public ImageView icon;
    public Context mContext;
    public PackageManager pm;
    /**
     * Keeps only the most recent successful lookup; a lookup that throws does not change it.
     */
    public ApplicationInfo applicationInfo;
    public SharedPreferences sharedPreferences;
    public CustomSmall(Context context) {
        super(context);
        mContext=context;
    }

    public void setIconResource(int id) {
        icon.setImageResource(id);
    }

    // Shows the app whose package is stored under this slot, or the "add app" placeholder
    public void setIconResourceAndText(int index) {
        try {
            // The index is turned into a string key, so slot 4 reads "4"; the default for an unset
            // key is an empty package name.
            applicationInfo = pm.getApplicationInfo(sharedPreferences.getString(String.valueOf(index), ""), PackageManager.GET_META_DATA);
            if (!(applicationInfo.packageName.equals(""))&&applicationInfo!=null&&applicationInfo.packageName!=null) {
                textView.setText(pm.getApplicationLabel(applicationInfo));
                icon.setImageDrawable(ImageUtils.resizeDrawable(pm.getApplicationIcon(applicationInfo), 100, 100));
            }else {
                textView.setText("添加应用");
                icon.setImageDrawable(ImageUtils.resizeDrawable(mContext.getResources().getDrawable(R.drawable.icon_settings_app_add), 100, 100));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An uninstalled or unknown package lands here and shows the same placeholder as the
            // else branch.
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

    public CustomSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates app_icon_small and acquires the package manager and
        // preferences, which every setter relies on.
        mContext=context;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.app_icon_small, this);
        pm = context.getPackageManager();
        sharedPreferences = context.getSharedPreferences("launcher_config",Context.MODE_PRIVATE);
        imageView = findViewById(R.id.small_image);
        icon = findViewById(R.id.small_icon);
        // These small_ ids are looked up in the layout inflated just above.
        textView = findViewById(R.id.small_text);
    }

    public CustomSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
