package jp.caldato.sdk.android.ui.web;

import L5.v_2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.tutorial.h_2;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.databinding.CaldaToFragmentAuthPasscodeResetCompletedBinding;
import jp.caldato.sdk.android.ui.view.widget.ToolbarType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import w.m_2;

import y5.d_2;

/**
 * Fragment that flags the reset as completed in an activity-scoped view model when its view is
 * created.
 */
@Instrumented
public final class AuthPassCodeResetCompletedFragment extends Fragment implements TraceFieldInterface {

    public Trace _nr_trace;

    /**
     * Scoped to the host activity through the two helper classes, so other fragments of that
     * activity share this instance.
     */
    public final d_2 resetCompletedManagementViewModel = m_2.l(this,
            v_2.a(ResetCompletedManagementViewModel.class),
            new AuthPassCodeResetCompletedFragment$$special$$inlined$activityViewModels$1(this),
            new AuthPassCodeResetCompletedFragment$$special$$inlined$activityViewModels$2(this)
    );

    public AuthPassCodeResetCompletedFragment() {
        super(0);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((ResetCompletedManagementViewModel) resetCompletedManagementViewModel.getValue()).setShowResetCompleted(true);

        CaldaToFragmentAuthPasscodeResetCompletedBinding binding = CaldaToFragmentAuthPasscodeResetCompletedBinding.bind(view);
        // Ties bindings to the view lifecycle, not the fragment's, so they stop when the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.closeButton.setOnClickListener(it -> h_2.k(this).q());
        binding.passwordResetToolbar.setParameters(ToolbarType.TITLE_ONLY, getString(R.string.password_reset), null, null);
    }
}
