/*
 * Lists episode titles, shortened by removing a keyword given at construction, and colours the one
 * chosen through setSelection.
 */
package com.briravia.vod.ui.detail;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.briravia.vod.R;
import com.briravia.vod.bean.JiBean;
import com.owen.a.a_2;
import com.owen.a.b_2;

public class DetailJiAdapter extends a_2<JiBean> {
    private int selectedPosition = -1;
    /**
     * Text cut out of every title, fixed for the adapter's lifetime.
     */
    private String keyword;

    public DetailJiAdapter(Context context, String keyword) {
        super(context);
        this.keyword = keyword;
    }

    public void setSelection(int position) {
        LogUtils.i("selection: " + position);

        selectedPosition = position;

        // Only the new position is stored, so every row is redrawn to clear the old highlight.
        notifyDataSetChanged();
    }

    @Override
    public void a(b_2 holder, JiBean data, int position) {
        TextView textView = (TextView) holder.a().a(R.id.item_text);
        String title = data.getTitle();
        // replace drops every occurrence, and trim clears the leftover spaces. For example, title
        // "Show 01" with keyword "Show" becomes " 01", then "01".
        if (title.contains(keyword)) {
            title = title.replace(keyword, "");
        }
        title = title.trim();
        textView.setText(title);

        if (position == selectedPosition) {
            textView.setTextColor(ContextCompat.getColor(a, R.color.text_selected));
        } else {
            textView.setTextColor(ContextCompat.getColor(a, R.color.white));
        }
    }

    @Override
    public int a(int position) {
        return R.layout.item_detail_tag;
    }
}
