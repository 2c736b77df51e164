/*
 * Shows a loading dialog that the user cannot cancel, and lets a dismiss request made while the
 * dialog is still being added run once the dialog is up. show() sets dialogAddingFlag and adds the
 * fragment synchronously, and onResume() clears the flag. dismissAllowingStateLoss() dismisses at
 * once if the fragment is added. If it is not added but the flag is still set, it waits on the
 * flag and dismisses after onResume. The status bar is recoloured only when the parent fragment is
 * a HomeFragment or a PaymentQrFragment.
 */
package jp.caldato.sdk.android.ui.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import jp.caldato.sdk.android.R;

import jp.caldato.sdk.android.ui.view.HomeFragment;
import jp.caldato.sdk.android.ui.view.PaymentQrFragment;
import jp.caldato.sdk.core.data.resource.ResourceConfigStore;
import jp.caldato.sdk.core.ui.resource.ResourceConfig;

public final class LoadingDialogFragment extends DialogFragment {

    /** A new loading dialog (the form the fund transfer registration screen builds it with). */
    public static LoadingDialogFragment build() {
        return new LoadingDialogFragment();
    }
    /**
     * True from the start of show() until onResume(), or until the commit fails, and observed by
     * the deferred dismiss callback.
     */
    public ObservableBoolean dialogAddingFlag = new ObservableBoolean(false);
    /**
     * Built once per instance; supplies the status bar colour resource used in onCreateView.
     */
    public final ResourceConfig resourceConfig = (new ResourceConfigStore(null, 1)).getConfig();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog it = getDialog();
        if (it != null) {
            // Called before the inflated view becomes the dialog's content, because window
            // features must be requested before content is set.
            it.requestWindowFeature(1);
            if (getParentFragment() instanceof HomeFragment || getParentFragment() instanceof PaymentQrFragment) {
                Window window = it.getWindow();
                if (window != null) {
                    window.setStatusBarColor(ContextCompat.getColor(requireActivity(), this.resourceConfig.statusBarColor));
                }
            }
        }
        // Back presses and outside touches are ignored, so only a dismiss call closes the dialog.
        setCancelable(false);
        return inflater.inflate(R.layout.coin_plus_dialog_loading, container, false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Set before the commit so that a dismiss arriving before onResume is deferred rather
            // than lost.
            this.dialogAddingFlag.set(true);
            // Add this dialog and commit the transaction immediately
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            // commitNow adds the fragment synchronously, but it throws IllegalStateException if
            // the manager's state is already saved.
            transaction.commitNow();
        } catch (IllegalStateException e) {
            // With the flag cleared, a later dismiss on this never-added dialog does nothing.
            this.dialogAddingFlag.set(false);
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isAdded()) {
            super.dismissAllowingStateLoss();
        } else if (this.dialogAddingFlag.get()) {
            // The dialog is still being added; dismiss it once it has been shown
            Observable.OnPropertyChangedCallback addingCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    // The flag fires on every set, so this waits for the one change where the
                    // fragment is added and the flag has been cleared by onResume.
                    if (LoadingDialogFragment.this.isAdded() && !LoadingDialogFragment.this.dialogAddingFlag.get()) {
                        // Removed first, so that the dismiss below, which now takes the isAdded
                        // branch, does not fire this callback again.
                        LoadingDialogFragment.this.dialogAddingFlag.removeOnPropertyChangedCallback(this);
                        LoadingDialogFragment.this.dismissAllowingStateLoss();
                    }
                }
            };
            this.dialogAddingFlag.addOnPropertyChangedCallback(addingCallback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, which happens after onCreate.
        setStyle(0, R.style.coin_plus_LoadingDialogTheme);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag here triggers any deferred dismiss that is waiting.
        this.dialogAddingFlag.set(false);
    }
}
