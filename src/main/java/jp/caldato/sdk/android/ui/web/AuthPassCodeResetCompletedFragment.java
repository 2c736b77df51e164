/*
 * Shows the passcode reset completed screen. On view creation it sets the show flag on the
 * activity-scoped ResetCompletedManagementViewModel, binds the layout, and sets a title-only
 * toolbar. The close button pops the navigation back stack. Because the ViewModel comes from the
 * activity's store and factory, other fragments of the same activity read the same flag.
 */
package jp.caldato.sdk.android.ui.web;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.NavHostFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.databinding.CaldaToFragmentAuthPasscodeResetCompletedBinding;
import jp.caldato.sdk.android.ui.view.widget.ToolbarType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;

@Instrumented
public final class AuthPassCodeResetCompletedFragment extends Fragment implements TraceFieldInterface {

    /**
     * Holds the trace passed in through TraceFieldInterface by the tracing instrumentation.
     */
    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    /**
     * The ViewModel is created on the first getValue call, which happens in onViewCreated while
     * the fragment is attached.
     */
    public final Lazy resetCompletedManagementViewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ResetCompletedManagementViewModel.class),
            new AuthPassCodeResetCompletedActivityStoreProducer(this),
            new AuthPassCodeResetCompletedActivityFactoryProducer(this)
    );

    public AuthPassCodeResetCompletedFragment() {
        super(R.layout.coin_plus_fragment_auth_passcode_reset_completed);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ResetCompletedManagementViewModel) resetCompletedManagementViewModel.getValue()).setShowResetCompleted(true);

        CaldaToFragmentAuthPasscodeResetCompletedBinding binding = CaldaToFragmentAuthPasscodeResetCompletedBinding.bind(view);
        // Using the view lifecycle owner ties data-binding observers to the fragment's view rather
        // than to the fragment itself.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.closeButton.setOnClickListener(it -> NavHostFragment.findNavController(this).popBackStack());
        binding.passwordResetToolbar.setParameters(ToolbarType.TITLE_ONLY, getString(R.string.password_reset), null, null);
    }
}
