/*
 * Binds category names into a list and highlights one chosen row. setSelection records the chosen
 * position and notifies only the old and new rows. Binding then colours the row whose position
 * matches and resets every other row.
 */
package com.briravia.vod.ui.cate;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.briravia.vod.R;
import com.briravia.vod.http.bean.CateDetailsBean;
import com.owen.a.a_2;
import com.owen.a.b_2;

public class CateDetailsAdapter extends a_2<CateDetailsBean> {

    /**
     * -1 means nothing is chosen yet, so no bound position matches until setSelection runs.
     */
    private int selectedPosition = -1;
    private int previousPosition = -1;
    public CateDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public int a(int position) {
        return R.layout.item_cate_details;
    }

    public void setSelection(int newPosition) {
        selectedPosition = newPosition;

        // With no earlier selection, row 0 is notified in place of a previous row. For example,
        // setSelection(3) then setSelection(5) notifies rows 0 and 3, then rows 3 and 5.
        if (previousPosition == -1) {  //first run
            notifyItemChanged(0);
        } else {
            notifyItemChanged(previousPosition);
        }
        notifyItemChanged(newPosition);
        previousPosition = newPosition;
    }

    @Override
    public void a(b_2 holder, CateDetailsBean data, int position) {
        TextView textView = (TextView) holder.a().a(R.id.tv_name);

        // Both branches set colour and background, so a reused view never keeps another row's
        // highlight.
        if (selectedPosition == position) {
            textView.setTextColor(ContextCompat.getColor(a, R.color.white));
            textView.setBackgroundResource(R.drawable.bg_cate_selected);
        } else {
            textView.setTextColor(ContextCompat.getColor(a, R.color.text_normal));
            textView.setBackground(null);
        }

        textView.setText(data.getType_name());
    }
}
