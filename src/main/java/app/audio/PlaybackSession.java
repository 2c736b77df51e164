package app.audio;

import android.media.MediaPlayer;

/** One playback of a sound: the player that plays it. */
public final class PlaybackSession {
    public final MediaPlayer player;

    public PlaybackSession(MediaPlayer player) {
        this.player = player;
    }
}
