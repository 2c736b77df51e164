/*
 * Holds the state of an in-app web view screen and decides where its URLs go. Most event sources
 * are a MutableLiveData holding a ValueBox, paired with a MediatorLiveData built by
 * ViewUtils.filter, and then re-exposed under the names the screens read. updateNavigationState
 * copies back, forward and URL state from a WebView. shouldOverrideUrl decides for each
 * navigation: it routes intent-scheme links to intentUrlState when interception is on and hands
 * everything else to handleUrl, which checks urlHistory prefixes and then the whitelist. openUrl
 * and setUrl apply the same check to a URL given by the screen.
 */
package app.viewmodel;

import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.logging.screen.AnalyticsParams;
import app.callback.ClientCallbackHolder;
import app.event.ValueBox;
import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

public class WebViewModel extends ViewModel {

    public final String receiveTitle;
    public final ClientCallbackHolder webViewWhitelist;
    public final boolean interceptIntentScheme; // intentスキームを傍受するか

    public final MutableLiveData<Object> errorUrlState;
    public final MediatorLiveData<Object> errorUrl;
    public final MutableLiveData<Object> overrideUrlState;
    public final MediatorLiveData<Object> overrideUrl;
    public final MutableLiveData<Object> canGoBackState;
    public final MediatorLiveData<Object> canGoBack;

    public final MutableLiveData<Object> canGoBackLive; // 戻る状態のLiveData

    public final MutableLiveData<Object> canGoForwardLive; // 進む状態のLiveData
    public final MutableLiveData<Object> urlLoadingState;
    public final MediatorLiveData<Object> urlLoading;

    public final MutableLiveData<Object> pageUrlState;
    public final MutableLiveData<Object> pageTitleState;

    public final MutableLiveData<Object> intentUrlState;
    public final MediatorLiveData<Object> intentUrl;

    public final int layoutId = 2131296256;

    public final String intentSchemeName = "intent";

    public String currentUrl = "";
    // 一致すれば常に上書き対象とするURLのリスト
    public final ArrayList<String> urlHistory = new ArrayList<>();

    // == コンストラクター
    public WebViewModel() {
        // Mask 7 replaces all three values: the title becomes empty, a new ClientCallbackHolder is
        // used, and intent interception is off.
        this(null, null, false, 7);
    }

