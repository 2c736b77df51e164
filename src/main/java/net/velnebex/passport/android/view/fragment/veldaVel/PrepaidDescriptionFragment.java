/*
 * Shows a prepaid description screen and handles where the user goes from it. onViewCreated
 * attaches a click handler to a link and saves a default-preference flag recording that the screen
 * was viewed. onSelectionChanged reacts only to source 1: position 0 replaces this screen with a
 * restore-settings fragment, and position 1 opens a modal activity that hosts a registration web
 * view for a result. onActivityResult finishes the host activity only for request code 100.
 */
package net.velnebex.passport.android.view.fragment.veldaVel;

import app.ui.ClickHandler;

import app.handler3.PassportUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import dialoglistener.SelectionChangedListener;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.OnRestartCloseModalActivity;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.view.fragment.hamburger.RestoreSettingVelvaZaFragment;
import net.velnebex.passport.android.view.fragment.webview.VelvaZaRegisterWebViewFragment;

public class PrepaidDescriptionFragment extends MujiBaseFragment implements SelectionChangedListener {
    public View rootView;

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.passport_pay_prepaid_charge_description_header));
        showBackButton();
    }

    public final void setProgressVisible(boolean visible) {
        // rootView must already be inflated; the getView() check guards only the window-flag step.
        rootView.findViewById(R.id.progress_bar_layout).setVisibility(((visible) ? View.VISIBLE : View.GONE));
        if (getView() == null) {
            return;
        }
        if (visible) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_prepaid_description, viewGroup, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View registeredLinkView = rootView.findViewById(R.id.link_forgot_password_storematee);
        // The handler is built with this fragment and the index 6.
        registeredLinkView.setOnClickListener(new ClickHandler(this, 6));

        // When no app context is returned, the flag is not written.
        Context appContext = PassportUtils.getAppContext(getContext());
        if (appContext != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("isFirstViewPrepaidDescription", true);
            // commit writes to disk synchronously, and the flag is set to true every time the view
            // is created.
            editor.commit();
        }
    }

    @Override
    public final void onSelectionChanged(int source, int position) {
        // Only source 1 is handled; other sources, and positions other than 0 and 1, do nothing.
        if (source == 1) {
            switch (position) {
                case 0:
                    replaceWithDrawerLocked(new RestoreSettingVelvaZaFragment());
                    break;
                case 1:
                    Intent completeActivityIntent = new Intent(getContext(), OnRestartCloseModalActivity.class);
                    completeActivityIntent.putExtra("fragmentClass", VelvaZaRegisterWebViewFragment.class);
                    // Request code 222 does not match the 100 that onActivityResult checks, so
                    // returning from this activity does not finish the host.
                    startActivityForResult(completeActivityIntent, 222);
                    break;
            }
        }
    }

    public final void setModalFlag(boolean flag) {
        // The cast requires the host to be a ModalActivity, or it throws ClassCastException.
        ModalActivity activity = (ModalActivity) getActivity();
        activity.hamburgerMenu = flag;
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 finishes the activity; resultCode and data are not examined, and
        // any other code is ignored.
        if (requestCode == 100) {
            getActivity().finish();
        }
    }



}
