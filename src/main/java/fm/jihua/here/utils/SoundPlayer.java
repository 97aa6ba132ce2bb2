/*
 * Wraps a five-stream SoundPool that plays short sounds by caller-chosen ids mapped to pool sample
 * ids. On API 21 and above the pool is built with media sonification attributes; otherwise the
 * legacy constructor is used. A shared loaded flag gates playback: each loadSound clears it and
 * SoundLoadListener sets it.
 */
package fm.jihua.here.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.HashMap;

public class SoundPlayer {
    private SoundPool soundPool;

    boolean loaded = false;

    private HashMap<Integer, Integer> soundIds = new HashMap<>();

    public SoundPlayer() {
        if (Build.VERSION.SDK_INT >= 21) {
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(
                    AudioAttributes.USAGE_MEDIA).setContentType(
                    AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
            soundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(
                    attributes).build();
        } else {
            soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        }
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
    }

    public void loadSound(Context context, int id, int resSoundId) {
        // The flag is cleared so play waits for a load to finish. Any completion sets it again,
        // not necessarily the one for this sample.
        loaded = false;
        int sound = soundPool.load(context, resSoundId, 1);
        soundIds.put(id, sound);
    }

    public void playSound(int id, boolean isSoundOn) {
        if (!loaded || !isSoundOn) {
            return;
        }
        // HashMap.get returns an Integer, so an id never passed to loadSound unboxes null and
        // throws.
        int sound = soundIds.get(id);
        // Plays at full volume on both channels with priority 1, no loop and normal rate.
        soundPool.play(sound, 1, 1, 1, 0, 1f);
    }

    public void release() {
        soundPool.release();
        // After release the pool is null, so any later load or play call throws.
        soundPool = null;
    }
}