    /**
     * Each bit of mask replaces one argument: bit 1 makes receiveTitle empty, bit 2 swaps
     * webViewWhitelist for a new ClientCallbackHolder, and bit 4 forces interceptIntentScheme to
     * false. For example, mask 6 keeps the given title, discards the given whitelist and turns
     * interception off. Any argument the mask does not replace must be non-null, or the checks
     * below throw.
     */
    public WebViewModel(String receiveTitle, ClientCallbackHolder webViewWhitelist,
                        boolean interceptIntentScheme, int mask) {
        super();
        if ((mask & 1) != 0) {
            receiveTitle = "";
        }

        if ((mask & 2) != 0) {
            webViewWhitelist = new ClientCallbackHolder((ClientCallbackHolder) null, 7);
        }
        Intrinsics.checkNotNullParameter(receiveTitle, "receiveTitle");
        Intrinsics.checkNotNullParameter(webViewWhitelist, "webViewWhitelist");
        boolean intercept = (mask & 4) != 0 ? false : interceptIntentScheme;

        this.receiveTitle = receiveTitle;
        this.webViewWhitelist = webViewWhitelist;
        this.interceptIntentScheme = intercept;
        // Each filtered LiveData is built right after its source, because ViewUtils.filter is
        // handed that source.
        this.errorUrlState = new MutableLiveData(new ValueBox(null));
        this.errorUrl = ViewUtils.filter(this.errorUrlState, NullCheckMapper.hasValueMapper);
        this.overrideUrlState = new MutableLiveData(new ValueBox(null));
        this.overrideUrl = ViewUtils.filter(this.overrideUrlState, NullCheckMapper.hasValueMapper2);
        this.canGoBackState = new MutableLiveData(new ValueBox(Boolean.FALSE));
        this.canGoBack = ViewUtils.filter(this.canGoBackState, NullCheckMapper.booleanValueMapper);
        // canGoBackLive and canGoForwardLive hold plain Booleans rather than a ValueBox, and no
        // filter is built over them.
        this.canGoBackLive = new MutableLiveData(Boolean.FALSE);
        // 進むボタンの状態を管理するLiveData (初期値: false)
        this.canGoForwardLive  = new MutableLiveData(Boolean.FALSE);
        this.urlLoadingState = new MutableLiveData(new ValueBox(false));
        this.urlLoading = ViewUtils.filter(this.urlLoadingState, ConditionPredicate.conditionTwentyNine);
        this.pageUrlState = new MutableLiveData();
        this.pageTitleState = new MutableLiveData("");
        this.intentUrlState = new MutableLiveData(new ValueBox(null));
        this.intentUrl = ViewUtils.filter(this.intentUrlState, NullCheckMapper.booleanValueMapper2);
        // The names the SDK web view screens and their binding read.
        this.goBackButtonEnabled = (LiveData) this.canGoBackLive;
        this.goForwardButtonEnabled = (LiveData) this.canGoForwardLive;
        // These names point at the filtered LiveData of differently named states: loadUrlEvent
        // follows errorUrlState, openExternalEvent follows overrideUrlState, networkErrorEvent
        // follows canGoBackState and closeEvent follows urlLoadingState. Code that posts to a
        // state must choose it by this pairing, not by its name.
        this.loadUrlEvent = (LiveData) this.errorUrl;
        this.openExternalEvent = (LiveData) this.overrideUrl;
        this.titleEvent = (LiveData) this.pageTitleState;
        this.networkErrorEvent = (LiveData) this.canGoBack;
        this.closeEvent = (LiveData) this.urlLoading;

    }

