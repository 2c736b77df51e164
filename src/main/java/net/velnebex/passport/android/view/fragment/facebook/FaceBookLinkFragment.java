/*
 * Links the current account to a Facebook account from the settings screen. onCreate creates
 * callbackManager and registers a Facebook login callback on it, and the button built in
 * onCreateView starts a read-permission login through that same manager. On login success the
 * Facebook user id goes through SnsLoginRequest to LinkResultCallback; its success fetches
 * customer info into linkCallback, which records analytics properties and shows the success
 * dialog. Dialogs carry request code 1 for success and 2 for errors, and onDialogResult closes the
 * screen only for 1. progressBar is shared by all callbacks and must be set in onViewCreated
 * before a login result arrives.
 */
package net.velnebex.passport.android.view.fragment.facebook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.firebase.analytics.FirebaseAnalytics;


import java.util.Arrays;

import net.velnebex.passport.android.R;
import app.api.ApiRequests;
import app.api.LoadListener;
import app.api.SnsLoginRequest;
import dialoglistener.DialogResultListener;
import dialoglistener.RequestCodeReceiver;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.AlertDialogNeutralButtonFragment;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;
import net.velnebex.passport.android.model.Account;

import org.json.JSONObject;

/**
 * 設定→ Facebook連携画面
 *
 */
public class FaceBookLinkFragment extends Fragment implements DialogResultListener, RequestCodeReceiver {

    /**
     * Created in onCreate and passed both to registerCallback and to logInWithReadPermissions, so
     * a login started by the button reports to the callback registered in onCreate.
     */
    public CallbackManager callbackManager;

    /**
     * Assigned in onViewCreated. It is shown when the Facebook login succeeds and hidden on each
     * outcome of the link request and of the customer info request that follows it.
     */
    public ProgressBar progressBar;

    /**
     * Hides the progress bar, then shows a neutral dialog with no title and request code 1, the
     * one code onDialogResult acts on by finishing the activity.
     */
    public static void showLinkSuccess(FaceBookLinkFragment fragment) {
        fragment.progressBar.setVisibility(View.GONE);
        AlertDialogNeutralButtonFragment.newInstance(

                fragment, 1,

                null,

                fragment.getString(R.string.recovery_settings_success))

                .showDialog(fragment.getFragmentManager());
    }

    /**
     * Every caller passes request code 2, which onDialogResult ignores, so the screen stays open
     * after the error dialog.
     */
    public static void showErrorDialog(FaceBookLinkFragment fragment, String title, String body, int requestCode) {
        ErrorDialogNeutralButtonFragment.newInstance(

                fragment, requestCode,

                title,

                body)

                .showDialog(fragment.getFragmentManager());
    }

