/*
 * Shows one of three tutorial pages, chosen by the "position" argument, as an image with a
 * message. Page 0 also shows campaign content: it shows or hides the image and a loading dialog
 * from view-model state, and it starts the campaign load once per view model. Every page registers
 * the campaign-open observer, and onResume logs a per-page screen event. Create it through
 * Companion.getInstance so that the position argument is set.
 */
package jp.caldato.sdk.android.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentViewModelLazyKt;

import androidx.lifecycle.Observer;

import androidx.core.os.BundleKt;

import jp.caldato.core.android.event.EventObserver;
import analytics.AnalyticsTracker;
import app.logging.screen.AnalyticsEventParams;
import app.viewmodel.BooleanStateViewModel;
import jp.caldato.sdk.android.R;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import jp.caldato.sdk.android.databinding.CaldaToFragmentTutorialBinding;
import jp.caldato.sdk.android.model.ScreenName;
import jp.caldato.sdk.android.ui.view.dialog.LoadingDialogFragment;

public final class TutorialFragment extends Fragment {

    public static final Companion Companion = new Companion();

    /**
     * Each pair holds a drawable and a message string, and the list is indexed by position, so
     * only positions 0 to 2 are valid here.
     */
    public static final List<Pair<Integer, Integer>> tutorialPages;

    static {
        Pair[] pages = new Pair[3];
        pages[0] = new Pair<>(
                R.drawable.coin_plus_tutorial_1,
                R.string.coin_plus_tutorial_page1_message
        );
        pages[1] = new Pair<>(
                R.drawable.coin_plus_tutorial_2,
                R.string.coin_plus_tutorial_page2_message
        );
        pages[2] = new Pair<>(
                R.drawable.coin_plus_tutorial_3,
                R.string.coin_plus_tutorial_page3_message
        );
        tutorialPages = java.util.Arrays.asList(pages);
    }

    /**
     * This is set in onCreateView, and the observer lambdas read it through this field.
     */
    public CaldaToFragmentTutorialBinding binding;
    /**
     * The view model is scoped to this fragment's own ViewModelStore, because FragmentProvider
     * hands this fragment to ViewModelStoreProvider.
     */
    public final Lazy viewModelLazy;
    /**
     * Keeping a single dialog instance per fragment lets the isAdded check below see whether it is
     * already showing.
     */
    public final Lazy loadingDialogFragmentLazy;

    public TutorialFragment() {
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(BooleanStateViewModel.class),
                new ViewModelStoreProvider(new FragmentProvider(this)),
                this::getDefaultViewModelCreationExtras,
                TutorialViewModelProvider.INSTANCE
        );
        loadingDialogFragmentLazy = kotlin.LazyKt.lazy(LoadingDialogProvider.INSTANCE);
    }

    public final BooleanStateViewModel getViewModel() {
        return (BooleanStateViewModel) viewModelLazy.getValue();
    }

    private LoadingDialogFragment getLoadingDialogFragment() {
        return (LoadingDialogFragment) loadingDialogFragmentLazy.getValue();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        CaldaToFragmentTutorialBinding binding =
                CaldaToFragmentTutorialBinding.inflate(inflater, container, false);
        binding.setViewModel(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding = binding;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without "position"
            // renders page 0.
            int position = arguments.getInt("position");
            if (position == 0) {
                // The image stays hidden until imageVisibility emits true.
                binding.tutorialImage.setVisibility(View.GONE);
                getViewModel().imageVisibility.observe(getViewLifecycleOwner(), (Observer<Boolean>) visible ->
                        this.binding.tutorialImage.setVisibility(visible ? View.VISIBLE : View.GONE)
                );
                getViewModel().loadingState.observe(getViewLifecycleOwner(), (Observer<Boolean>) loading -> {
                    if (loading) {
                        // The isAdded check stops a repeated true loading value from showing the
                        // same dialog a second time.
                        if (!getLoadingDialogFragment().isAdded()) {
                            getLoadingDialogFragment().show(getChildFragmentManager(), null);
                        }
                    } else {
                        // Dismissing while allowing state loss avoids an IllegalStateException
                        // when loading ends after the fragment's state has been saved.
                        getLoadingDialogFragment().dismissAllowingStateLoss();
                    }
                });
                BooleanStateViewModel viewModel = getViewModel();
                // The campaign data is loaded only once per view model
                if (viewModel.needsLoading) {
                    // The flag is cleared before the load starts, so a view recreated against the
                    // same view model does not load again.
                    viewModel.needsLoading = false;
                    TutorialLoadTask.launchLoad(viewModel);
                }
            } else {
                binding.tutorialImage.setVisibility(View.VISIBLE);
                binding.campaignLayout.setVisibility(View.GONE);
            }
            // For example, position 1 uses coin_plus_tutorial_2 and the page-2 message, and a
            // position of 3 or more throws IndexOutOfBoundsException.
            binding.tutorialImage.setImageResource(tutorialPages.get(position).getFirst());
            binding.tutorialMessage.setText(tutorialPages.get(position).getSecond());
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer is tied to the view lifecycle, and CampaignEventHandler opens the web page
        // for the event's URL.
        getViewModel().openCampaignEvent.observe(
                getViewLifecycleOwner(),
                new EventObserver<>(new CampaignEventHandler(this))
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle arguments = getArguments();
        if (arguments != null) {
            int position = arguments.getInt("position");
            AnalyticsEventParams event;
            // Positions 0, 1 and 2 map to TUTORIAL_1, TUTORIAL_2 and TUTORIAL_3, and any other
            // position logs nothing.
            switch (position) {
                case 0:
                    event = new AnalyticsEventParams(ScreenName.TUTORIAL_1);
                    break;
                case 1:
                    event = new AnalyticsEventParams(ScreenName.TUTORIAL_2);
                    break;
                case 2:
                    event = new AnalyticsEventParams(ScreenName.TUTORIAL_3);
                    break;
                default:
                    event = null;
                    break;
            }
            if (event != null) {
                AnalyticsTracker.instance.logEvent(event);
            }
        }
    }

    public static final class Companion {

        public final TutorialFragment getInstance(int position) {
            TutorialFragment fragment = new TutorialFragment();
            Pair[] arguments = new Pair[1];
            // "position" is the key that onCreateView and onResume read back.
            arguments[0] = new Pair<>("position", position);
            fragment.setArguments(BundleKt.bundleOf(arguments));
            return fragment;
        }
    }
}
