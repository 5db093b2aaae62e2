/*
 * A FrameLayout tile that inflates the app_icon_small_vertical layout and keeps its picture, icon
 * and label in public fields. The views can be filled through the direct setters. Alternatively,
 * setIconResourceAndText maps a slot index to a package name stored in the "launcher_config"
 * preferences and shows that app's label and icon. When the slot is empty or the app cannot be
 * found, it shows an add-app placeholder.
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

public class CustomSmallVertical extends FrameLayout {

    public ImageView imageView;
    public TextView textView;
    public ImageView icon;
    public Context mContext;
    public PackageManager pm;
    /**
     * Replaced on each successful lookup; when the lookup throws, the earlier value remains.
     */
    public ApplicationInfo applicationInfo;
    public SharedPreferences sharedPreferences;
    public CustomSmallVertical(Context context) {
        super(context);
        mContext=context;
    }

    public void setIconResource(int id) {
        icon.setImageResource(id);
    }

    // Shows the app whose package is stored under this slot, or the "add app" placeholder
    public void setIconResourceAndText(int index) {
        try {
            // The slot index is used as a string key, e.g. 6 reads "6"; nothing stored means an
            // empty package name.
            applicationInfo = pm.getApplicationInfo(sharedPreferences.getString(String.valueOf(index), ""), PackageManager.GET_META_DATA);
            if (!(applicationInfo.packageName.equals(""))&&applicationInfo!=null&&applicationInfo.packageName!=null) {
                textView.setText(pm.getApplicationLabel(applicationInfo));
                icon.setImageDrawable(ImageUtils.resizeDrawable(pm.getApplicationIcon(applicationInfo), 100, 100));
            }else {
                textView.setText("添加应用");
                icon.setImageDrawable(ImageUtils.resizeDrawable(mContext.getResources().getDrawable(R.drawable.icon_settings_app_add), 100, 100));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Reached for a stored package that is not installed; the placeholder is shown as in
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

    public CustomSmallVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        // Only this constructor inflates the layout and sets up the package manager and
        // preferences that the setters use.
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.app_icon_small_vertical, this);
        pm = context.getPackageManager();
        sharedPreferences = context.getSharedPreferences("launcher_config",Context.MODE_PRIVATE);
        // The big_vertical ids are searched inside app_icon_small_vertical, so that layout must
        // define them.
        imageView = findViewById(R.id.big_vertical_image);
        icon = findViewById(R.id.big_vertical_icon);
        textView = findViewById(R.id.big_vertical_text);
    }

    public CustomSmallVertical(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
