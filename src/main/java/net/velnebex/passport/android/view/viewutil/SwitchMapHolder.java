package net.velnebex.passport.android.view.viewutil;

public abstract class SwitchMapHolder {
    // Maps WebViewEvent constants to the case indexes of a switch on them
    public static final int[] webViewEventCases = new int[app.voice.WebViewEvent.values().length];

    static {
        // A missing constant raises NoSuchFieldError, which is ignored, so its slot keeps the
        // value 0.
        try {
            webViewEventCases[app.voice.WebViewEvent.WebView.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            webViewEventCases[app.voice.WebViewEvent.Reset.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }

}
