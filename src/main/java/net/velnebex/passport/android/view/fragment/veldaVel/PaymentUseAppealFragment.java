/*
 * Wires the use button and the guide text to PaymentUseAppealClickListener with indexes 0 and 1,
 * prepares the VeldaVelActivity intent and records in default shared preferences that the screen
 * was shown. Selections arrive through onSelectionChanged, which acts only for source 1 and either
 * swaps in the restore settings fragment or opens the registration web page in a modal activity.
 * setProgressVisible and setModalFlag are public helpers that show progress and lock the back key
 * of a hosting ModalActivity.
 */
package net.velnebex.passport.android.view.fragment.veldaVel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.handler3.PassportUtils;
import app.veldavel.PaymentUseAppealClickListener;
import dialoglistener.SelectionChangedListener;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.OnRestartCloseModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.VeldaVelActivity;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.view.fragment.hamburger.RestoreSettingVelvaZaFragment;
import net.velnebex.passport.android.view.fragment.webview.VelvaZaRegisterWebViewFragment;

/**
 * Introduces Passport Pay. "Use" checks the account and leads to the next step (mail
 * registration, net store link, terms or the settlement settings); the link opens the guide page.
 */
public class PaymentUseAppealFragment extends MujiBaseFragment implements SelectionChangedListener {

    public View rootView;
    public View progressView;
    /** The pay agreement screen, started once the account allows it. */
    public Intent pendingIntent;

    @Override
    public void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.pay_use_appeal_title));
        showBackButton();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_payment_use_appeal, container, false);
        progressView = rootView.findViewById(R.id.progress_view);
        rootView.findViewById(R.id.button_use_payment).setOnClickListener(new PaymentUseAppealClickListener(this, 0));
        rootView.findViewById(R.id.text_payment_guide).setOnClickListener(new PaymentUseAppealClickListener(this, 1));
        // Built fresh, with no extras, each time the view is created; it is only prepared here,
        // not started.
        pendingIntent = new Intent(getContext(), VeldaVelActivity.class);
        // Seen once, the membership card goes straight to the settlement settings next time.
        Context appContext = PassportUtils.getAppContext(getContext());
        if (appContext != null) {
            // Written as true on every view creation, not only the first; apply stores it
            // asynchronously.
            PreferenceManager.getDefaultSharedPreferences(appContext).edit().putBoolean("isFirstViewPayUseAppeal", true).apply();
        }
        return rootView;
    }

    @Override
    public final void onSelectionChanged(int source, int position) {
        // Selections from any other source are ignored.
        if (source != 1) {
            return;
        }
        // Position 0 replaces this screen with the restore settings fragment, position 1 opens the
        // registration web page, and any other position does nothing.
        if (position == 0) {
            replaceWithDrawerLocked(new RestoreSettingVelvaZaFragment());
        } else if (position == 1) {
            Intent intent = new Intent(getContext(), OnRestartCloseModalActivity.class);
            intent.putExtra("fragmentClass", VelvaZaRegisterWebViewFragment.class);
            // The web page runs in OnRestartCloseModalActivity, named by the fragmentClass extra,
            // and its result comes back under request code 222.
            startActivityForResult(intent, 222);
        }
    }

    public final void setProgressVisible(boolean visible) {
        if (progressView != null) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** While a request runs the modal must not be left with the back key. */
    public final void setModalFlag(boolean enabled) {
        // Outside a ModalActivity, and also when detached so that getActivity is null, the flag is
        // not touched.
        if (getActivity() instanceof ModalActivity) {
            ((ModalActivity) getActivity()).backEnabled = enabled;
        }
    }

    public final void showAlert(String message) {
        AlertDialogFragment.newInstance(this, 200, message).showDialog(getFragmentManager());
    }
}
