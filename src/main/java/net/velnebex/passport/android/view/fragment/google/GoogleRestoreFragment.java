/*
 * Shows a Google sign-in button for restoring an account, and passes the resulting Google ID token
 * to the server's restore call. Its lifecycle matches the link screen: the layout is inflated in
 * onCreateView, the button and progress bar are wired in onViewCreated, and the header title is
 * set in onActivityCreated. A sign-in result with request code 0 either starts the restore with
 * RestoreType.GOOGLE or, unless the user cancelled, shows an error dialog. Status 1 from that
 * dialog finishes the activity and reports result code 410 to the caller.
 */
package net.velnebex.passport.android.view.fragment.google;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.api.ApiRequests;
import app.callback3.CallbackDispatcher;
import app.concurrent.NetUtilsKt;
import app.handler3.PassportUtils;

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

import signin.GoogleRestoreClickListener;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;

import app.restore.RestoreType;

/**
 * SNS復元ログイン画面
 */
@Instrumented
public class GoogleRestoreFragment extends Fragment implements DialogResultListener, TraceFieldInterface {

    public ProgressBar progressBar;
    /**
     * Used in onActivityResult without a null check, so it must be assigned before the sign-in
     * result comes back.
     */
    public GoogleSignInClient googleSignInClient;
    public SignInButton signInButton;

    // New Relic計測用
    @Override
    public void _nr_setTrace(Trace trace) {
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );

        // Depends on the host activity having a header_title view.
        TextView titleBarTextView = getActivity().findViewById( R.id.header_title );
        titleBarTextView.setText( R.string.googlePlus_restore );
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        try {
            TraceMachine.enterMethod(null, "GoogleRestoreFragment#onCreateView", null );
        } catch (NoSuchFieldError e){}
        // Uses the same layout as the link screen; only the title, the click listener and the
        // result handling differ.
        View view = inflater.inflate(R.layout.fragment_google_sns, container, false );
        TraceMachine.exitMethod();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getContext() != null) {
            PassportUtils.logScreenViewRes(getContext(), R.string.SNS復元日本語, R.string.SNS復元英語);
        }
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        progressBar = view.findViewById( R.id.googleLink_progressBar );
        signInButton = view.findViewById( R.id.sign_in_button );

        signInButton.setSize( SignInButton.SIZE_WIDE );
        signInButton.setOnClickListener( new GoogleRestoreClickListener( this ));
    }

    // メッセージダイアログのリスナー。現在戻るだけ
    @Override
    public void onDialogResult( int status ) {
        if( status == 1 ) {
            Activity activity = getActivity();
            // The result is set before finish, so the calling activity receives 410 together with
            // an empty Intent.
            activity.setResult( 410, new Intent() );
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
            // Signing out here leaves no account held by the client; only the extracted token is
            // used afterwards.
            googleSignInClient.signOut();
            if( result.isSuccess() ) {
                String userToken = result.getSignInAccount().getIdToken();
                progressBar.setVisibility( View.VISIBLE );
                // SNS会員復元
                ApiRequests presenter = new ApiRequests( getActivity() );
                // The Google token is the second argument and an empty string the third. The
                // outcome is delivered to a CallbackDispatcher built from this fragment and the
                // value 20.
                presenter.changeBarcode( RestoreType.GOOGLE, userToken, "", new CallbackDispatcher( this, 20 ));
            }
            else {
                int statusCode = result.getStatus().getStatusCode();
                // A cancellation is silent. Other failures show the multiple-account registration
                // error title, its message and its help URL.
                if( statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED ) {
                    String title = getString( R.string.複数のMuJi_passportアカウント登録エラータイトル );
                    String message = getString( R.string.複数のMuJi_passportアカウント登録エラー文言 );
                    String url = UrlBuilder.build( getString( R.string.url基礎部分日本語 ), getString( R.string.url_複数アカウント登録エラー ), false );
                    ErrorDialogNeutralButtonFragment.newInstance( this, 2, title, message, url ).show( getFragmentManager());
                }
            }
        }
    }
}
