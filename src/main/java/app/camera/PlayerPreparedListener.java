/*
 * Starts a MediaPlayer as soon as its asynchronous preparation finishes, using the player given at
 * construction rather than the callback argument.
 */
package app.camera;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;

    public PlayerPreparedListener(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.player.start();
    }
}
