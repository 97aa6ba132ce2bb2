package fm.jihua.here.utils;

import android.media.SoundPool;

/**
 * Marks its SoundPlayer as loaded on every load completion the pool reports, whatever the sample
 * id or status.
 */
class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    final SoundPlayer player;

    SoundLoadListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int i, int i2) {
        player.loaded = true;
    }
}
