// Stand-in for the TV widget library: highlight move callbacks.
package com.open.androidtvwidget.b;

import android.animation.Animator;
import android.view.View;

public class d_2 {
    /** a: move started, b: move ended. */
    public interface b_2 {
        void a(d_2 effect, View view, Animator animator);

        void b(d_2 effect, View view, Animator animator);
    }
}
