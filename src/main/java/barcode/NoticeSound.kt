package barcode

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import app.camera.AudioCompletionListener
import app.camera.AudioReleaseAction
import app.camera.PlayerPreparedListener

/** The sound of the SDK's notice screens (payment complete, SSE notification banner). */
object NoticeSound {
    /**
     * Plays a raw sound resource once on the notification stream at the given volume. When it has
     * played, the stream's volume is set back and the audio focus given up.
     */
    @JvmStatic
    fun play(context: Context, soundResId: Int, volume: Int) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val focusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(attributes)
            .build()
        audioManager.requestAudioFocus(focusRequest)
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, volume, 0)
        val player = MediaPlayer()
        player.setAudioAttributes(attributes)
        context.resources.openRawResourceFd(soundResId).use {
            player.setDataSource(it.fileDescriptor, it.startOffset, it.length)
        }
        player.setOnPreparedListener(PlayerPreparedListener(player))
        player.setOnCompletionListener(
            AudioCompletionListener(player, audioManager, savedVolume, AudioReleaseAction(audioManager, focusRequest))
        )
        player.prepareAsync()
    }
}
