/*
 * Builds the completion screen and forwards the history and close taps to
 * GiftReceiveCompleteViewModel. The view model's toHistory and close LiveData are then turned into
 * GiftReceiveCompleteNextAction and GiftReceiveCompleteCloseAction calls. onCreateView must create
 * the view model before bindViewModel subscribes. onResume sets the toolbar, blocks the back key
 * and logs the screen each time the screen comes forward.
 */
package jp.caldato.sdk.android.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.logging.screen.AnalyticsEventParams;
import app.viewmodel.GiftReceiveCompleteViewModel;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.databinding.CaldaToFragmentGiftReceiveCompleteBinding;
import jp.caldato.sdk.android.model.ScreenName;
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable;
import kotlin.jvm.functions.Function1;

/**
 * Settings: the gift code was redeemed. "History" opens the transaction history, "close" ends the
 * settings screen; the back key does nothing here (the code cannot be redeemed twice). The
 * reactions are the bindViewModel / onResume classes beside it.
 */
public final class GiftReceiveCompleteFragment extends Fragment implements CommonToolbarDisplayable {

    private CaldaToFragmentGiftReceiveCompleteBinding binding;
    private GiftReceiveCompleteViewModel viewModel;

    @Override
    public int getToolbarId() {
        return R.id.setting_toolbar;
    }

    public AppCompatActivity getAppCompatActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
    }

    @Override
    public String getTitle() {
        return getString(R.string.coin_plus_gift_receive_complete_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CaldaToFragmentGiftReceiveCompleteBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Created before the click lambdas can run and before bindViewModel, which reads it.
        viewModel = new ViewModelProvider(this).get(GiftReceiveCompleteViewModel.class);
        binding.historyButton.setOnClickListener(v -> viewModel.onClickHistory());
        binding.closeButton.setOnClickListener(v -> viewModel.onClickClose());
        bindViewModel();
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    private void bindViewModel() {
        // Held as raw Function1, so the observers pass each emitted value through the Object
        // invoke, which unboxes it and calls the typed overload.
        Function1<Object, Object> toHistory = new GiftReceiveCompleteNextAction(this);
        Function1<Object, Object> close = new GiftReceiveCompleteCloseAction(this);
        // Both observers use the view lifecycle owner, so they stop with the view and are added
        // again on the next onCreateView.
        viewModel.getToHistory().observe(getViewLifecycleOwner(), toHistory::invoke);
        viewModel.getClose().observe(getViewLifecycleOwner(), close::invoke);
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpToolbarParameter(getActivity(), getTitle(), null, null, null, null, false, null);
        // An enabled callback tied to the view lifecycle takes the back press. Its body only
        // checks the receiver, so pressing back does nothing while the view lives.
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), true,
                GiftReceiveCompleteBackPressedCallback.INSTANCE);
        AnalyticsTracker.instance.logEvent(new AnalyticsEventParams(ScreenName.GIFT_RECEIVE_COMPLETE));
    }
}
