/*
 * Tests voice search, where the speech recognizer is driven through Robolectric's
 * ShadowSpeechRecognizer and the backend's detectIntent reply decides what opens. The @Before
 * method grants the microphone permission and opens VoiceUiFragment inside ModalActivity, then
 * finds it as the first child fragment of the modal's first fragment. The say helpers tap a
 * microphone button, deliver a recognition result through the shadow, and follow the app until it
 * settles. loadedUrl then searches the resulting activity's view tree for a WebView and reads the
 * last URL it loaded. The assertions check the detectIntent request parameters and the URL built
 * from the reply.
 */
package net.velnebex.passport.android.view.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import net.velnebex.passport.android.AppDriver;
import net.velnebex.passport.android.AppTestRunner;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.favorite.Member;
import net.velnebex.passport.android.view.viewutil.VoiceUIView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** Voice search: the speech recognizer (Robolectric's stand-in) hands over what was said; the backend tells the intent. */
@RunWith(AppTestRunner.class)
public class VoiceUiFragmentTest {

    /**
     * The driver, the modal activity and its voice fragment are created again before each test, so
     * no state carries over between tests.
     */
    private AppDriver driver;
    private Activity voice;
    private VoiceUiFragment fragment;

    @Before
    public void openVoiceSearch() throws Exception {
        driver = new AppDriver();
        // Granted before the modal starts, so the permission is already held whenever the fragment
        // checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class);
        intent.putExtra("fragmentClass", VoiceUiFragment.class);
        voice = driver.run(intent, Duration.ofSeconds(1));
        // The modal activity's first fragment hosts the voice fragment as its first child; get(0)
        // throws if either list is empty.
        fragment = (VoiceUiFragment) ((FragmentActivity) voice).getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void spokenWordsGoToTheIntentInOneConversationAndItsParametersOpenTheResults() throws Exception {
        // The app sends what was heard and builds the results page from the intent's parameters: the keywords in the
        // path, a lower price without a price as empty, the upper price and the colour as query parameters.
        Activity page = say("navy shirt under 5000 yen");
        // The whole sentence is sent as heard; only the backend reply splits it into keyword,
        // price and colour.
        assertEquals("navy shirt under 5000 yen", driver.backend.last("/app/api/apl/v1/detectIntent").param("text"));
        assertEquals("http://127.0.0.1:18080/search?keyword=shirt&minPrice=&maxPrice=5000&colorList=navy", loadedUrl(page));

        // A follow-up is sent in the same conversation (session).
        String session = driver.backend.last("/app/api/apl/v1/detectIntent").param("sessionID");
        say("and towel");
        assertEquals(session, driver.backend.last("/app/api/apl/v1/detectIntent").param("sessionID"));
    }

    @Test
    public void goingBackShowsTheResetMessageAndOpensNothing() throws Exception {
        // follow returns the voice activity itself, so saying "back" opened no page on top of it.
        assertSame(voice, say("back"));
        assertEquals(voice.getString(R.string.voice_reset_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSearchTabsVoiceButtonSearchesBySpeech() throws Exception {
        // commit writes synchronously, so the voice preference is stored before the app starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("isVoiceUi", true).commit();
        MainActivity main = driver.startAsMember();
        main.bottomNav.setSelectedItemId(main.getTabDestination(MainActivityState.SEARCH));
        driver.follow(Duration.ofSeconds(2));
        ViewGroup button = main.findViewById(R.id.voice_ui_container);
        assertTrue(button.isShown());
        // The voice button is the first child of the container, cast to VoiceUIView so that say
        // can tap its microphone.
        Activity page = say((VoiceUIView) button.getChildAt(0), "towel");
        // The search tab's results URL has the signed-in member's barcode number appended after
        // the empty price fields.
        assertEquals("http://127.0.0.1:18080/search?keyword=towel&minPrice=&maxPrice=&barcodeNo=" + Member.BARCODE_NO, loadedUrl(page));
    }

    private Activity say(String words) throws Exception {
        // Without a view argument, the words go to the modal fragment's own voice view.
        return say(fragment.voiceView2, words);
    }

    /** Taps the microphone, lets the recognizer hear the words and returns the screen on top afterwards. */
    private Activity say(VoiceUIView voice, String words) throws Exception {
        voice.micButton.performClick();
        // The latest recognizer is the one created by the microphone tap just made.
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        // The ready callback comes before the results, in the order a real recognizer reports
        // them.
        shadowOf(recognizer).triggerOnReadyForSpeech(new Bundle());
        Bundle results = new Bundle();
        // The recognition key holds a list of candidate texts, and here it holds exactly one, the
        // spoken words.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(words)));
        shadowOf(recognizer).triggerOnResults(results);
        return driver.follow(Duration.ofSeconds(3));
    }

    private static String loadedUrl(Activity activity) {
        // Reads the last URL from the first WebView under the activity's decor view.
        return shadowOf(webView(activity.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /**
     * Searches depth-first in child order and returns the first WebView found, or null when the
     * tree holds none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
