/*
 * Plays short tones on the notification stream through one shared ToneGenerator, created on the
 * first getInstance call. If creating the generator fails, every later playSound call does
 * nothing.
 */
package com.kt360.safe.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Short feedback sounds: 1 is the "scan done" beep, other ids an acknowledgement tone.
 */
public class SoundManager {

    private static SoundManager instance;
    private ToneGenerator toneGenerator;

    private SoundManager(Context context) {
        try {
            // 80 is the volume on ToneGenerator's 0..100 scale.
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        } catch (Exception e) {
            toneGenerator = null;
        }
    }

    /**
     * Synchronized so that two threads calling it together cannot both build a generator.
     */
    public static synchronized SoundManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundManager(context.getApplicationContext());
        }
        return instance;
    }

    public void playSound(int id) {
        if (toneGenerator == null) return;
        try {
            // Each tone lasts 150 ms.
            toneGenerator.startTone(id == 1 ? ToneGenerator.TONE_PROP_BEEP : ToneGenerator.TONE_PROP_ACK, 150);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