    /**
     * ユーザーエージェントの初期化を行う関数
     * カスタムタグをUser-Agentに付加します。
     * @param view 初期化対象のWebView
     */
    static public void appendUserAgent(WebView view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // 現在のUser-Agentを取得
        WebSettings settings = view.getSettings();
        // Both getSettings calls return the same view's settings; the agent is read through one
        // and written back through the other. Each call appends the tag again, so calling it twice
        // on one WebView turns "A" into "A - SGCAPP-Webview - SGCAPP-Webview".
        Intrinsics.checkNotNullExpressionValue(settings, "view.settings");
        WebSettings settings3 = view.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings3, "view.settings");
        String currentAgent = settings3.getUserAgentString();
        // カスタムUser-Agentを生成 (例: "<現在のUser-Agent> - SGCAPP-Webview")
        String customUserAgent = currentAgent + " - SGCAPP-Webview";
        // WebViewにカスタムUser-Agentを設定
        settings.setUserAgentString(customUserAgent);
    }

    // ====================================================================
    // 状態更新関数
    // ====================================================================
    // 戻る・進むの可否と現在のURLを更新
    public void updateNavigationState(WebView view) {
        // A null view is ignored. A null URL leaves pageUrlState at its last value while the back
        // and forward flags still update. The setValue calls require the main thread.
        if (view != null) {
            this.canGoBackLive.setValue(view.canGoBack());
            this.canGoForwardLive.setValue(view.canGoForward());
            String urlString = view.getUrl();
            if (urlString != null) {
                this.pageUrlState.setValue(new ValueBox(urlString));
            }
        }
    }

    /**
     * Returns true when the WebView must not load the URI itself. With interception on, a URI
     * whose scheme equals "intent" is posted whole to intentUrlState. Any other URI, and every URI
     * when interception is off, goes to handleUrl, where a null uri becomes a null string and so
     * gives false.
     */
    public boolean shouldOverrideUrl(Uri uri) {
        if (this.interceptIntentScheme
                &&  Intrinsics.areEqual((Object) (uri != null ? uri.getScheme() : null), (Object) this.intentSchemeName)) {
            String intentUriString = uri.toString();
            Intrinsics.checkNotNullExpressionValue(intentUriString, "uri.toString()");
            this.intentUrlState.setValue(new ValueBox(intentUriString));
            return true;
        } else {
            String uriString = uri != null ? uri.toString() : null;
            return this.handleUrl(uriString);
        }
    }

    /**
     * Finds the first urlHistory entry that url starts with. If there is none, or the match is an
     * empty entry (which every URL starts with), the whitelist decides, and an allowed URL returns
     * false so the WebView loads it. In every other case the URL is posted to overrideUrlState and
     * true is returned. For example, with history ["abc"], "abcd" is overridden even when it is
     * whitelisted, while "xyz" is overridden only if the whitelist rejects it.
     */
    public final boolean handleUrl(String url) {
        if (url != null) {
            Iterator<String> iterator = urlHistory.iterator();
            String item;
            do {
                if (!iterator.hasNext()) {
                    item = null;
                    break;
                }
                item = iterator.next();
            } while (!url.startsWith(item));

            if (item == null || item.length() == 0) {

                if (this.webViewWhitelist.isAllowedUrl(url)) {
                    return false; // ホワイトリストに含まれていればfalseを返す
                }
            }
            this.overrideUrlState.setValue(new ValueBox(url));
            return true; // 上書き対象としてtrueを返す
        }
        return false; // URLが存在しなければfalse
    }

    /**
     * A true result from handleUrl has already posted overrideUrlState, and urlLoadingState
     * follows here, so openExternalEvent fires and then closeEvent does. A false result posts the
     * URL to errorUrlState, which the screen reads as loadUrlEvent.
     */
    public final void openUrl(String urlString) {
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        if (handleUrl(urlString)) {
            this.urlLoadingState.setValue(new ValueBox(true));
        } else {
            this.errorUrlState.setValue(new ValueBox(urlString));
        }
    }

    // --- Names the SDK web view screens (WebViewFragment, WebTutorialFragment) and the web view
    // binding read. ---

    /** The typeface of the back and forward buttons. */
    public final int fontId = layoutId;
    public final LiveData<Boolean> goBackButtonEnabled;
    public final LiveData<Boolean> goForwardButtonEnabled;
    /** A URL to load in the WebView. */
    public final LiveData<ValueBox<String>> loadUrlEvent;
    /** A URL to open outside the SDK (browser or another app). */
    public final LiveData<ValueBox<String>> openExternalEvent;
    /** The loaded page's title. */
    public final LiveData<String> titleEvent;
    /** A page failed to load (MultiModeWebViewClient reports it in canGoBackState). */
    public final LiveData<ValueBox<Boolean>> networkErrorEvent;
    /** The network error dialog was closed. */
    public final MutableLiveData<ValueBox<Boolean>> networkErrorDialogState = new MutableLiveData<>();
    /** The screen's URL was handed outside (openUrl), so the web view closes. */
    public final LiveData<ValueBox<Boolean>> closeEvent;
    /** An analytics event a page URL stands for. */
    public final MutableLiveData<ValueBox<AnalyticsParams>> urlAnalyticsEvent = new MutableLiveData<>();

    /** Prepares the screen's WebView (the SDK's user agent tag). */
    public void attachWebView(WebView view) {
        appendUserAgent(view);
    }

    /** The screen's URL: loaded in the WebView, or opened outside when it must not stay there. */
    public void setUrl(String url) {
        // A null URL is skipped, so no event is posted.
        if (url != null) {
            openUrl(url);
        }
    }

    /** Builds the web view screen's model with its toolbar title. */
    public static final class Factory implements ViewModelProvider.Factory {
        private final String title;

        public Factory(String title, FlowState defaults) {
            this.title = title;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Mask 6 keeps the title, replaces the whitelist with a new ClientCallbackHolder and
            // turns intent interception off, so a null title fails WebViewModel's check when
            // create runs. modelClass is not checked, so a caller asking for another class gets a
            // ClassCastException on its side.
            return (T) new WebViewModel(title, null, false, 6);
        }
    }
}
