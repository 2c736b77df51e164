/*
 * Restores an account from a linked Facebook account. onCreateView registers the Facebook login
 * callback on callbackManager and wires the login button; a successful login sends the Facebook
 * user id, stored barcode, auth key and timestamp to the restore endpoint, with
 * RestoreResultCallback handling the reply. On success that callback clears web cookies and
 * storage, saves the returned barcode and encrypted salt, resets cached files, preferences and
 * auth state, then requests account info with a Runnable that shows the success dialog under
 * request code 1. onDialogResult then sets result 410 and finishes; error dialogs use code 2.
 */
package net.velnebex.passport.android.view.fragment.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import app.common.core.base.util.crypto.Encryptor;

import java.io.File;
import java.util.Arrays;
import kotlin.io.FilesKt;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import app.api.ApiRequests;
import app.api.LoadListener;
import app.auth2.AuthPrefs;
import app.handler3.PassportUtils;
import app.net2.CacheCategory;
import app.restore.RestoreType;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.newrelic.agent.android.NewRelic;
import dialoglistener.DialogResultListener;
import request.RequestFactory;
import net.velnebex.passport.android.common.MujiApplication;
import app.net2.RequestParams;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;
import app.url.UrlBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * アカウント復旧－＞ Facebook連携 からの復旧画面
 *
 */
public class FaceBookRestoreFragment extends Fragment implements DialogResultListener {

    /**
     * Created in onCreate; the callback registered in onCreateView and the button's login call
     * both use this same instance.
     */
    public CallbackManager callbackManager;

    /**
     * Assigned in onViewCreated, shown when the Facebook login succeeds and hidden by onError2 and
     * onFailure2 of RestoreResultCallback.
     */
    public ProgressBar progressBar;

    /**
     * Plain alert used for the success message with code 1 and for the restore error codes 201,
     * 203 and 205 with code 2.
     */
    public static void showAlertDialog(FaceBookRestoreFragment faceBookRestoreFragment, String title, String body, int requestCode) {
        AlertDialogFragment.newInstance(

                faceBookRestoreFragment, requestCode,

                title,

                body

        )

        .showDialog(faceBookRestoreFragment.getFragmentManager());
    }

    /**
     * Error variant used for unrecognised codes, request failures and Facebook login errors, each
     * time with request code 2.
     */
    public static void showErrorDialog(FaceBookRestoreFragment faceBookRestoreFragment, String title, String body, int requestCode) {
        ErrorDialogNeutralButtonFragment.newInstance(

                faceBookRestoreFragment, requestCode,

                title,

                body

        )

        .showDialog(faceBookRestoreFragment.getFragmentManager());
    }

    /* 復旧結果コールバック */
    public class RestoreResultCallback implements LoadListener {

        /**
         * Fetches customer info and hands the result to WaitCustomerInfoCallback together with
         * listener; because the method is static, the context comes from the callback's enclosing
         * fragment through outerFragment.
         */
        public static void refreshCustomerInfo(RestoreResultCallback callback, Runnable listener) {
            new ApiRequests(callback.outerFragment().getContext())
                    .getCustomerInfo(new WaitCustomerInfoCallback(callback, listener));
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            // Captured before the try block because the cache-file step after the catch needs it
            // even when a JSON key is missing.
            Context context = getContext();

            // Every step in this try block stops at the first missing key: a response without
            // barcodeNo saves neither barcode nor salt and sets no analytics ids, yet all the
            // reset steps after the catch still run.
            try {
                /* Cookieの削除 */
                CookieManager.getInstance().removeAllCookies(null);
                /* WebStorageの削除 */
                WebStorage.getInstance().deleteAllData();

                /* バーコードを保持 */
                Context barcodeContext = getContext();
                // The returned barcode replaces the stored one in default preferences; the write
                // is skipped when PassportUtils returns no app context.
                String barcodeNo = jsonObject.getString("barcodeNo");
                Context context2 = PassportUtils.getAppContext(barcodeContext);
                if (context2 != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context2).edit();
                    editor.putString("barcodeNo", barcodeNo);
                    editor.commit();
                }

                Context saltContext = getContext();
                // The salt is stored only in encrypted form under appAuthKeyEnc, while the plain
                // value is kept on MujiApplication.instance for the running process.
                String baseSalt = jsonObject.getString("app_auth_salt");
                String encodedBaseSalt = Encryptor.INSTANCE.encrypt(baseSalt);

                Context context3 = PassportUtils.getAppContext(saltContext);
                if (context3 != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context3).edit();
                    editor.putString("appAuthKeyEnc", encodedBaseSalt);
                    editor.commit();
                }

