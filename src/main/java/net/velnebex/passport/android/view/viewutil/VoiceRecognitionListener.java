/*
 * Bridges Android speech recognizer callbacks to a VoiceUIView. Readiness sets the view to
 * Listening, the start of speech starts its listening animations, and partial results appear in
 * its tips text. A final result switches the view to Loading, swaps the mic button and layers, and
 * sends the recognized text to the server. Any recognizer error, or a final result with no
 * entries, resets the view.
 */
package net.velnebex.passport.android.view.viewutil;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;

import app.callback2.MultiCallback;
import app.concurrent.NetUtilsKt;
import app.net2.RequestParams;
import app.passport.GiftRepository;
import net.velnebex.passport.android.R;
import request.RequestFactory;
import app.url.UrlBuilder;

import java.util.ArrayList;
import java.util.List;

public final class VoiceRecognitionListener implements RecognitionListener {
    public final VoiceUIView view;

    public VoiceRecognitionListener(VoiceUIView view) {
        this.view = view;
    }

    @Override
    public final void onBeginningOfSpeech() {
        NetUtilsKt.logCallerTrace();
        // The list field is cast to ArrayList of AnimatorSet, so it must hold only AnimatorSet
        // objects.
        for (AnimatorSet as : (ArrayList<AnimatorSet>) view.listeningAnimators) {
            as.start();
        }
    }

    @Override
    public final void onBufferReceived(byte[] bytes) {

    }

    @Override
    public final void onEndOfSpeech() {
        NetUtilsKt.logCallerTrace();
    }

    @Override
    public final void onError(int error) {
        NetUtilsKt.logCallerTrace();
        // No match and speech timeout only log an extra trace; they reset the view like any other
        // error.
        switch (error) {
            case SpeechRecognizer.ERROR_NO_MATCH:
                NetUtilsKt.logCallerTrace();
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                NetUtilsKt.logCallerTrace();
                break;
        }
        VoiceUIView.resetView(view);
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        ArrayList<String> list = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // Shows the last entry of the partial hypothesis list and assumes the bundle holds a
        // non-empty list under RESULTS_RECOGNITION.
        String result = list.get(list.size() - 1);
        view.tipsText.setText(result);
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        NetUtilsKt.logCallerTrace();
        view.state = VoiceUIState.Listening;
    }

    @Override
    public final void onResults(Bundle bundle) {
        List<String> results = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

        if (results.size() > 0) {
            NetUtilsKt.logCallerTrace();
            // Only the first entry is used, both for display and as the text sent.
            view.tipsText.setText(results.get(0));
            String text = results.get(0);
            NetUtilsKt.logCallerTrace();
            view.state = VoiceUIState.Loading;
            // Leaves the button on the background layer with no image, and shows the loading layer
            // in place of the listening layer while the request runs.
            view.micButton.setBackground(view.backgroundLayer);
            view.micButton.setImageResource(0);
            view.listeningLayer.setVisibility(View.INVISIBLE);
            view.loadingLayer.setVisibility(View.VISIBLE);
            MultiCallback callback = new MultiCallback(view, 29);
            GiftRepository voiceRequest = view.voiceRequest;
            Context context = voiceRequest.context;
            // Send the recognized text together with the session and language.
            RequestParams params = RequestFactory.createParams(context);
            // The session id comes from the repository's category field and is cast to String.
            params.put("sessionID", (String) voiceRequest.category);
            params.put("text", text);
            params.put("languageCode", context.getString(R.string.voice_language_code));
            voiceRequest.request(UrlBuilder.build(context.getString(R.string.url_domain), context.getString(R.string.path_detect_intent)), callback, params, true);
        } else {
            NetUtilsKt.logCallerTrace();
            VoiceUIView.resetView(view);
        }
    }

    @Override
    public final void onRmsChanged(float v) {

    }
}
