/*
 * The click passes three checks in order: the kind must be 7, the view must be Ready, and
 * RECORD_AUDIO must be granted. Only then does it start listening. The recognizer and its listener
 * are created on the first successful tap and stored on the view, so later taps reuse them.
 */
package callback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import net.velnebex.passport.android.view.viewutil.VoiceRecognitionListener;
import net.velnebex.passport.android.view.viewutil.VoiceUIState;
import net.velnebex.passport.android.view.viewutil.VoiceUIView;

/**
 * Click listener whose kind picks the action. Kind 7 is the voice UI's microphone button: while
 * the view is ready it starts listening (asking for the microphone permission first when it is
 * missing); the recognizer reports to a VoiceRecognitionListener.
 */
public final class VoiceButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public VoiceButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 7) {
            return;
        }
        VoiceUIView view = (VoiceUIView) target;
        // Taps in any state other than Ready are ignored, so a second session cannot start over
        // one already running.
        if (view.state != VoiceUIState.Ready) {
            return;
        }
        Context context = view.getContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // The permission result goes to the host activity under request code 0. This click
            // ends without listening, so the user has to tap again after granting.
            ActivityCompat.requestPermissions(view.hostActivity, new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        // A null check keeps it to one recognizer per view, with a single VoiceRecognitionListener
        // attached.
        if (view.speechRecognizer == null) {
            view.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context);
            view.speechRecognizer.setRecognitionListener(new VoiceRecognitionListener(view));
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Partial results ask the recognizer to report text while the user is still speaking.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        // The listening layer is made visible before listening starts.
        view.listeningLayer.setVisibility(View.VISIBLE);
        view.speechRecognizer.startListening(intent);
    }
}