    /* 会員情報取得結果コールバック */
    public LoadListener linkCallback = new LoadListener() {
        @Override
        public void onSuccess(JSONObject jsonObject) {

            // A null body skips the analytics updates but still falls through to the success
            // dialog below.
            if (jsonObject != null) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

                Account customerInfoResult = new Account(jsonObject);

                // The link_net_store user property becomes "1" when isLinkVelvaZa returns true and
                // stays "0" otherwise.
                String isRegisteredFacebook = "0";
                if (customerInfoResult.isLinkVelvaZa()) {
                    isRegisteredFacebook = "1";
                }
                firebaseAnalytics.setUserProperty("link_net_store", isRegisteredFacebook);

                // totalMile is stringified for the user property, for example 1200 becomes "1200".
                String totalMile = String.valueOf(customerInfoResult.totalMile);
                firebaseAnalytics.setUserProperty("total_mile", totalMile);

                customerInfoResult.isLinkVelvaZa();

            }
            showLinkSuccess(FaceBookLinkFragment.this);
        }
        // This callback is only reached after the link request succeeded, so a failed customer
        // info fetch still reports the link as successful.
        @Override
        public void onError2(int resultCode) {
            showLinkSuccess(FaceBookLinkFragment.this);
        }
        @Override
        public void onFailure2(String errorMessage) {
            showLinkSuccess(FaceBookLinkFragment.this);
        }
    };

    /* MUJIアカウント連携結果コールバック */
    public class LinkResultCallback implements LoadListener {

        /**
         * The progress bar stays visible while customer info is fetched; linkCallback hides it on
         * every outcome.
         */
        @Override
        public void onSuccess(JSONObject jsonObject) {
            new ApiRequests(getContext()).getCustomerInfo(linkCallback);
        }

        @Override
        public void onError2(int resultCode) {
            // Hidden before the dialog is shown, on every error code.
            progressBar.setVisibility(View.GONE);

            // 201 selects the already-connected title and message, 203 the linking-error strings,
            // and any other code the generic link-failed strings; all three branches use request
            // code 2.
            if (resultCode == 201) {
                showErrorDialog(

                        FaceBookLinkFragment.this,

                        getString(R.string.settings_connect_already_facebook),

                        getString(R.string.settings_connect_already_message),

                        2);

            } else if (resultCode == 203) {
                // Unlike the other branches, 203 uses the plain neutral dialog rather than the
                // error variant.
                AlertDialogNeutralButtonFragment.newInstance(

                        FaceBookLinkFragment.this, 2,

                        getString(R.string.link_error_linking),

                        getString(R.string.link_error_linking_description))

                        .showDialog(getFragmentManager());
            } else {
                showErrorDialog(

                        FaceBookLinkFragment.this,

                        getString(R.string.link_failed),

                        getString(R.string.link_failed_description),

                        2);
            }
        }

        @Override
        public void onFailure2(String errorMessage) {
            progressBar.setVisibility(View.GONE);

            showErrorDialog(

                    FaceBookLinkFragment.this,

                    getString(R.string.link_failed),

                    getString(R.string.link_failed_description),

                    2);
        }
    }

    /* 初期化 */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The title view is looked up in the host activity, so that activity's layout must contain
        // header_title or setText would throw on null.
        super.onActivityCreated(savedInstanceState);
        // ヘッダーのタイトル名を設定
        TextView actionbarTitle = getActivity().findViewById(R.id.header_title);
        actionbarTitle.setText(R.string.face_book_login_link_title);
    }

    /* 初期化 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Facebookのコールバックマネージャーを作成
        callbackManager = CallbackManager.Factory.create();

        // Registered once per fragment instance, against the same callbackManager the button
        // passes to the login call.
        LoginManager.getInstance().registerCallback(

                callbackManager,

                new FacebookCallback<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Shown here and hidden later by LinkResultCallback or linkCallback.
                        progressBar.setVisibility(View.VISIBLE);

                        // The id is copied before logOut, which clears the current access token;
                        // the link request needs only this string.
                        String faceBookId = loginResult.getAccessToken().getUserId();
                        // ログアウト
                        LoginManager.getInstance().logOut();
                        // The request sends provider "facebook" and the Facebook user id, and
                        // reports its outcome to a new LinkResultCallback.
                        SnsLoginRequest accountLinkClient = new SnsLoginRequest(
                                getActivity(), 3
                        );
                        LinkResultCallback linkResultCallback = new LinkResultCallback();
                        accountLinkClient.requestSnsLogin(

                                linkResultCallback,

                                "facebook",

                                faceBookId);
                    }
                    // A cancelled login does nothing; the progress bar is never shown on this
                    // path.
                    @Override
                    public void onCancel() {}
                    @Override
                    public void onError(FacebookException exception) {
                        exception.getLocalizedMessage();
                        // Login errors reuse the link-failed dialog with code 2; the progress bar
                        // is left alone because it is only shown in onSuccess.
                        FaceBookLinkFragment.showErrorDialog(

                                FaceBookLinkFragment.this,

                                getString(R.string.link_failed),

                                getString(R.string.link_failed_description),

                                2);
                    }
                });
    }

    /* 初期化 */
    @Override
    public View onCreateView(
            LayoutInflater inflater,

            ViewGroup container,

            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_face_book_login, container, false);

        // ログインボタンにパーミッションを設定
        LoginButton button = view.findViewById(R.id.login_button);

        // Only the email read permission is requested, the same list the click handler passes.
        button.setPermissions(Arrays.asList("email"));
        // Fragmentセット
        button.setFragment(this);

        // Starts the login with this fragment and callbackManager, so the result reaches the
        // callback registered in onCreate.
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LoginManager.getInstance().logInWithReadPermissions(

                        FaceBookLinkFragment.this,

                        callbackManager,

                        Arrays.asList("email"));
            }
        });
        return view;
    }

    /* 初期化 */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // progressBar must be set here, before any login or request callback touches it.
        super.onViewCreated(view, savedInstanceState);
        // プログレスバーセット
        progressBar = view.findViewById(R.id.face_book_login_loading);
    }

    @Override
    public void onDialogResult(int w) {
        // Only request code 1, from the success dialog, finishes the activity; error dialogs use 2
        // and leave it open.
        if (w == 1) {
            // 連携成功ダイアログ -> 閉じる
            getActivity().finish();
        }
    }

    @Override
    public void onRequestCode(int w) {
        // Delegates so both listener interfaces treat request codes the same way.
        onDialogResult(w);
    }

    public void onDialogCancel(int w) {}
}
