package net.velnebex.passport.android.view.viewutil;

public abstract class SwitchMapHolder {
    // Maps WebAction constants to the case indexes of a switch on them
    public static final int[] $SwitchMap$web$WebAction = new int[app.voice.WebViewEvent.values().length];

    static {
        // A missing constant raises NoSuchFieldError, which is ignored, so its slot keeps the
        // value 0.
        try {
            $SwitchMap$web$WebAction[app.voice.WebViewEvent.WebView.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$web$WebAction[app.voice.WebViewEvent.Reset.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }

}
