/*
 * Shows a wide Google sign-in button for linking a Google account, and turns the sign-in result
 * into an SNS link request. onCreateView inflates the view, onViewCreated wires the button and the
 * progress bar, and onActivityCreated sets the title in the host activity's header. A result that
 * arrives with request code 0 is read as a Google sign-in result. On success the ID token is sent
 * to the server while the progress bar shows; any failure other than a cancellation opens an error
 * dialog. That dialog's answer comes back through onDialogResult or onRequestCode.
 */
package net.velnebex.passport.android.view.fragment.google;

import dispatch.FontResultDispatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.SnsLoginRequest;
import app.concurrent.NetUtilsKt;
import app.handler3.PassportUtils;
import app.net2.RequestParams;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.SignInButton;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import app.url.UrlBuilder;

import dialoglistener.DialogResultListener;
import dialoglistener.RequestCodeReceiver;

import signin.GoogleLinkClickListener;

import request.RequestFactory;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;

/**
 * SNS連携画面
 */
@Instrumented
public class GoogleLinkFragment
        extends Fragment
        implements DialogResultListener, RequestCodeReceiver, TraceFieldInterface
{
    /**
     * Made visible once the token is being sent; nothing in this class hides it again.
     */
    public ProgressBar progressBar;

    /**
     * Never assigned in this class, yet onActivityResult calls signOut on it without a null check,
     * so it must be set before a sign-in result arrives.
     */
    public GoogleSignInClient googleSignInClient;
    public SignInButton signInButton;

    // New Relic計測用
    @Override
    public void _nr_setTrace(Trace trace) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title view is looked up in the activity's layout, not the fragment's, so the host
        // activity must provide header_title.
        TextView titleBarTextView = getActivity().findViewById(R.id.header_title);
        titleBarTextView.setText(R.string.googlePlus_linking);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        try {
            // A NoSuchFieldError from the tracer is swallowed so the layout is still inflated;
            // exitMethod below runs in either case.
            TraceMachine.enterMethod(null, "GoogleLinkFragment#onCreateView", null );
        } catch (NoSuchFieldError e){}
        View view = inflater.inflate(R.layout.fragment_google_sns, container, false );
        TraceMachine.exitMethod();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getContext returns null once the fragment is detached, and then no screen view is
        // logged.
        if(getContext() != null) {
            PassportUtils.logScreenViewRes(getContext(), R.string.SNS連携日本語, R.string.SNS連携英語);
        }
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        progressBar = view.findViewById( R.id.googleLink_progressBar );
        signInButton = view.findViewById( R.id.sign_in_button );
        signInButton.setSize( SignInButton.SIZE_WIDE );
        signInButton.setOnClickListener( new GoogleLinkClickListener( this ));
    }

    // メッセージダイアログのリスナー。現在戻るだけ
    @Override
    public void onDialogResult( int status ) {
        // Only status 1 closes the host activity; any other status leaves this screen open.
        if( status == 1 ) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );

        if( requestCode == 0 ) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent( data );
            result.getStatus().toString();
            NetUtilsKt.logCallerTrace();
            // Signing out right after reading the result leaves no account held by the client; the
            // token extracted below is all that is kept.
            googleSignInClient.signOut();

            if( result.isSuccess() ) {
                // The ID token, not an account identifier, is what goes into the userId parameter
                // below.
                String userToken = result.getSignInAccount().getIdToken();
                progressBar.setVisibility( View.VISIBLE );

                SnsLoginRequest request = new SnsLoginRequest( getActivity(), 3 );
                FontResultDispatcher dispatcher = new FontResultDispatcher( this );
                // RequestFactory gets the request's context before create builds the shared
                // parameter set. SNS=google and the token are then added, and the reply is routed
                // to the dispatcher that wraps this fragment.
                RequestFactory.setContext( request.context );
                RequestParams params = RequestFactory.create();
                params.put( "SNS", "google");
                params.put( "userId", userToken );
                request.request( request.getActionLabel(), dispatcher, params, false );
            }
            else {
                int statusCode = result.getStatus().getStatusCode();
                // A user cancellation shows nothing. Every other failure shows the linking error
                // dialog with a help URL built from the base URL and the service-start error path.
                if( statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED ) {
                    String title = getString( R.string.googlePlus_linkingError);
                    String message = getString( R.string.googlePlus_linkingErrorMessage );
                    String url = UrlBuilder.build( getString( R.string.url基礎部分日本語 ), getString( R.string.url_サービス開始エラー ), false );
                    ErrorDialogNeutralButtonFragment.newInstance( this, 2, title, message, url ).show( getFragmentManager());
                }
            }
        }
    }

    @Override
    public void onRequestCode(int requestCode) {
        // Request codes are handled exactly like dialog statuses, so code 1 also finishes the
        // activity.
        onDialogResult(requestCode);
    }
}
