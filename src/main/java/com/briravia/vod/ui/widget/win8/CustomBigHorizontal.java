/*
 * A FrameLayout tile that inflates the app_icon_big_horizon layout into itself and keeps its
 * picture, icon and label views in public fields. Callers either set the picture, icon and text
 * directly, or pass a slot index to setIconResourceAndText. That method reads a package name saved
 * under the index in the "launcher_config" preferences, then shows that app's label and icon, or
 * an add-app placeholder.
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

public class CustomBigHorizontal extends FrameLayout {

    public ImageView imageView;
    public TextView textView;
    public ImageView icon;
    public Context mContext;
    public PackageManager pm;
    /**
     * Holds the result of the last successful lookup; a failed lookup leaves the previous value in
     * place.
     */
    public ApplicationInfo applicationInfo;
    public SharedPreferences sharedPreferences;
    public CustomBigHorizontal(Context context) {
        super(context);
        mContext=context;
    }

    public void setIconResource(int id) {
        icon.setImageResource(id);
    }

    // Shows the app whose package is stored under this slot, or the "add app" placeholder
    public void setIconResourceAndText(int index) {
        try {
            // The index becomes the key as a decimal string, so slot 3 reads key "3"; with nothing
            // stored, the package name is empty.
            applicationInfo = pm.getApplicationInfo(sharedPreferences.getString(String.valueOf(index),""),PackageManager.GET_META_DATA);
            if (!(applicationInfo.packageName.equals(""))&&applicationInfo!=null&&applicationInfo.packageName!=null) {
                textView.setText(pm.getApplicationLabel(applicationInfo));
                icon.setImageDrawable(ImageUtils.resizeDrawable(pm.getApplicationIcon(applicationInfo), 100, 100));
            }else {
                textView.setText("添加应用");
                icon.setImageDrawable(ImageUtils.resizeDrawable(mContext.getResources().getDrawable(R.drawable.icon_settings_app_add), 100, 100));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Reached when no installed package has the stored name; the tile shows the same
            // placeholder as the else branch.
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

    public CustomBigHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        // Only this constructor inflates the layout and fetches the package manager and
        // preferences, so every setter depends on it having run.
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.app_icon_big_horizon, this);
        pm = context.getPackageManager();
        sharedPreferences = context.getSharedPreferences("launcher_config",Context.MODE_PRIVATE);
        imageView = findViewById(R.id.big_horizon_image);
        icon = findViewById(R.id.big_horizon_icon);
        textView = findViewById(R.id.big_horizon_text);
    }

    public CustomBigHorizontal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
