package app.viewmodel;

import android.content.Context;
import android.media.AudioManager;

import app.storage.SecurePreferences;
import app.storage.StorageKey;
import jp.caldato.sdk.android.SGCApplication;

/**
 * The payment and charge notices' sound: tells at which volume to play it, or null when the user
 * turned payment sounds off in the sound settings (they are on until set).
 */
public final class PlaySoundVolumeService {
    public final Context context;

    public PlaySoundVolumeService() {
        this.context = SGCApplication.INSTANCE.getApplicationContext();
    }

    /**
     * The current media volume, or null while payment sounds are off or no context is set up.
     */
    public Integer soundVolume() {
        if (context == null || !new SecurePreferences().readBoolean(StorageKey.PAYMENT_SOUND_ON, true)) {
            return null;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : null;
    }
}