                MujiApplication.instance.appAuthSalt = baseSalt;

                context2 = PassportUtils.getAppContext(saltContext);
                if (context2 != null) {
                    Context context6 = PassportUtils.getAppContext(context2);
                    if (context6 != null) {
                        String base64EncodedBaseSalt = PreferenceManager.getDefaultSharedPreferences(context6).getString("appAuthKeyEnc", "");

                        if (base64EncodedBaseSalt != null) {
                            base64EncodedBaseSalt.equals("");
                        }
                    }

                }

                // Writing null for a key removes it from SharedPreferences, so the stored
                // auto-login date is cleared; this lookup uses MujiApplication.appContext instead
                // of the fragment context.
                context2 = PassportUtils.getAppContext(MujiApplication.appContext);
                if (context2 != null) {
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context2).edit();
                    editor.putString("last_date_auto_login", null);
                    editor.commit();
                }

                // The Firebase user id is the barcode just saved, read back from preferences, or
                // "" when there is no app context or no stored value.
                FirebaseAnalytics reporter = FirebaseAnalytics.getInstance(getContext());
                Context context7 = PassportUtils.getAppContext(getContext());
                String bCode;
                if (context7 == null) {
                    bCode = "";
                } else {
                    bCode = PreferenceManager.getDefaultSharedPreferences(context7).getString("barcodeNo", "");
                    if (bCode == null || bCode.equals("")) {
                        bCode = "";
                    }
                }
                reporter.setUserId(bCode);

