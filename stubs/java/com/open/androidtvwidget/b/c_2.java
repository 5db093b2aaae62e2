// Stand-in for the TV widget library: settings of a MainUpView highlight.
package com.open.androidtvwidget.b;

import android.graphics.RectF;
import android.view.View;

import com.open.androidtvwidget.view.MainUpView;

public class c_2 extends d_2 {
    /** Set by MainUpView.setEffectBridge. */
    public MainUpView view;
    public d_2.b_2 listener;

    public void a(boolean hide) { view.setVisibility(hide ? View.INVISIBLE : View.VISIBLE); }

    /** Drawable drawn as the highlight. */
    public void b(int drawableId) { view.frame = view.getContext().getDrawable(drawableId); }

    /** Space between the focused view and the highlight drawable. */
    public void a(RectF padding) { view.pad.set(padding); }

    /** Move duration in ms. */
    public void c(int ms) { view.duration = ms; }

    /** Finishes a running move at once. */
    public void j() { view.anim.end(); }

    public void a(d_2.b_2 l) { listener = l; }
}
