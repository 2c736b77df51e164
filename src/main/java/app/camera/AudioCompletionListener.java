/*
 * Runs when a MediaPlayer finishes: it releases that player, sets audio stream 5 back to the
 * volume given at construction, and then runs the stored follow-up action.
 */
package app.camera;

import android.media.AudioManager;
import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

public final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioManager audioManager;
    public final Function0 onFinished;
    public final MediaPlayer player;
    public final int streamVolume;

    public AudioCompletionListener(MediaPlayer mediaPlayer, AudioManager audioManager, int i, AudioReleaseAction audioReleaseAction) {
        this.player = mediaPlayer;
        this.audioManager = audioManager;
        this.streamVolume = i;
        this.onFinished = audioReleaseAction;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.player.release();
        // Flag 0 sets the volume without showing volume UI or playing a sound. It runs after
        // release so the player is freed before the follow-up action runs.
        this.audioManager.setStreamVolume(5, this.streamVolume, 0);
        this.onFinished.invoke();
    }
}
