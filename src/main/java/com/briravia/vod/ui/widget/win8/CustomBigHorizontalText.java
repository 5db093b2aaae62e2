/*
 * A FrameLayout tile built on the app_icon_big_horizon_text layout, holding a picture, an icon and
 * a label in public fields. The text, icon and picture can be set directly. setIconResourceAndText
 * instead maps a slot index to a package name stored in the "launcher_config" preferences and
 * shows that app's label and icon. If the slot is empty or its app cannot be found, it shows an
 * add-app placeholder icon and label.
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

public class CustomBigHorizontalText extends FrameLayout {

    public ImageView imageView;
    public TextView textView;
    public ImageView icon;
    public Context mContext;
    public PackageManager pm;
    public ApplicationInfo applicationInfo;
    public SharedPreferences sharedPreferences;
    /**
     * Keeps the context but inflates nothing, so the view, package-manager and preference fields
     * remain unset.
     */
    public CustomBigHorizontalText(Context context) {
        super(context);
        mContext=context;
    }

    public void setIconResource(int id) {
        icon.setImageResource(id);
    }

    // Shows the app whose package is stored under this slot, or the "add app" placeholder
    public void setIconResourceAndText(int index) {
        try {
            // Slot 5, for example, reads preference key "5"; GET_META_DATA asks the lookup to fill
            // the app's meta-data as well.
            applicationInfo = pm.getApplicationInfo(sharedPreferences.getString(String.valueOf(index),""),PackageManager.GET_META_DATA);
            if (!(applicationInfo.packageName.equals(""))&&applicationInfo!=null&&applicationInfo.packageName!=null) {
                textView.setText(pm.getApplicationLabel(applicationInfo));
                // The app icon is passed through ImageUtils.resizeDrawable with 100 by 100, the
                // same size used for the placeholder.
                icon.setImageDrawable(ImageUtils.resizeDrawable(pm.getApplicationIcon(applicationInfo), 100, 100));
            }else {
                textView.setText("添加应用");
                icon.setImageDrawable(ImageUtils.resizeDrawable(mContext.getResources().getDrawable(R.drawable.icon_settings_app_add), 100, 100));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A stored name that no longer matches an installed package ends here and falls back
            // to the placeholder.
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

    public CustomBigHorizontalText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation attaches the layout's children to this tile, so the findViewById calls below
        // search that layout.
        inflater.inflate(R.layout.app_icon_big_horizon_text, this);
        pm = context.getPackageManager();
        sharedPreferences = context.getSharedPreferences("launcher_config",Context.MODE_PRIVATE);
        imageView = findViewById(R.id.big_horizon_image);
        icon = findViewById(R.id.big_horizon_icon);
        textView = findViewById(R.id.big_horizon_text);
    }

    public CustomBigHorizontalText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
