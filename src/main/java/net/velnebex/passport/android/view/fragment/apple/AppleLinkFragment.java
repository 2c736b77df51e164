/*
 * Screen for linking an Apple account: it titles the header, wires the sign-in button and, when a
 * sign-in result arrives, sends an SNS login request carrying the returned token. onViewCreated
 * stores the progress bar and gives the button a FragmentClickListener with code 0.
 * onActivityResult later shows that progress bar and posts the token, with SNS set to apple,
 * through SnsLoginRequest; a FontResultDispatcher wrapping this fragment acts as the callback.
 * Dialog results, given directly or through onRequestCode, finish the host activity when the
 * button id is 1.
 */
package net.velnebex.passport.android.view.fragment.apple;

import dispatch.FontResultDispatcher;

import app.listener.FragmentClickListener;

import request.RequestFactory;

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
import dialoglistener.RequestCodeReceiver;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.AppleSignInButton;

import app.api.SnsLoginRequest;

import app.net2.RequestParams;

import app.handler3.PassportUtils;

@Instrumented
public class AppleLinkFragment extends Fragment implements DialogResultListener, RequestCodeReceiver, TraceFieldInterface {

    @Override
    public void _nr_setTrace(Trace trace) {
        // onCreateView traces without a parent trace
    }


    public ProgressBar progressBar;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The header title lives in the host activity's layout, so this runs once the activity
        // exists and assumes that layout has header_title.
        TextView title = getActivity().findViewById(R.id.header_title);
        title.setText(R.string.apple_account_add_title);
    }

    @Override
    public final void onDialogResult(int buttonId) {
        if (buttonId == 1) {
            getActivity().finish();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If entering the trace throws NoSuchFieldError, onCreateView goes on untraced.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "AppleLinkFragment#onCreateView", null);
            } catch (NoSuchFieldError e) {
                // tracing is skipped
            }
            View rootView = inflater.inflate(R.layout.fragment_apple_account_add, container, false);
            TraceMachine.exitMethod();
            return rootView;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1004 is handled, and it needs data to be non-null and progressBar
        // already set by onViewCreated.
        if (resultCode == 1004) {
            String applePersonId = data.getStringExtra("id_token");
            progressBar.setVisibility(View.VISIBLE);
            SnsLoginRequest appleLinkRequest = new SnsLoginRequest(getActivity(), 3);
            FontResultDispatcher callback = new FontResultDispatcher(this);
            // The factory is prepared with the request's context before createParams builds the
            // parameter set that carries SNS and userId.
            RequestFactory.prepare(appleLinkRequest.context);
            RequestParams params = RequestFactory.createParams();
            params.put("SNS","apple");
            params.put("userId", applePersonId);
            appleLinkRequest.request(appleLinkRequest.getActionLabel(), callback, params, false);
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (getContext() != null) {
            PassportUtils.logScreenViewRes(getContext(), R.string.adobe_product_analytics_title__apple_connect_account_screen, R.string.adobe_channel_analytics_title__apple_connect_account_screen);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.buttonProgressBar);

        AppleSignInButton appleLoginButton = view.findViewById(R.id.buttonAppleLogin);
        appleLoginButton.setOnClickListener(new FragmentClickListener(this, 0));
    }

    @Override
    public void onRequestCode(int requestCode) {
        // Passes the request code on as a button id, so code 1 finishes the activity just as a
        // dialog result of 1 does.
        onDialogResult(requestCode);
    }
}
