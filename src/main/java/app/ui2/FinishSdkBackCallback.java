package app.ui2;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import callbacks.ActionLambda;
import ui.bankaccount.SdkActivity;

/**
 * Back handler that finishes the SDK. kind 0 expects reason to be an SdkActivity; any other kind
 * expects a Fragment, or the cast throws.
 */
public final class FinishSdkBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final SdkFinisher finisher;
    public final Object reason;
    public final K5.a_2 sdkFinishCallback;

    public FinishSdkBackCallback(SdkFinisher finisher, Object reason, K5.a_2 sdkFinishCallback, int kind) {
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
                SdkFinisher sdkFinisher = this.finisher;
                ActionLambda finishAction = new ActionLambda(this, 8);
                // The action is built around this callback, not the stored sdkFinishCallback.
                sdkFinisher.finishSdk((SdkActivity) this.reason, finishAction);
                return;
            default:
                SdkFinisher sdkFinisher2 = this.finisher;
                ActionLambda finishAction2 = new ActionLambda(this, 9);
                sdkFinisher2.finishSdk((Fragment) this.reason, finishAction2);
                return;
        }
    }
}
