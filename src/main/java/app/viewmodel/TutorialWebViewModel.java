/*
 * Backs a tutorial web page and watches for the "tutorialClose" query parameter. Both navigation
 * updates and URL override checks post to isLoadingState whether that parameter name is present in
 * the URL. A navigation to about:blank instead flips closeState to a true box once and returns
 * false. shouldOverrideUrl runs the parent first and updates the flag only when the parent
 * returned false.
 */
package app.viewmodel;

import android.net.Uri;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Set;

import app.callback.ClientCallbackHolder;
import app.event.ValueBox;
import app.storage.SecurePreferences;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialWebViewModel extends WebViewModel {

    public final MutableLiveData<Boolean> isLoadingState = new MutableLiveData<Boolean>(false);

    public final MutableLiveData<ValueBox<Boolean>> closeState = new MutableLiveData<ValueBox<Boolean>>(new ValueBox(false));

    public final String blankUrl = "about:blank";

    public final String tutorialCloseParam = "tutorialClose";

    public final MutableLiveData<ValueBox<Boolean>> backState = new MutableLiveData<ValueBox<Boolean>>(new ValueBox(false));


    /**
     * @param view 現在のナビゲーションが関連する WebView。
     */
    @Override
    public void updateNavigationState(final WebView view) {
        // The parent runs first; after that, a null view or a WebView with no URL yet leaves the
        // flag unchanged.
        super.updateNavigationState(view);
        if (view != null) {
            final String url = view.getUrl();
            if (url != null) {
                final Uri uri = Uri.parse(url);
                updateTutorialFlag(uri);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrl(final Uri url) {
        // 親クラスの処理を実行
        final boolean handled = super.shouldOverrideUrl(url);

        final String urlString;
        if (url != null) {
            urlString = String.valueOf(url);
        } else {
            urlString = null;
        }

        // For about:blank the result is false even when the parent returned true, and the tutorial
        // flag is left as it was.
        final boolean isBlank = Intrinsics.areEqual(blankUrl, urlString);
        if (isBlank) {
            // 白紙ページになった場合
            final ValueBox<Boolean> valueBox = closeState.getValue();
            if (valueBox != null) {
                final boolean isClose = valueBox.getValue();
                if (!isClose) {
                    // Replaced only while the box holds false, so repeated blank loads emit the
                    // close event once.
                    closeState.setValue(new ValueBox(true));
                }
            }
            return false;
        }
        // 親クラスで処理されなかった場合のみフラグを更新する
        if (!handled) {
            updateTutorialFlag(url);
        }
        return handled;
    }

    public void updateTutorialFlag(final Uri url) {
        if (url != null && url.isHierarchical()) {
            final Set<String> queryParameterNames = url.getQueryParameterNames();
            isLoadingState.postValue(queryParameterNames != null && queryParameterNames.contains(tutorialCloseParam));
        }
    }

    public TutorialWebViewModel(final ClientCallbackHolder sdkClientInfoRepository) {
        // The holder gets two empty lists; a null sdkClientInfoRepository is rejected only after
        // super has received it.
        super(null, new ClientCallbackHolder(sdkClientInfoRepository, new ArrayList(), new ArrayList()), false, 5);
        Intrinsics.checkNotNullParameter((Object)sdkClientInfoRepository, "sdkClientInfoRepository");
    }
    public TutorialWebViewModel() {
        // The default builds a holder from a null SecurePreferences.
        this(new ClientCallbackHolder((SecurePreferences)null, 3));
    }

}
