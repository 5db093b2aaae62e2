// Stand-in for the TV focus-border library: frame that moves to and scales the focused view.
package com.owen.focus;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class b_2 extends View implements ViewTreeObserver.OnPreDrawListener {
    /** Gap around the view; frame drawable (null: white outline); move time in ms. */
    public final RectF pad = new RectF();
    public Drawable frame;
    public int duration = 200;
    public final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
    protected View target;
    private final RectF from = new RectF(), shown = new RectF(), now = new RectF(), tmp = new RectF();
    private final int[] p = new int[2], q = new int[2];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        float w = 3 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w);
        paint.setColor(Color.WHITE);
        pad.set(w / 2, w / 2, w / 2, w / 2);
        anim.addUpdateListener(a -> invalidate());
    }

    /** Covers the activity's content view. */
    public b_2(Activity activity) {
        this(activity, null);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(this, new ViewGroup.LayoutParams(-1, -1));
    }

    public void a(View view, d_2 options) {
        radius = options.radius;
        move(view, options.scaleX, options.scaleY);
    }

    /** Scales the old target back and the new one up; the frame slides over. */
    protected void move(View view, float scaleX, float scaleY) {
        if (target != null && target != view) target.animate().scaleX(1f).scaleY(1f).setDuration(duration);
        if (view != null) view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration);
        from.set(shown);
        target = view;
        anim.setDuration(duration);
        anim.start();
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : INVISIBLE);
        if (!visible) move(null, 1f, 1f);
    }

    private boolean rectOf(View v, RectF out) {
        if (!v.isAttachedToWindow()) return false;
        v.getLocationInWindow(p);
        getLocationInWindow(q);
        float l = p[0] - q[0], t = p[1] - q[1];
        out.set(l - pad.left, t - pad.top,
                l + v.getWidth() * v.getScaleX() + pad.right, t + v.getHeight() * v.getScaleY() + pad.bottom);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (target == null || !rectOf(target, now)) {
            shown.setEmpty();
            return;
        }
        float f = from.isEmpty() || !anim.isRunning() ? 1f : anim.getAnimatedFraction();
        shown.set(from.left + (now.left - from.left) * f, from.top + (now.top - from.top) * f,
                from.right + (now.right - from.right) * f, from.bottom + (now.bottom - from.bottom) * f);
        if (frame != null) {
            frame.setBounds((int) shown.left, (int) shown.top, (int) shown.right, (int) shown.bottom);
            frame.draw(canvas);
        } else {
            canvas.drawRoundRect(shown, radius, radius, paint);
        }
    }

    /** Redraws when the target moved (scrolling, scaling). */
    @Override
    public boolean onPreDraw() {
        if (target != null && rectOf(target, tmp) && !tmp.equals(now)) invalidate();
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    public static class d_2 {
        final float scaleX, scaleY, radius;

        private d_2(float scaleX, float scaleY, float radius) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.radius = radius;
        }

        public static d_2 a(float scaleX, float scaleY, float radius) { return new d_2(scaleX, scaleY, radius); }
    }
}
