// Stand-in for the TV widget library: D-pad soft keyboard read from XML.
package com.open.androidtvwidget.keyboard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** XML: {@code <keyboard><row><key code="29" label="a"/>...</row></keyboard>}; keys of a row share its width. */
public class SkbContainer extends View {
    private final List<List<c_2>> rows = new ArrayList<>();
    private int layoutId, duration;
    private c_2 selected;
    private d_2 listener;
    private boolean front, move;
    private final RectF pad = new RectF(), from = new RectF(), shown = new RectF();
    private final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SkbContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        anim.addUpdateListener(a -> invalidate());
    }

    public void setSkbLayout(int xmlId) {
        layoutId = xmlId;
        rows.clear();
        selected = null;
        try (XmlResourceParser p = getResources().getXml(xmlId)) {
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) continue;
                if ("row".equals(p.getName())) rows.add(new ArrayList<>());
                else if ("key".equals(p.getName()))
                    rows.get(rows.size() - 1).add(new c_2(Integer.parseInt(p.getAttributeValue(null, "code")),
                            p.getAttributeValue(null, "label"), rows.size() - 1));
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException(e);
        }
        place();
        invalidate();
    }

    public int getSkbLayoutId() { return layoutId; }

    public void setSelectSofkKeyFront(boolean front) { this.front = front; }

    public void setOnSoftKeyBoardListener(d_2 l) { listener = l; }

    public void setMoveSoftKey(boolean move) { this.move = move; }

    public void setSoftKeySelectPadding(RectF padding) { pad.set(padding); }

    public void setMoveDuration(int ms) { duration = ms; }

    public void a(c_2 key) {
        if (move && selected != null && key != null) {
            from.set(shown);
            anim.setDuration(duration);
            anim.start();
        }
        selected = key;
        invalidate();
    }

    public void a(int row, int col) { a(rows.get(row).get(col)); }

    public c_2 getSelectKey() { return selected; }

    /** Key down: D-pad moves the selection (false at an edge), CENTER / ENTER press the key. */
    public boolean a(int keyCode, KeyEvent event) {
        if (!isFocused() || selected == null) return false;
        int r = selected.row, c = rows.get(r).indexOf(selected);
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT: c--; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: c++; break;
            case KeyEvent.KEYCODE_DPAD_UP: r--; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: r++; break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                listener.a(selected);
                return true;
            default:
                return false;
        }
        if (r < 0 || r >= rows.size()) return false;
        List<c_2> row = rows.get(r);
        if (r != selected.row) c = (int) (selected.rect.centerX() * row.size() / getWidth());
        if (c < 0 || c >= row.size()) return false;
        a(row.get(c));
        return true;
    }

    /** Key up: consumes the release of a press. */
    public boolean b(int keyCode, KeyEvent event) {
        return isFocused() && selected != null
                && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER);
    }

    private void place() {
        float h = (float) getHeight() / rows.size(), gap = h * 0.06f;
        paint.setTextSize(h * 0.4f);
        for (int i = 0; i < rows.size(); i++) {
            List<c_2> row = rows.get(i);
            float w = (float) getWidth() / row.size();
            for (int j = 0; j < row.size(); j++)
                row.get(j).rect.set(j * w + gap, i * h + gap, (j + 1) * w - gap, (i + 1) * h - gap);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) { place(); }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!front) drawSelection(canvas);
        for (List<c_2> row : rows) {
            for (c_2 k : row) {
                paint.setColor(k == selected ? 0xFF2E7BD6 : 0xFF3A3A3A);
                canvas.drawRoundRect(k.rect, 6, 6, paint);
                paint.setColor(Color.WHITE);
                canvas.drawText(k.label, k.rect.centerX(), k.rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
        if (front) drawSelection(canvas);
    }

    /** The key grown by the padding; slides while a move runs. */
    private void drawSelection(Canvas canvas) {
        if (selected == null) return;
        RectF r = selected.rect;
        float f = anim.isRunning() ? anim.getAnimatedFraction() : 1f;
        shown.set(from.left + (r.left - pad.left - from.left) * f, from.top + (r.top - pad.top - from.top) * f,
                from.right + (r.right + pad.right - from.right) * f, from.bottom + (r.bottom + pad.bottom - from.bottom) * f);
        paint.setColor(front ? 0x802E7BD6 : 0x662E7BD6);
        canvas.drawRoundRect(shown, 6, 6, paint);
    }
}
