package com.king.allarcade.fighter;

import android.content.Context;
import android.media.AudioManager;

public class CustomUtils {

    /**
     * Plays the system's click sound, so no sound file is needed.
     */
    public static void soundEffect(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
    }
}
