// Stand-in for the software-decoder player engine (not served by any registry): it plays nothing.
package tv.danmaku.ijk.media.player;

import android.util.Log;

import java.io.IOException;

public class IjkMediaPlayer {
    public void setDataSource(String path) throws IOException {
        Log.w("IjkMediaPlayer", "stand-in engine, not playing " + path);
    }

    public void prepareAsync() {
        throw new IllegalStateException("软解引擎不可用（替身）");
    }

    public void release() {
    }
}
