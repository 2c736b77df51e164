package app.ui2;

import androidx.fragment.app.Fragment;

import ui.bankaccount.SdkActivity;

/**
 * Lets callers finish from either a Fragment or an SdkActivity.
 */
public interface SdkFinisher {
    void finishSdk(Fragment fragment, K5.a_2 callback);

    void finishSdk(SdkActivity activity, K5.a_2 callback);

    void setupBackPressedFinishSdkDispatcher(Fragment fragment, K5.a_2 callback);
}
