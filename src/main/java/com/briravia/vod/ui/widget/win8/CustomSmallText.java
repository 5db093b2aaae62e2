/*
 * A FrameLayout tile on the app_icon_small_text layout, with its picture, icon and label views
 * held in public fields. The setters fill those views directly. setIconResourceAndText reads a
 * package name saved under a slot index in the "launcher_config" preferences and displays that
 * app's label and icon. It falls back to an add-app placeholder when no matching app is found.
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

public class CustomSmallText extends FrameLayout {

    public ImageView imageView;
    public TextView textView;
    public ImageView icon;
    public Context mContext;
    public PackageManager pm;
    public ApplicationInfo applicationInfo;
    public SharedPreferences sharedPreferences;
    /**
     * Only stores the context; without inflation the view and service fields remain unset.
     */
    public CustomSmallText(Context context) {
        super(context);
        mContext=context;
    }

    public void setIconResource(int id) {
        icon.setImageResource(id);
    }

    // Shows the app whose package is stored under this slot, or the "add app" placeholder
    public void setIconResourceAndText(int index) {
        try {
            // Slot 1 reads key "1" from the shared preferences; an unset key gives an empty name
            // to look up.
            applicationInfo = pm.getApplicationInfo(sharedPreferences.getString(String.valueOf(index), ""), PackageManager.GET_META_DATA);
            if (!(applicationInfo.packageName.equals(""))&&applicationInfo!=null&&applicationInfo.packageName!=null) {
                textView.setText(pm.getApplicationLabel(applicationInfo));
                // The installed app's icon goes through ImageUtils.resizeDrawable at 100 by 100.
                icon.setImageDrawable(ImageUtils.resizeDrawable(pm.getApplicationIcon(applicationInfo), 100, 100));
            }else {
                textView.setText("添加应用");
                icon.setImageDrawable(ImageUtils.resizeDrawable(mContext.getResources().getDrawable(R.drawable.icon_settings_app_add), 100, 100));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A name that matches no installed package ends here, giving the placeholder label and
            // icon.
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

    public CustomSmallText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This constructor alone inflates the layout and obtains pm and sharedPreferences, so the
        // setters depend on tiles built through it.
        inflater.inflate(R.layout.app_icon_small_text, this);
        pm = context.getPackageManager();
        sharedPreferences = context.getSharedPreferences("launcher_config",Context.MODE_PRIVATE);
        imageView = findViewById(R.id.small_image);
        icon = findViewById(R.id.small_icon);
        textView = findViewById(R.id.small_text);
    }

    public CustomSmallText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
