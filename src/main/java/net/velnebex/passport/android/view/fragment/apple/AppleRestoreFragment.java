/*
 * Screen for restoring an account through Apple sign-in. It inflates the same layout as
 * AppleLinkFragment but gives the header the restore title. After sign-in returns a token, it asks
 * the server to change the barcode with the Apple restore type. onViewCreated keeps the progress
 * bar and gives the sign-in button a FragmentClickListener with code 1. onActivityResult shows
 * progress and calls ApiRequests.changeBarcode with a CallbackDispatcher (code 17) that routes the
 * response back here. A dialog result of 1 sets activity result 410 and finishes.
 */
package net.velnebex.passport.android.view.fragment.apple;

import app.handler3.PassportUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import dialoglistener.DialogResultListener;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.AppleSignInButton;

import app.restore.RestoreType;

import app.callback3.CallbackDispatcher;

import app.api.ApiRequests;

import app.listener.FragmentClickListener;

@Instrumented
public class AppleRestoreFragment extends Fragment implements DialogResultListener, TraceFieldInterface {

    @Override
    public void _nr_setTrace(Trace trace) {
        // onCreateView traces without a parent trace
    }


    public ProgressBar progressBar;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        TextView title = getActivity().findViewById(R.id.header_title);
        title.setText(R.string.apple_account_restore_title);
    }

    @Override
    public final void onDialogResult(int buttonId) {
        // Result 410 with an empty Intent is set before finish, so the caller's onActivityResult
        // receives it.
        if (buttonId == 1) {
            Activity activity = getActivity();
            MainActivityState selectedTab = MainActivity.selectedTab;
            activity.setResult(410, new Intent());
            getActivity().finish();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If entering the trace throws NoSuchFieldError, onCreateView goes on untraced.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "AppleRestoreFragment#onCreateView", null);
            } catch (NoSuchFieldError e) {
                // tracing is skipped
            }
            // Same layout as the link screen; only the title set in onActivityCreated and the
            // button code differ.
            View rootView = inflater.inflate(R.layout.fragment_apple_account_add, container, false);
            TraceMachine.exitMethod();
            return rootView;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only result code 1004; data must be non-null and progressBar set by
        // onViewCreated. The third argument passed to changeBarcode is an empty string.
        if (resultCode == 1004) {
            String applePersonId = data.getStringExtra("id_token");
            progressBar.setVisibility(View.VISIBLE);
            ApiRequests request = new ApiRequests(getActivity());
            request.changeBarcode( RestoreType.APPLE,  applePersonId, "", new CallbackDispatcher(this, 17));
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getContext() != null) {
            PassportUtils.logScreenViewRes(getContext(), R.string.adobe_product_analytics_title__apple_restore_account_screen, R.string.adobe_channel_analytics_title__apple_restore_account_screen);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.buttonProgressBar);

        AppleSignInButton appleLoginButton = (AppleSignInButton) view.findViewById(R.id.buttonAppleLogin);
        appleLoginButton.setOnClickListener(new FragmentClickListener(this, 1));
    }
}
