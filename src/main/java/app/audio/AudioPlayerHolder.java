package app.audio;

/** Ends playback sessions (AudioReleaseAction kind 1): the session's player is released. */
public final class AudioPlayerHolder {

    public void releaseSession(PlaybackSession session) {
        session.player.release();
    }
}
