/*
 * Runs the entry-point web authentication. It installs an activity-scoped EntryPointAuthViewModel
 * as its base fragment's web-auth interface and forwards start, cancel and redirect callbacks to
 * it. It reacts to the status events the ViewModel publishes, passed through ReconnectAction to
 * EntryPointAuthStatusAction. That action launches the URL, exchanges the redirect for a token,
 * and maps the outcome to success, cancellation or error. Observers use the activity as lifecycle
 * owner, so onDestroyView removes them explicitly.
 */
package jp.caldato.sdk.android.ui.web;

import kotlin.jvm.internal.Reflection;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import jp.caldato.core.android.data.exception.ApiException;

import app.payment.ReconnectAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;

public final class EntryPointAuthFragment extends BaseWebAuthFragment {

    public final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(EntryPointAuthViewModel.class),
            new EntryPointAuthActivityStoreProducer(this),
            new EntryPointAuthActivityFactoryProducer(this)
    );

    public final EntryPointAuthViewModel getViewModel() {
        return (EntryPointAuthViewModel) viewModel.getValue();
    }

    /**
     * Observers are added on each onCreateView. Removing them in onDestroyView stops a recreated
     * view from adding duplicates to the activity-owned LiveData.
     */
    private final void observe() {
        this.getViewModel().getShouldShowLoadingView().observe(requireActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(@NotNull Boolean isShow) {
                EntryPointAuthFragment.this.showLoading(isShow.booleanValue());
            }
        });
        this.getViewModel().getStatusEvent().observe(requireActivity(),
                new ReconnectAction(new EntryPointAuthStatusAction(this)));
    }

    public static final void onAuthorizationComplete(EntryPointAuthFragment fragment, EntryPointAuthStatus.AuthCompleted event) {
        WebAuthResponse response;
        // Only REGISTRATION_SUCCESS and LOGIN_SUCCESS count as success. Any other result string is
        // reported to the ViewModel as a cancellation, and no response is delivered.
        switch (event.getResult()) {
            case "REGISTRATION_SUCCESS":
                response = WebAuthResponse.EntryPointAuthSuccess.CreateAccount.INSTANCE;
                break;
            case "LOGIN_SUCCESS":
                response = WebAuthResponse.EntryPointAuthSuccess.Login.INSTANCE;
                break;
            default:
                fragment.getViewModel().notifyAuthCancelled();
                return;
        }

        fragment.onResultSuccess(response);
    }

    @Override
    public void onAuthStart() {
        this.getViewModel().notifyAuthStarted();
    }

    @Override
    public void onAuthCancelled() {
        this.getViewModel().notifyAuthCancelled();
    }

    @Override
    public void onAuthRedirected(@NotNull Uri uri) {
        this.getViewModel().notifyAuthRedirected(uri);
    }

    @Override
    public void onNavigationResult(@Nullable ApiException result) {
        // A null result means navigation ended without an error, and nothing is done.
        if (result != null) {
            this.getViewModel().onAuthorizationFinished();
            this.onResultError(result);
        }

    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setting the interface before delegating rebinds it to the same activity-scoped ViewModel
        // on every view creation.
        this.setWebAuthInterface((WebAuthInterface)this.getViewModel());
        this.observe();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.getViewModel().getShouldShowLoadingView().removeObservers(requireActivity());
        this.getViewModel().getStatusEvent().removeObservers(requireActivity());
    }
}
