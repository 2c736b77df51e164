/*
 * Backs a terms-of-service web page. Each non-null URL the WebView asks about is published to
 * contentState as a pair of the URL string and whether a new ClientCallbackHolder allows it.
 * shouldOverrideUrl returns true on every path and never calls the parent. The other fields hold
 * the agreement flow's state: a loading string, an agreed flag that starts false, a boxed error,
 * and a boxed agreed event that starts false.
 */
package app.viewmodel;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import jp.caldato.core.android.data.network.TermsOfServiceType;

import app.callback.ClientCallbackHolder;
import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TermsOfServiceViewModel extends WebViewModel {
    public final ServiceGateway repository;

    public final TermsOfServiceType type;

    public final MutableLiveData<String> loadingState;

    public final MutableLiveData<ValueBox<Pair<String, Boolean>>> contentState;

    public final MutableLiveData<Boolean> isAgreedState;

    public final MutableLiveData<ValueBox<jp.caldato.core.android.data.exception.ApiException>> errorState;

    public final MutableLiveData<ValueBox<Boolean>> agreedState;


    @Override
    public boolean shouldOverrideUrl(Uri url) {
        if (url != null) {
            final String urlString = url.toString();
            if (urlString != null) {
                // setValue publishes synchronously, so this must run on the main thread; a null
                // url publishes nothing but still returns true.
                contentState.setValue(new ValueBox(new Pair(urlString, new ClientCallbackHolder((ClientCallbackHolder) null, 7).isAllowedUrl(urlString))));
            }
        }
        return true;
    }

    public TermsOfServiceViewModel(final ServiceGateway repository, final TermsOfServiceType type, final ClientCallbackHolder clientCallbackHolder) {
        super(null, new ClientCallbackHolder(clientCallbackHolder, 6), false, 5);
        // type must be non-null, and the check runs only after super has been called; repository
        // is not checked.
        Intrinsics.checkNotNullParameter((Object)type, "type");
        this.repository = repository;
        this.type = type;
        this.loadingState = new MutableLiveData();
        this.contentState = new MutableLiveData<>();
        this.isAgreedState = new MutableLiveData<Boolean>(false);
        this.errorState = new MutableLiveData();
        this.agreedState = new MutableLiveData<ValueBox<Boolean>>(new ValueBox(false));
    }
}
