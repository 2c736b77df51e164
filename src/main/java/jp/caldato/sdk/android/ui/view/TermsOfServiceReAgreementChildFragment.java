/*
 * Shows a terms-of-service re-agreement page inside a parent fragment, either as scrollable text
 * or as HTML in a WebView, and tells the view model when the user has reached the bottom of the
 * content. newInstance stores a DTO in the arguments, and onCreate reads it back to build the view
 * model. onCreateView then inflates the binding and hands it that view model, and onViewCreated
 * wires the scroll detection, the close button and the observers. The observers show a loading
 * dialog and API error dialogs, load the HTML body, open links and notify the parent fragment once
 * agreement completes. These steps must run in that lifecycle order, because each one reads a
 * field set by the step before it.
 */
package jp.caldato.sdk.android.ui.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import app.concurrent.NetUtilsKt;
import app.ui2.FinishSdkBackCallback;

import app.viewmodel.TermsReAgreementViewModelFactory;
import jp.caldato.core.android.data.network.APIService;
import jp.caldato.core.android.event.EventObserver;
import jp.caldato.sdk.android.R;
import app.ui2.SdkFinisher;
import app.viewmodel.TermsReAgreementViewModel;
import jp.caldato.sdk.android.ui.web.WebViewClientWithState;
import jp.caldato.core.android.data.network.TermsOfServiceType;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import jp.caldato.core.android.data.exception.ApiException;
import jp.caldato.core.android.model.dto.TermsOfServiceReAgreementDto;
import jp.caldato.sdk.android.databinding.CaldaToFragmentTermsOfServiceReAgreementChildBinding;
import jp.caldato.sdk.android.model.dto.WebViewActivityInput;
import jp.caldato.sdk.android.ui.WebViewActivity;
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog;
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment;
import jp.caldato.sdk.android.ui.view.widget.ScrollViewWithListener;
import jp.caldato.sdk.android.ui.view.widget.WhiteListLinkMovementMethod;

