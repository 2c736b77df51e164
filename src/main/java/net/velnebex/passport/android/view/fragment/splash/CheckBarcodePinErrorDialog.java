/*
 * Shows an error alert about a barcode PIN with one positive button and tells its caller when the
 * alert closes. The caller passes an OnDismissListener in the arguments Bundle under
 * "key_dialog_click". onCreate reads that listener, onCreateDialog builds the AlertDialog from
 * string resources, and onDismiss calls the listener back. Callers open the dialog through
 * showDialog, which adds it to the given FragmentManager.
 */
package net.velnebex.passport.android.view.fragment.splash;

import app.favorite.ui.DialogClickListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.TraceMachine;

import net.velnebex.passport.android.R;

@Instrumented
public class CheckBarcodePinErrorDialog extends DialogFragment implements TraceFieldInterface {

    /**
     * Set only in onCreate from the arguments. onDismiss calls it without a null check, so the
     * arguments must hold a listener under that key.
     */
    public OnDismissListener dismissListener;

    /**
     * Holds the trace that the tracing instrumentation hands in through _nr_setTrace.
     */
    public com.newrelic.agent.android.tracing.Trace _nr_trace;

    @Override
    public void _nr_setTrace(com.newrelic.agent.android.tracing.Trace trace) {
        _nr_trace = trace;
    }

    /**
     * Built once per dialog instance and reused as the positive button's listener each time
     * onCreateDialog runs.
     */
    public final DialogClickListener positiveClickListener =
            new DialogClickListener(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("CheckBarcodePinErrorDialog");
        // Runs once, because the break leaves the loop after the first pass.
        while (true) {
            // If enterMethod throws NoSuchFieldError, onCreate goes on untraced. It is
            // paired with exitMethod at the end of onCreate.
            try { TraceMachine.enterMethod(null, "CheckBarcodePinErrorDialog#onCreate", null ); } catch (NoSuchFieldError e) { }
            break;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments returns null when no arguments were set, so showing the dialog without a
        // Bundle fails here.
        this.dismissListener = args.getParcelable("key_dialog_click");
        TraceMachine.exitMethod();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(getString(R.string.barcode_pin_error_dialog_message));

        builder.setPositiveButton(
                getString(R.string.barcode_pin_error_dialog_positive_button),
                positiveClickListener
        );

        return builder.create();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The base class handles the dismissal first, and only then is the caller told.
        super.onDismiss(dialog);
        // 呼び出し元の画面へダイアログが閉じたことを通知する
        dismissListener.onDialogDismiss();
    }

    /**
     * Extends Parcelable so that an implementation can be stored in the arguments Bundle, which
     * the fragment keeps when it is re-created.
     */
    public interface OnDismissListener extends Parcelable {
        /**
         * ダイアログが閉じられたときに呼ばれる
         */
        void onDialogDismiss();
    }

    /**
     * The fixed tag lets the FragmentManager find this dialog later by name.
     */
    public final void showDialog(FragmentManager manager) {
        super.show(manager, "CheckBarcodePinErrorDialog");
    }
}
