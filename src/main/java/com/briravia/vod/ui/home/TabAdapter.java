/*
 * Supplies the three home tabs (recommend, category, settings) as views. Names come from tabNames
 * and view ids from tabIds, matched by index, so both lists must keep the same length and order.
 * getView builds a tab only when convertView is null, and otherwise returns the given view as it
 * is, without setting its text or id again.
 */
package com.briravia.vod.ui.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briravia.vod.R;
import com.open.androidtvwidget.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter extends a_2 {

    private List<String> tabNames = new ArrayList<>();
    /**
     * Double-brace initialisation makes an anonymous ArrayList subclass; each id here is given to
     * the tab at the same index in tabNames.
     */
    private List<Integer> tabIds = new ArrayList<Integer>(){
        {add(R.id.id_tv_recommend); add(R.id.id_tv_mediaplayer); add(R.id.id_tv_setting);}
    };

    public TabAdapter() {
        tabNames.add("推荐");tabNames.add("分类");tabNames.add("设置");
    }

    /**
     * With hasFocus true the title turns white and bold and requests focus; getView always passes
     * false, so new tabs keep the layout's own text style.
     */
    private View createTabView(Context context, String text,boolean hasFocus) {
        View root = View.inflate(context, R.layout.tab_view_item, null);
        TextView tabTitleView = root.findViewById(R.id.tab_item_title);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 20 px gap on each side looks narrower on denser screens.
        params1.setMargins(20, 0, 20, 0);
        tabTitleView.setLayoutParams(params1);
        tabTitleView.setText(text);
        if(hasFocus){
            tabTitleView.setTextColor(context.getResources().getColor(android.R.color.white));
            tabTitleView.setTypeface(null, Typeface.BOLD);
            tabTitleView.requestFocus();
        }
        return root;
    }

    @Override
    public int getCount() {
        return tabNames.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String title = tabNames.get(position);
        if(convertView == null){
            convertView = createTabView(parent.getContext(),title,false);
            // Only a newly built view gets its id; a passed-in convertView keeps the id and title
            // it already had.
            convertView.setId(tabIds.get(position));
        }
        return convertView;
    }
}