public final class TermsOfServiceReAgreementChildFragment extends Fragment implements SdkFinisher {
    /**
     * Created on first use through getLoadingDialogFragment, so every show, dismiss and isAdded
     * check refers to the same dialog instance.
     */
    public final Lazy loadingDialogFragmentLazy = kotlin.LazyKt.lazy(() -> new LoadingDialogFragment());
    /**
     * Set in onCreateView, then read in onViewCreated and inside the observers' callbacks.
     */
    public CaldaToFragmentTermsOfServiceReAgreementChildBinding binding;
    /**
     * Assigned in onCreate from this fragment's own ViewModelStore, so onCreateView, which passes
     * it into the binding, depends on onCreate having run first.
     */
    public TermsReAgreementViewModel viewModel;
    /**
     * Built with this fragment when the field is initialised, and shown by the apiExceptionEvent
     * observer.
     */
    public final APIExceptionDialog apiExceptionDialog = new APIExceptionDialog((Fragment) this);
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the DTO under the "param" key that onCreate reads, and fragment arguments are
         * kept when the fragment is recreated.
         */
        public final TermsOfServiceReAgreementChildFragment newInstance(TermsOfServiceReAgreementDto termsOfServiceReAgreementDto) {
            TermsOfServiceReAgreementChildFragment termsOfServiceReAgreementChildFragment = new TermsOfServiceReAgreementChildFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("param", termsOfServiceReAgreementDto);
            termsOfServiceReAgreementChildFragment.setArguments(bundle);
            return termsOfServiceReAgreementChildFragment;
        }
    }

    private final LoadingDialogFragment getLoadingDialogFragment() {
        return (LoadingDialogFragment) loadingDialogFragmentLazy.getValue();
    }

    /**
     * Runs the optional action first, then passes the activity to launchSplash; a null action only
     * skips the first step.
     */
    public void finishSdk(Activity activity, Function0<Unit> action) {
        if (action != null) {
            action.invoke();
        }
        NetUtilsKt.launchSplash(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Parcelable parcelable;
        super.onCreate(savedInstanceState);
        Bundle it = getArguments();
        if (it != null) {
            // API 33 added the typed getParcelable overload. Older versions use the untyped call
            // plus an instanceof check, so a value of another type becomes null instead of failing
            // at the cast below.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = it.getParcelable("param", TermsOfServiceReAgreementDto.class);
            } else {
                Parcelable legacyParcelable = it.getParcelable("param");
                parcelable = legacyParcelable instanceof TermsOfServiceReAgreementDto ? legacyParcelable : null;
            }
        } else {
            parcelable = null;
        }
        TermsOfServiceReAgreementDto dto = (TermsOfServiceReAgreementDto) parcelable;
        // When the arguments are missing or hold no DTO, a prepaid terms DTO with three empty
        // strings is used so the view model can still be built.
        if (dto == null) {
            dto = new TermsOfServiceReAgreementDto(TermsOfServiceType.TERMS_OF_SERVICE_PREPAID, "", "", "");
        }
        // The factory gets the DTO, the default API service and this fragment. ViewModelProvider
        // returns a model already in the store, so the factory only builds one when none exists.
        ViewModel model = new ViewModelProvider(getViewModelStore(), new TermsReAgreementViewModelFactory(dto, APIService.Companion.default_(), this)).get(TermsReAgreementViewModel.class);
        this.viewModel = (TermsReAgreementViewModel) model;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CaldaToFragmentTermsOfServiceReAgreementChildBinding ownerBinding = this.binding;
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        ownerBinding.setLifecycleOwner(getViewLifecycleOwner());
        CaldaToFragmentTermsOfServiceReAgreementChildBinding closeBinding = this.binding;
        closeBinding.termsOfServiceReAgreementChildCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TermsOfServiceReAgreementChildFragment termsOfServiceReAgreementChildFragment = TermsOfServiceReAgreementChildFragment.this;
                // Goes through the Fragment overload, which hands off to NetUtilsKt.finishSdk with
                // no action.
                termsOfServiceReAgreementChildFragment.finishSdk((Fragment) termsOfServiceReAgreementChildFragment, null);
            }
        });
        TermsReAgreementViewModel modeViewModel = this.viewModel;
        // Chooses between the text layout and the HTML layout; only the chosen views get listeners
        // here, and the HTML observer below checks the mode again.
        if (modeViewModel.isTextMode()) {
            CaldaToFragmentTermsOfServiceReAgreementChildBinding textBinding = this.binding;
            final ScrollViewWithListener scrollView = textBinding.termsOfServiceReAgreementScrollView;
            scrollView.setOnScrollFinishedListener(new ScrollViewWithListener.OnScrollFinishedListener() {
                @Override
                public void onScrollFinished(View view) {
                    ScrollViewWithListener.OnScrollFinishedListener.super.onScrollFinished(view);
                    viewModel.onScrolledToBottom();
                }
            });
            // Fires after every layout pass and is never removed, so the fit check runs again
            // whenever the layout changes. For example, an 800 px scroll view whose last child
            // ends at 600 px satisfies 800 >= 600 and reports the bottom without any scrolling.
            scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    FrameLayout scroll = binding.termsOfServiceReAgreementScrollView;
                    // Skips passes made before the scroll view has been measured, while its height
                    // is still zero.
                    if (scrollView.getHeight() > 0) {
                        int height = scroll.getHeight();
                        View childAt = scroll.getChildAt(scroll.getChildCount() - 1);
                        // The whole text fits without scrolling, so it counts as read to the end.
                        if (height >= childAt.getBottom()) {
                            viewModel.onScrolledToBottom();
                        }
                    }
                }
            });
            textBinding.termsOfServiceReAgreementTextView.setMovementMethod(new WhiteListLinkMovementMethod());
        } else {
            CaldaToFragmentTermsOfServiceReAgreementChildBinding htmlBinding = this.binding;
            final WebView webView = htmlBinding.termsOfServiceReAgreementWebView;
            WebSettings settings = webView.getSettings();
            // Enables JavaScript and DOM storage for the loaded page, and turns off zoom. Wide
            // viewport with overview mode and an initial scale of 1 lets the page's layout width
            // decide how it is scaled on screen.
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setDomStorageEnabled(true);
            webView.setInitialScale(1);
            TermsReAgreementViewModel termsOfServiceReAgreementViewModel = this.viewModel;
            // The client is given the view model's state object, so page loading in the WebView is
            // reported through the view model.
            webView.setWebViewClient(new WebViewClientWithState(termsOfServiceReAgreementViewModel.state));
            final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public final void onScrollChanged() {
                    // canScrollVertically(1) is false once no further downward scroll is possible,
                    // which is also true for content shorter than the WebView.
                    if (!webView.canScrollVertically(1)) {
                        viewModel.onScrolledToBottom();
                    }
                }
            };
            // The fragment's view is usually already attached here, so no attach call would come.
            if (webView.isAttachedToWindow()) {
                webView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }
            // Adds the scroll listener each time the WebView is attached and removes it on detach,
            // so it is registered on the ViewTreeObserver of whichever window currently holds the
            // view.
            webView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                }
            });
        }
        final TermsReAgreementViewModel observedViewModel = this.viewModel;
        observedViewModel.loadingVisibility.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean shouldShow) {
                // A true value shows the dialog unless it is already added, so the same dialog is
                // never shown twice. A false value dismisses it allowing state loss, so a change
                // that arrives after the state is saved does not throw.
                if (shouldShow.booleanValue()) {
                    if (!getLoadingDialogFragment().isAdded()) {
                        LoadingDialogFragment loadingDialogFragment = getLoadingDialogFragment();
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        loadingDialogFragment.show(childFragmentManager, (String) null);
                    }
                    return;
                }
                getLoadingDialogFragment().dismissAllowingStateLoss();
            }
        });
        observedViewModel.apiExceptionEvent.observe(getViewLifecycleOwner(), new EventObserver<ApiException>(exception -> {
            // A null exception is ignored; otherwise the shared dialog displays it.
            if (exception != null) {
                apiExceptionDialog.show(exception);
            }
            return Unit.INSTANCE;
        }));
        observedViewModel.htmlContents.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String html) {
                // Only HTML mode loads the content, and an empty string is skipped. The body is
                // loaded as UTF-8 text/html with an empty base URL.
                if (!observedViewModel.isTextMode()) {
                    if (html.length() != 0) {
                        binding.termsOfServiceReAgreementWebView.loadDataWithBaseURL("", html, "text/html", "UTF-8", (String) null);
                    }
                }
            }
        });
        observedViewModel.agreeCompletedEvent.observe(getViewLifecycleOwner(), new EventObserver<Boolean>(agreed -> {
            // The boolean payload is not read. The event only calls onAgreeCompleted when the
            // parent is a TermsOfServiceReAgreementFragment; with any other parent, or none,
            // nothing happens.
            Fragment parentFragment = getParentFragment();
            TermsOfServiceReAgreementFragment parent = parentFragment instanceof TermsOfServiceReAgreementFragment
                    ? (TermsOfServiceReAgreementFragment) parentFragment : null;
            if (parent != null) {
                parent.onAgreeCompleted();
            }
            return Unit.INSTANCE;
        }));
        observedViewModel.openUrlEvent.observe(getViewLifecycleOwner(), new EventObserver<Pair<String, Boolean>>(pair -> {
            String url = pair.getFirst();
            // The second value tells whether the URL opens inside the SDK's web view or in an external app.
            if (pair.getSecond().booleanValue()) {
                // In-app case: starts WebViewActivity with an empty first field and the URL, then
                // applies the slide-from-right transition.
                WebViewActivity.Companion.start(getActivity(), new WebViewActivityInput("", url));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.coin_plus_slide_from_right, R.anim.coin_plus_slide_to_left);
                }
                Activity requiredActivity = requireActivity();
                requiredActivity.overridePendingTransition(R.anim.coin_plus_slide_from_right, R.anim.coin_plus_slide_to_left);
            } else {
                // External case: sends a VIEW intent for the parsed URL with the NEW_TASK flag.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    requireActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No installed app can open this link, so the tap is ignored.
                }
            }
            return Unit.INSTANCE;
        }));
    }

    @Override
    public void finishSdk(AppCompatActivity activity, Function0<Unit> action) {
        if (action != null) {
            action.invoke();
        }
        // Same steps as the Activity overload: the action runs first when it is not null, then
        // launchSplash.
        NetUtilsKt.launchSplash(activity);
    }

    @Override
    public void finishSdk(Fragment fragment, Function0<Unit> action) {
        // Unlike the activity overloads, this one hands both the fragment and the action entirely
        // to NetUtilsKt.finishSdk.
        NetUtilsKt.finishSdk(fragment, action);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        CaldaToFragmentTermsOfServiceReAgreementChildBinding inflated = CaldaToFragmentTermsOfServiceReAgreementChildBinding.inflate(inflater, container, false);
        this.binding = inflated;
        inflated.setViewModel(this.viewModel);
        // Passes a raw font resource id into the layout's fontId variable.
        inflated.setFontId(Integer.valueOf(R.raw.coin_plus_coin_regular));
        return inflated.getRoot();
    }

    public void setupBackPressedFinishSdkDispatcher(Fragment fragment, Function0<Unit> action) {
        // Registering with the fragment as lifecycle owner ties the callback to that fragment's
        // lifecycle. The last argument is 1 here and 0 in the activity overload.
        fragment.requireActivity().getOnBackPressedDispatcher().addCallback(fragment, new FinishSdkBackCallback(this, fragment, action, 1));
    }

    public void setupBackPressedFinishSdkDispatcher(AppCompatActivity activity, Function0<Unit> action) {
        // Registers the callback with the activity as lifecycle owner, so it follows the
        // activity's lifecycle rather than a fragment's.
        activity.getOnBackPressedDispatcher().addCallback(activity, new FinishSdkBackCallback(this, activity, action, 0));
    }
}
