package app.viewmodel;

import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.lifecycle.E_2;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import app.callback.ClientCallbackHolder;
import app.event.ValueBox;
import kotlin.jvm.internal.Intrinsics;

import static app.util.ViewUtils.filterLiveData;

public class WebViewModel extends ViewModel {

    public final String receiveTitle;
    public final ClientCallbackHolder webViewWhitelist;
    public final boolean interceptIntentScheme; // intentスキームを傍受するか

    public final F_2 errorUrlState;
    public final E_2 errorUrl;
    public final F_2 overrideUrlState;
    public final E_2 overrideUrl;
    public final F_2 canGoBackState;
    public final E_2 canGoBack;

    public final F_2 canGoBackLive; // 戻る状態のLiveData

    public final F_2 canGoForwardLive; // 進む状態のLiveData
    public final F_2 urlLoadingState;
    public final E_2 urlLoading;

    public final F_2 pageUrlState;
    public final F_2 pageTitleState;

    public final F_2 intentUrlState;
    public final E_2 intentUrl;

    public final int layoutId = 2131296256;

    public final String intentSchemeName = "intent";

    public String currentUrl = "";
    // 一致すれば常に上書き対象とするURLのリスト
    public final ArrayList<String> urlHistory = new ArrayList<>();

    // == コンストラクター
    public WebViewModel() {
        // Mask 7 sets bits 1, 2 and 4, so every argument is replaced: the title becomes empty, the
        // whitelist becomes a new ClientCallbackHolder, and interception is off.
        this(null, null, false, 7);
    }

    public WebViewModel(String receiveTitle, ClientCallbackHolder webViewWhitelist,
                        boolean interceptIntentScheme, int mask) {
        super();
        // A set mask bit overrides the passed value: bit 1 the title, bit 2 the whitelist and bit
        // 4 the intercept flag. For example, mask 4 keeps the given title and whitelist but always
        // turns interception off.
        if ((mask & 1) != 0) {
            receiveTitle = "";
        }

        if ((mask & 2) != 0) {
            webViewWhitelist = new ClientCallbackHolder((ClientCallbackHolder) null, 7);
        }
        Intrinsics.g(receiveTitle, "receiveTitle");
        Intrinsics.g(webViewWhitelist, "webViewWhitelist");
        boolean intercept = (mask & 4) != 0 ? false : interceptIntentScheme;

        this.receiveTitle = receiveTitle;
        this.webViewWhitelist = webViewWhitelist;
        this.interceptIntentScheme = intercept;
        this.errorUrlState = new F_2(new ValueBox(null));
        this.errorUrl = filterLiveData(this.errorUrlState, NullCheckMapper.hasValueMapper);
        this.overrideUrlState = new F_2(new ValueBox(null));
        this.overrideUrl = filterLiveData(this.overrideUrlState, NullCheckMapper.hasValueMapper2);
        this.canGoBackState = new F_2(new ValueBox(Boolean.FALSE));
        this.canGoBack = filterLiveData(this.canGoBackState, NullCheckMapper.booleanValueMapper);
        // These two hold plain Booleans rather than a ValueBox, and only updateNavigationState
        // writes them.
        this.canGoBackLive = new F_2(Boolean.FALSE);
        // 進むボタンの状態を管理するLiveData (初期値: false)
        this.canGoForwardLive  = new F_2(Boolean.FALSE);
        this.urlLoadingState = new F_2(new ValueBox(false));
        this.urlLoading = filterLiveData(this.urlLoadingState, ConditionPredicate.conditionTwentyNine);
        this.pageUrlState = new F_2();
        this.pageTitleState = new F_2("");
        this.intentUrlState = new F_2(new ValueBox(null));
        this.intentUrl = filterLiveData(this.intentUrlState, NullCheckMapper.booleanValueMapper2);

    }

    /**
     * ユーザーエージェントの初期化を行う関数
     * カスタムタグをUser-Agentに付加します。
     * @param view 初期化対象のWebView
     */
    static public void appendUserAgent(WebView view) {
        Intrinsics.g(view, "view");

        // 現在のUser-Agentを取得
        WebSettings settings = view.getSettings();
        Intrinsics.b(settings, "view.settings");
        WebSettings settings3 = view.getSettings();
        Intrinsics.b(settings3, "view.settings");
        // The suffix is appended to whatever agent the view has now, so calling this twice on one
        // view adds it twice.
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
        // A null view changes nothing. A null URL leaves the last page URL in place while the back
        // and forward flags still update.
        if (view != null) {
            this.canGoBackLive.l(view.canGoBack());
            this.canGoForwardLive.l(view.canGoForward());
            String urlString = view.getUrl();
            if (urlString != null) {
                this.pageUrlState.l(new ValueBox(urlString));
            }
        }
    }

    public boolean shouldOverrideUrl(Uri uri) {
        // With interception on, an intent-scheme URI is published to intentUrlState and reported
        // as handled. It never goes through handleUrl or the whitelist.
        if (this.interceptIntentScheme
                &&  Intrinsics.a((Object) (uri != null ? uri.getScheme() : null), (Object) this.intentSchemeName)) {
            String intentUriString = uri.toString();
            Intrinsics.b(intentUriString, "uri.toString()");
            this.intentUrlState.l(new ValueBox(intentUriString));
            return true;
        } else {
            // A null uri reaches handleUrl as null, which returns false.
            String uriString = uri != null ? uri.toString() : null;
            return this.handleUrl(uriString);
        }
    }

    /**
     * Publishes url to overrideUrlState and returns true, unless no history entry matches it and
     * the whitelist allows it. In that case it returns false and leaves state unchanged. With an
     * empty urlHistory, a whitelisted URL gives false and any other URL gives true.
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
            } while (!T5.o_2.B(url, item));

            // An empty history entry counts the same as no match.
            if (item == null || item.length() == 0) {

                if (this.webViewWhitelist.isAllowedUrl(url)) {
                    return false; // ホワイトリストに含まれていればfalseを返す
                }
            }
            this.overrideUrlState.l(new ValueBox(url));
            return true; // 上書き対象としてtrueを返す
        }
        return false; // URLが存在しなければfalse
    }

    public final void openUrl(String urlString) {
        Intrinsics.g(urlString, "urlString");
        // A URL that handleUrl declines, such as a whitelisted one, is published to errorUrlState
        // instead of setting urlLoadingState.
        if (handleUrl(urlString)) {
            this.urlLoadingState.l(new ValueBox(true));
        } else {
            this.errorUrlState.l(new ValueBox(urlString));
        }
    }
}
