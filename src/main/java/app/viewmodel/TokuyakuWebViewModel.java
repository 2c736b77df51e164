package app.viewmodel;

import android.content.Context;
import android.net.Uri;

import java.util.List;
import java.util.Set;

import androidx.lifecycle.MutableLiveData;

import app.callback.ClientCallbackHolder;
import app.customer.api.ServiceGateway;
import app.event.ValueBox;
import app.util.ViewUtils;
import collections.CollectionsKt;

import intrinsics.Intrinsics;

public final class TokuyakuWebViewModel extends WebViewModel {
    public final List termsPaths;
    public String currentUrl2;
    public final MutableLiveData backEnabled;
    public final MutableLiveData stopEnabled;
    public final MutableLiveData closeRequested;
    public final MutableLiveData errorState;
    public final MutableLiveData reloadEnabled;
    public final Context context;
    public final String completedParam;
    public final ServiceGateway repository;
    public final MutableLiveData loading;
    public final MutableLiveData forwardEnabled;
    public final MutableLiveData urlState;
    public final MutableLiveData titleState;
    public final MutableLiveData closeRequestedState;
    public final String blankUrl;

    /**
     * Returns true only for terms pages, which are routed to openUrlEvent. about:blank returns
     * false, and every other URI defers to WebViewModel.
     */
    @Override
    public final boolean shouldOverrideUrl(Uri uri) {
        String uriString;
        if (uri != null) uriString = uri.toString();
        else uriString = null;
        MutableLiveData liveData;
        Set<String> queryParameterNames;
        // Compares the whole URI string, so about:blank with anything appended is handled as an
        // ordinary URL.
        if (Intrinsics.areEqual(blankUrl, uriString)) {
            liveData = backEnabled;
            ValueBox box = (ValueBox) liveData.d();
            // Only flips false to true. A missing box or one already true is left alone, so there
            // is no repeated write.
            if (box != null && !(Boolean) box.value) {
                backEnabled.k(new ValueBox(true));
            }

        } else {
            boolean completed;
            // Null or opaque URIs such as mailto: skip both checks, because getPath and
            // getQueryParameterNames need a hierarchical URI.
            if (uri != null && uri.isHierarchical()) {
                boolean handled;
                // Only the path is compared, so a terms URL still matches when it carries a query
                // string.
                if (CollectionsKt.contains(termsPaths, uri.getPath())) {
                    liveData = openUrlEvent;
                    String uriText = uri.toString();
                    Intrinsics.checkExpressionValueIsNotNull(uriText, "uri.toString()");
                    liveData.l(new ValueBox(uriText));
                    handled = true;
                } else {
                    liveData = closeRequested;
                    queryParameterNames = uri.getQueryParameterNames();
                    // Only the parameter's presence counts, whatever its value: ?completed and
                    // ?completed=0 both set true.
                    if (queryParameterNames != null && queryParameterNames.contains(completedParam)) {
                        completed = true;
                    } else {
                        completed = false;
                    }

                    // Posted for every hierarchical non-terms URL, so a later page without the
                    // parameter sets closeRequested back to false.
                    liveData.l(completed);
                    handled = false;
                }

                if (handled) {
                    return true;
                }
            }

            return super.shouldOverrideUrl(uri);
        }
        return false;
    }

    public TokuyakuWebViewModel(Context context, ServiceGateway repository, ClientCallbackHolder webViewEvent) {
        super((String) null, new ClientCallbackHolder(webViewEvent, 6), false, 5);
        Intrinsics.checkParameterNotNull(context, "context");
        loading = new MutableLiveData(false);
        backEnabled = new MutableLiveData(new ValueBox(false));
        forwardEnabled = new MutableLiveData(new ValueBox(false));
        reloadEnabled = new MutableLiveData(new ValueBox(false));
        stopEnabled = new MutableLiveData(new ValueBox(false));
        errorState = new MutableLiveData();
        urlState = new MutableLiveData();
        titleState = new MutableLiveData();
        completedParam = "completed";
        blankUrl = "about:blank";
        closeRequested = new MutableLiveData(false);
        closeRequestedState = closeRequested;
        termsPaths = ViewUtils.listOf("/smp/contents/member/caldato_tokuyaku.html");
        this.context = context;
        this.repository = repository;
    }
}
