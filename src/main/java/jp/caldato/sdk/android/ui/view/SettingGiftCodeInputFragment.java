package jp.caldato.sdk.android.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import analytics.AnalyticsTracker;
import app.customer.api.ServiceGateway;
import app.logging.screen.AnalyticsEventParams;
import app.viewmodel.GiftCodeViewModel;
import app.viewmodel.ScreenViewModelFactory2;
import jp.caldato.core.android.event.EventObserver;
import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingGiftCodeInputBinding;
import jp.caldato.sdk.android.model.ScreenName;
import jp.caldato.sdk.android.ui.view.dialog.APIExceptionDialog;
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment;
import jp.caldato.sdk.android.ui.view.widget.CommonToolbarDisplayable;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Settings: gift code input. The code typed in is redeemed when the button is pressed (the binding
 * starts it); known errors are shown under the input and the input gets the focus again, other API
 * errors go to the error dialog, and a redeemed code opens the "gift received" screen.
 * Its listeners and the loading dialog factory are the SettingGiftCode* classes
 * beside it.
 */
public final class SettingGiftCodeInputFragment extends Fragment implements CommonToolbarDisplayable {

    /** The gift codes' gateway kind (ServiceGateway.fetchByKey's gift code branch). */
    private static final int GIFT_CODE_GATEWAY = 9;

    private CaldaToFragmentSettingGiftCodeInputBinding binding;
    public GiftCodeViewModel viewModel;
    public final APIExceptionDialog dialogHelper = new APIExceptionDialog(this);
    private final Lazy<LoadingDialogFragment> loadingDialogFragment =
            LazyKt.lazy(SettingGiftCodeLoadingDialogFactory.INSTANCE);

    public static CaldaToFragmentSettingGiftCodeInputBinding bindingOf(SettingGiftCodeInputFragment fragment) {
        return fragment.binding;
    }

    public static LoadingDialogFragment loadingDialogOf(SettingGiftCodeInputFragment fragment) {
        return fragment.loadingDialogFragment.getValue();
    }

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
        return getString(R.string.coin_plus_gift_code_input_hint);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CaldaToFragmentSettingGiftCodeInputBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this, new ScreenViewModelFactory2(requireContext(),
                new ServiceGateway(GIFT_CODE_GATEWAY), (byte) 0)).get(GiftCodeViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setViewOnTouchListener(binding.getRoot());
        setupBindEvent();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        setUpToolbarParameter(getActivity(), getTitle(), null, null, R.string.coin_plus_common_toolbar_cross_circle_icon, null, false, null);
        AnalyticsTracker.instance.logEvent(new AnalyticsEventParams(ScreenName.GIFT_CODE_INPUT));
    }

    /** A tap outside the input takes the focus (and with it the keyboard) away from it. */
    private void setViewOnTouchListener(View root) {
        root.setFocusableInTouchMode(true);
        root.setOnTouchListener(new SettingGiftCodeFocusOnTouchListener(root));
    }

    @SuppressWarnings("unchecked")
    private void setupBindEvent() {
        binding.applyGiftCodeEditText.setOnFocusChangeListener(new SettingGiftCodeFocusChangeListener(this));
        viewModel.isLoading().observe(getViewLifecycleOwner(), new SettingGiftCodeLoadingObserver<Boolean>(this));
        viewModel.getErrorEvents().observe(getViewLifecycleOwner(), new EventObserver<>(new SettingGiftCodeErrorDialogAction(this)));
        viewModel.hasError.observe(getViewLifecycleOwner(), new SettingGiftCodeKeyboardObserver<Boolean>(this));
        viewModel.logEvent.observe(getViewLifecycleOwner(), SettingGiftCodeLogEventObserver.INSTANCE);
        viewModel.isSuccess().observe(getViewLifecycleOwner(), new SettingGiftCodeSuccessObserver<Boolean>(this));
    }
}
