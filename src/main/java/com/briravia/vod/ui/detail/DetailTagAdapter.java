/*
 * Lists source names as tags, showing each through SourceNames, and colours the tag chosen through
 * setSelection.
 */
package com.briravia.vod.ui.detail;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.briravia.vod.R;
import com.briravia.vod.anim.SourceNames;
import com.owen.a.a_2;
import com.owen.a.b_2;

public class DetailTagAdapter extends a_2<String> {
    private int selectedPosition = -1;

    public DetailTagAdapter(Context context) {
        super(context);
    }

    public void setSelection(int position) {
        LogUtils.i("selection: " + position);

        // Setting the same position again still redraws the whole list.
        selectedPosition = position;

        notifyDataSetChanged();
    }

    @Override
    public int a(int position) {
        return R.layout.item_detail_tag;
    }

    @Override
    public void a(b_2 holder, String data, int position) {
        TextView textView = (TextView) holder.a().a(R.id.item_text);
        // -1 is the starting value, so until a selection is made every tag takes the white colour.
        if (position == selectedPosition) {
            textView.setTextColor(ContextCompat.getColor(a, R.color.text_selected));
        } else {
            textView.setTextColor(ContextCompat.getColor(a, R.color.white));
        }
        // The raw source string is passed through SourceNames.instance.toDisplayName, and its
        // result is what appears on screen.
        textView.setText(SourceNames.instance.toDisplayName(data));
    }
}
