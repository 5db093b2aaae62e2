// Stand-in for the TV widget library: soft keyboard listener.
package com.open.androidtvwidget.keyboard;

/** a: a key was pressed; b: back; c: delete. SkbContainer reports every pressed key through a. */
public interface d_2 {
    void a(c_2 key);

    void b(c_2 key);

    void c(c_2 key);
}
