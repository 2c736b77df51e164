/*
 * Fetches the push token for the app's sender id, stores it in preferences, then loads
 * configuration and reports the device to the server. Whether ConfigLoader succeeds or fails, the
 * callback calls sendDeviceToken. From the user it returns, the callback calls registerUser when
 * push is enabled, or updateDeviceToken when push is off and the token differs from the user's
 * stored one. The token sent in those later calls is the one handed to onLoaded, not the token
 * fetched here. Replies to the later calls are ignored.
 */
package net.velnebex.passport.android.service;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;

import org.json.JSONObject;

import java.io.IOException;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.ConfigLoader;
import net.velnebex.passport.android.common.ErrorLogger;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.prefs.PassportPrefs;
import net.velnebex.passport.android.api.ApiCallback;
import net.velnebex.passport.android.api.ApiClient;
import net.velnebex.passport.android.model.UserModel;

/**
 * プッシュ通知設定サービス
 */
public class MujiGcmRegistrationIntentService extends IntentService {

    public MujiGcmRegistrationIntentService() {
        super("MujiGcmRegistrationIntentService");
    }

    /**
     * Runs on the IntentService worker thread, so the blocking token fetch stays off the main
     * thread. MujiInstanceIDListenerService starts this service again whenever the token is
     * refreshed.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // トークン取得
        InstanceID instanceID = InstanceID.getInstance(this);

        try {
            // Uses the "GCM" scope with the sender id from resources. A network failure raises
            // IOException, which is caught at the end of the method.
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), "GCM", null);

            ErrorLogger.debug();
            // A null token ends the work here, before anything is saved or sent.
            if(token == null) {
                return;
            }

            // トークンを保存
            PassportPrefs.init();
            // The token is stored under the key "deviceTolen" exactly as written here, so any
            // reader must use the same key.
            PassportPrefs.putString(getApplicationContext(),"deviceTolen", token);

            ConfigLoader configLoader = new ConfigLoader(MujiApplication.getInstance());
            configLoader.load(new ConfigLoader.LoadCallback() {
                @Override
                public void onLoaded(String token, boolean refresh) {
                    ErrorLogger.debug();
                    ErrorLogger.debug();

                    // This token parameter shadows the fetched token. On a refresh it is cleared,
                    // so the register and update calls below work with null.
                    if(refresh) {
                        token = null;
                    }
                    // Copied into a final local so the anonymous callbacks below can capture it.
                    final String configToken = token;

                    PassportPrefs.init();
                    // The report is skipped only when push is turned off and there is no
                    // configuration token. The preference reads as true when unset. With push on,
                    // the report goes ahead even without a token.
                    if(!PassportPrefs.getBoolean(getApplicationContext(),"userGCM", true) && (token == null || token.isEmpty())) {
                        // トークンがない場合はなにもしない
                        ErrorLogger.debug();
                        return;
                    }

                    ApiClient apiClient = new ApiClient(getApplicationContext());
                    // The reply JSON from this call is turned into the UserModel that decides
                    // which follow-up request is made.
                    apiClient.sendDeviceToken(new ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            String token = configToken;

                            UserModel user = new UserModel(json);

                            PassportPrefs.init();
                            boolean userGCM = PassportPrefs.getBoolean(getApplicationContext(),"userGCM", true);
                            ApiClient apiClient = new ApiClient(getApplicationContext());

                            ErrorLogger.debug();
                            ErrorLogger.debug();
                            // Example: an unset userGCM reads as true, so registerUser runs. With
                            // userGCM false and a token "x" that differs from user.deviceToken,
                            // updateDeviceToken sends "x". If the two tokens match, nothing more
                            // is sent.
                            if(userGCM) {
                                // プッシュ通知を受け取る場合
                                PassportPrefs.init();
                                // Writing true stores the default explicitly, so later reads no
                                // longer rely on the default argument.
                                PassportPrefs.putBoolean(getApplicationContext(),"userGCM", true);

                                // ユーザー情報とトークンを送信
                                apiClient.registerUser(user, token, new ApiCallback() {
                                    @Override
                                    public void onSuccess(JSONObject json) {

                                    }

                                    @Override
                                    public void onError(String errorMessage) {

                                    }

                                    @Override
                                    public void onError(int errorCode) {

                                    }
                                });
                            } else if(token != null && !token.equals(user.deviceToken)) {
                                // プッシュ通知を受け取らない場合
                                apiClient.updateDeviceToken(token, new ApiCallback() {
                                    @Override
                                    public void onSuccess(JSONObject json) {

                                    }

                                    @Override
                                    public void onError(String errorMessage) {

                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                        }

                        @Override
                        public void onError(int errorCode) {
                        }
                    }, false);
                }

                @Override
                public void onFailed() {
                    // The configuration load failed, so no token is available. This path repeats
                    // onLoaded with the token fixed to null.
                    final String token = null;

                    PassportPrefs.init();
                    // With the token null, the second test always holds, so this returns exactly
                    // when the userGCM preference is false.
                    if(!PassportPrefs.getBoolean(getApplicationContext(),"userGCM", true) && (token == null || token.isEmpty())) {
                        // トークンがない場合はなにもしない
                        ErrorLogger.debug();
                        return;
                    }

                    ApiClient apiClient = new ApiClient(getApplicationContext());
                    apiClient.sendDeviceToken(new ApiCallback() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            UserModel user = new UserModel(json);

                            PassportPrefs.init();
                            boolean userGCM = PassportPrefs.getBoolean(getApplicationContext(),"userGCM", true);
                            ApiClient apiClient = new ApiClient(getApplicationContext());

                            ErrorLogger.debug();
                            ErrorLogger.debug();
                            // With the token null, the else-if below can never pass, so this path
                            // only ever calls registerUser, sending a null token.
                            if(userGCM) {
                                // プッシュ通知を受け取る場合
                                PassportPrefs.init();
                                PassportPrefs.putBoolean(getApplicationContext(),"userGCM", true);

                                // ユーザー情報とトークンを送信
                                apiClient.registerUser(user, token, new ApiCallback() {
                                    @Override
                                    public void onSuccess(JSONObject json) {

                                    }

                                    @Override
                                    public void onError(String errorMessage) {

                                    }

                                    @Override
                                    public void onError(int errorCode) {

                                    }
                                });
                            } else if(token != null && !token.equals(user.deviceToken)) {
                                // プッシュ通知を受け取らない場合
                                apiClient.updateDeviceToken(token, new ApiCallback() {
                                    @Override
                                    public void onSuccess(JSONObject json) {

                                    }

                                    @Override
                                    public void onError(String errorMessage) {

                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(String errorMessage) {
                        }

                        @Override
                        public void onError(int errorCode) {
                        }
                    }, false);
                }
            });
        } catch(IOException e) {
            // An IOException is logged and the service ends, with nothing saved or sent after the
            // failing step.
            ErrorLogger.log(e);
        }


    }


}