                                // The same stored barcode is read again for NewRelic, with the
                                // same "" fallback.
                                context2 = PassportUtils.getAppContext(getContext());
                String barcode = "";
                if (context2 != null) {
                    barcode = PreferenceManager.getDefaultSharedPreferences(context2).getString("barcodeNo", "");
                    if (barcode == null || barcode.equals("")) {
                        barcode = "";
                    }
                }
                /* バーコード付与 */
                NewRelic.setUserId(barcode);
            } catch (JSONException e) {
                e.getLocalizedMessage();
            }

            // type is fixed to BARCODE, one of the three categories kept under getFilesDir, so the
            // path checked is the entry named by BARCODE's toString in the files directory; any
            // other category would map to getCacheDir.
            CacheCategory type = CacheCategory.BARCODE;
            File file;
            if (!type.equals(CacheCategory.BARCODE) && !type.equals(CacheCategory.CART) && !type.equals(CacheCategory.DEFAULT_USER_ICON)) {
                file = new File(context.getCacheDir(), type.toString());
            } else {
                file = new File(context.getFilesDir(), type.toString());
            }
            // Deleted recursively so a directory with contents is removed, not only a single file.
            if (file.exists()) {
                /* 前回値のバーコードファイルを削除 */
                FilesKt.deleteRecursively(file);
            }

            // The keys checkinShops, last_date_get_general_list and customerCode are removed one
            // by one, each removal skipped when no app context is returned.
            context = PassportUtils.getAppContext(getContext());

            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().remove("checkinShops").commit();
            }

            context = PassportUtils.getAppContext(getContext());

            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().remove("last_date_get_general_list").commit();
            }

            context = PassportUtils.getAppContext(getContext());

            if (context != null) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().remove("customerCode").commit();
            }

            // Auth state is cleared after the new salt was saved above and before account info is
            // requested below.
            AuthPrefs.clearAuthState(getActivity());

            // Shows the success alert with request code 1, the one code onDialogResult acts on.
            Runnable downloadCacheFinishListener = new Runnable() {
                @Override
                public void run() {
                    FaceBookRestoreFragment.showAlertDialog(

                            FaceBookRestoreFragment.this,

                            null,

                            getString(R.string.restore_success),

                            1);
                }
            };

            /* プッシュ通知設定 */
            Context context8 = PassportUtils.getAppContext(getContext());
            // userGCM is set to true on every successful restore, regardless of its previous
            // value.
            if (context8 != null) {
                PreferenceManager.getDefaultSharedPreferences(context8).edit().putBoolean("userGCM", true).commit();
            }

            /* キャッシュのダウンロード */
            ApiRequests customerInfoClient = new ApiRequests(getContext());
            // Account info is requested only after all local state has been reset, with the
            // Runnable wrapped in WaitCustomerInfoCallback together with this callback.
            customerInfoClient.getAccountInfo(new WaitCustomerInfoCallback(this, downloadCacheFinishListener), false);
        }

        @Override
        public void onError2(int resultCode) {
            // 201 and 205 share the restore-failed title with two different not-connected
            // messages, 203 has its own title and message, and any other code gets the generic
            // error dialog; all use request code 2.
            if (resultCode == 201) {
                FaceBookRestoreFragment.showAlertDialog(

                        FaceBookRestoreFragment.this,

                        getString(R.string.restore_failed_error),

                        getString(R.string.settings_no_connect_facebook_2),

                        2);
            } else if (resultCode == 203) {
                FaceBookRestoreFragment.showAlertDialog(

                        FaceBookRestoreFragment.this,

                        getString(R.string.restore_failed_restoring_error),

                        getString(R.string.restore_failed_restoring_error_description),

                        2);
            } else if (resultCode == 205) {
                FaceBookRestoreFragment.showAlertDialog(

                        FaceBookRestoreFragment.this,

                        getString(R.string.restore_failed_error),

                        getString(R.string.settings_no_connect_facebook),

                        2);
            } else {
                FaceBookRestoreFragment.showErrorDialog(

                        FaceBookRestoreFragment.this,

                        getString(R.string.restore_failed_error),

                        getString(R.string.restore_failed_error_description),

                        2);
            }
            // Hidden on every error code, after the dialog has been shown.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onFailure2(String errorMessage) {
            progressBar.setVisibility(View.GONE);

            FaceBookRestoreFragment.showErrorDialog(

                    FaceBookRestoreFragment.this,

                    getString(R.string.restore_failed_error),

                    getString(R.string.restore_failed_error_description),

                    2);
        }

        /**
         * Gives the static refreshCustomerInfo access to the enclosing fragment and its context.
         */
        private FaceBookRestoreFragment outerFragment() {
            return FaceBookRestoreFragment.this;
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
        actionbarTitle.setText(R.string.face_book_login_restore_title);
    }

    /* 初期化 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the callback manager is created here; the login callback is registered in
        // onCreateView, so each call of onCreateView registers it again on this manager.
        super.onCreate(savedInstanceState);

        // Facebookのコールバックマネージャーを作成
        callbackManager = CallbackManager.Factory.create();
    }

    /* 初期化 */
    @Override
    public View onCreateView(

            LayoutInflater inflater,

            ViewGroup container,

            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_face_book_login, container, false);

        LoginManager.getInstance().registerCallback(

                callbackManager,

                new FacebookCallback<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // Shown for the restore request and hidden by onError2 or onFailure2 of
                        // RestoreResultCallback.
                        progressBar.setVisibility(View.VISIBLE);

                        // Copied before logOut, which clears the current access token; only this
                        // id string is sent.
                        String faceBookId = loginResult.getAccessToken().getUserId();
                        // ログアウト
                        LoginManager.getInstance().logOut();

                        ApiRequests customerInfoClient = new ApiRequests(
                                getActivity()

                        );
                        RestoreResultCallback restoreResultCallback = new RestoreResultCallback();

                        // 復旧リクエストのパラメータを作成
                        Context clientContext = customerInfoClient.context;
                        // init runs before RequestFactory.context and RequestFactory.timestamp are
                        // read below.
                        RequestFactory.init(clientContext);
                        RequestParams requestParams = new RequestParams();
                        Context authContext = PassportUtils.getAppContext(RequestFactory.context);
                        // barcodeNo ends as the stored barcode, or "" when there is no app context
                        // or nothing is stored; for example, with no saved value savedBarcodeNo is
                        // "", the second read is skipped and "" is sent.
                        String barcodeNo = "";
                        String savedBarcodeNo;
                        if (authContext == null || (savedBarcodeNo = PreferenceManager.getDefaultSharedPreferences(authContext)
                                .getString("barcodeNo", "")) == null || savedBarcodeNo.equals("")) {
                            savedBarcodeNo = "";
                        }
                        // The barcode is read a second time only when the first read found a
                        // non-empty value.
                        if (!savedBarcodeNo.isEmpty()) {
                            Context barcodeContext = PassportUtils.getAppContext(RequestFactory.context);
                            if (barcodeContext != null) {
                                String storedBarcodeNo = PreferenceManager.getDefaultSharedPreferences(barcodeContext)
                                        .getString("barcodeNo", "");
                                if (storedBarcodeNo != null && !storedBarcodeNo.equals("")) {
                                    barcodeNo = storedBarcodeNo;
                                }
                            }
                        }
                        // 保存済みのソルトが無ければ初期ソルトで認証キーを作成
                        String authKey = !TextUtils.isEmpty(AuthPrefs.getAppAuthKey(RequestFactory.context))
                                ? RequestFactory.createAppAuthKey(RequestFactory.timestamp, AuthPrefs.getAppAuthKey(RequestFactory.context))
                                : RequestFactory.createAppAuthKey(RequestFactory.timestamp, RequestFactory.context.getString(R.string.first_salt));
                        requestParams.params.put("barcodeNo", barcodeNo);
                        // The key derived above from the saved app auth key, or from first_salt
                        // when none is saved.
                        requestParams.params.put("app_auth_key", authKey);
                        // The same RequestFactory.timestamp used to derive the key is sent as
                        // app_timestamp, so key and timestamp stay paired.
                        String timestamp = String.valueOf(RequestFactory.timestamp);
                        requestParams.params.put("app_timestamp", timestamp);
                        // restoreType comes from RestoreType.FACE_BOOK, restoreId is the Facebook
                        // user id and restoreKey is the configured facebook_app_id string.
                        String idType = RestoreType.FACE_BOOK.getIdType();
                        requestParams.params.put("restoreType", idType);
                        requestParams.params.put("restoreId", faceBookId);
                        String facebookAppId = RequestFactory.context.getString(R.string.facebook_app_id);
                        requestParams.params.put("restoreKey", facebookAppId);
                        // Sent to the URL built from url_corporate_domain and api_restore_account;
                        // the reply goes to restoreResultCallback.
                        customerInfoClient.request(UrlBuilder.build(MujiApplication.appContext.getString(R.string.url_corporate_domain),
                                MujiApplication.appContext.getString(R.string.api_restore_account)), restoreResultCallback, requestParams, false);
                    }
                    // A cancelled login does nothing; the progress bar is never shown on this
                    // path.
                    @Override
                    public void onCancel() {}
                    @Override
                    public void onError(FacebookException exception) {
                        exception.getLocalizedMessage();
                        // Login errors show the generic restore error with code 2; the progress
                        // bar is left alone because it is only shown in onSuccess.
                        FaceBookRestoreFragment.showErrorDialog(

                                FaceBookRestoreFragment.this,

                                getString(R.string.restore_failed_error),

                                getString(R.string.restore_failed_error_description),

                                2);
                    }
                }

        );

        // ログインボタンにパーミッションを設定
        LoginButton button = view.findViewById(R.id.login_button);

        // Only the email read permission is requested, the same list the click handler passes.
        button.setPermissions(Arrays.asList("email"));
        // Fragmentセット
        button.setFragment(this);

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Starts the login with this fragment and callbackManager, so the result reaches
                // the callback registered above.
                LoginManager.getInstance().logInWithReadPermissions(

                        FaceBookRestoreFragment.this,

                        callbackManager,

                        Arrays.asList("email"));
            }
        });
        return view;
    }

    /* 初期化 */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // progressBar must be set here, before any login or restore callback touches it.
        super.onViewCreated(view, savedInstanceState);
        // プログレスバーセット
        progressBar = view.findViewById(R.id.face_book_login_loading);
    }

    @Override
    public void onDialogResult(int w) {
        // Request code 1 comes only from the success alert; the activity result is set to 410 with
        // an empty Intent before finishing, while error dialogs use 2 and do nothing here.
        if (w == 1) {
            /* 復元成功ダイアログ -> 結果を返して閉じる */
            Activity activity = getActivity();
            int restoreResultCode = MainActivity.RESULT_CODE_RESTORE;
            activity.setResult(410, new Intent());
            getActivity().finish();
        }
    }
}
