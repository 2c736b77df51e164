/*
 * Wraps one of two deferred cleanup steps as a no-argument Kotlin function: abandoning an audio
 * focus request, or releasing a playback session held by an audio player holder. The constructor
 * used fixes kind, and invoke casts target and argument back to the types that constructor stored.
 */
package app.camera;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

import app.audio.AudioPlayerHolder;
import app.audio.PlaybackSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AudioReleaseAction extends Lambda implements Function0 {
    // 0 abandons audio focus, 1 releases a playback session
    public final int kind;
    public final Object target;
    public final Object argument;

    public AudioReleaseAction(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        super(0);
        this.kind = 0;
        this.target = audioManager;
        this.argument = audioFocusRequest;
    }

    /**
     * The boolean parameter is not stored, so it has no effect on invoke.
     */
    public AudioReleaseAction(AudioPlayerHolder audioPlayerHolder, PlaybackSession playbackSession, boolean z) {
        super(0);
        this.kind = 1;
        this.target = audioPlayerHolder;
        this.argument = playbackSession;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0 takes the session path, so the casts hold only because the two
        // constructors set kind together with matching target and argument types.
        switch (this.kind) {
            case 0:
                ((AudioManager) this.target).abandonAudioFocusRequest((AudioFocusRequest) this.argument);
                return Unit.INSTANCE;
            default:
                PlaybackSession playbackSession = (PlaybackSession) this.argument;
                ((AudioPlayerHolder) this.target).releaseSession(playbackSession);
                return Unit.INSTANCE;
        }
    }
}
