package app.ui2;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import listener.SdkFinishActions;

/**
 * Back handler that finishes the SDK. kind 0 expects reason to be an AppCompatActivity; any other kind
 * expects a Fragment, or the cast throws.
 */
public final class FinishSdkBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final SdkFinishActions finisher;
    public final Object reason;
    public final kotlin.jvm.functions.Function0 sdkFinishCallback;

    public FinishSdkBackCallback(SdkFinishActions finisher, Object reason, kotlin.jvm.functions.Function0 sdkFinishCallback, int kind) {
        // Enabled from creation, so it intercepts back presses as soon as it is registered.
        super(true);
        this.kind = kind;
        this.finisher = finisher;
        this.reason = reason;
        this.sdkFinishCallback = sdkFinishCallback;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 0:
                SdkFinishActions sdkFinisher = this.finisher;
                // The stored callback runs before the SDK closes.
                kotlin.jvm.functions.Function0 finishAction = this.sdkFinishCallback;
                sdkFinisher.finishSdk((AppCompatActivity) this.reason, finishAction);
                return;
            default:
                SdkFinishActions sdkFinisher2 = this.finisher;
                kotlin.jvm.functions.Function0 finishAction2 = this.sdkFinishCallback;
                sdkFinisher2.finishSdk((Fragment) this.reason, finishAction2);
                return;
        }
    }
}
