/*
 * One checked-change listener shared by several screens, where kind picks both the behaviour and
 * the type that target is cast to, so callers must pair them: kind 0 needs a
 * SettlementSettingsFragment, and any kind other than 0 or 1 needs a FavoriteTabProductFragment.
 * For kind 0, checking the settlement switch starts a user-info fetch keyed by the stored pay
 * UUID, and unchecking asks for cancellation in a dialog. The fragment's settingReset flag lets a
 * programmatic re-check be swallowed once, as SettlementCallback does after a failed request. The
 * default kind toggles the favorites list's selection mode and the surrounding navigation.
 */
package app.veldavel;

import app.favorite.ui.FavoriteAdapter;

import app.handler3.PassportUtils;

import app.handler3.TaggedHandler;

import app.client.AppHelper;

import android.view.View;

import app.passport.GiftRepository;

import service.PayServiceLocator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;


import http.DeviceHelper;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.SelectDialogFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabProductFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.SettlementSettingsFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Behaviour selector; it also decides which class target must be.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (kind) {
            case 0: {
                SettlementSettingsFragment f = (SettlementSettingsFragment) target;
                // A programmatic setChecked made after settingReset was set lands here, and the
                // flag is cleared so that only that one event is ignored.
                if (f.settingReset) {
                    f.settingReset = false;
                    return;
                } else if (view.getId() != R.id.settingSwitch) {
                    return;
                } else {
                    if (isChecked) {
                        SettlementCallback cb = new SettlementCallback(f, 1);
                        // The fetch is given orchestrator, which wraps h, and h's target is a
                        // kind-1 SettlementCallback. That callback's default branch hides progress
                        // and reloads the configured state on every outcome.
                        TaggedHandler h = new TaggedHandler(12, false);
                        TaggedHandler orchestrator = new TaggedHandler(h, 11);
                        h.target = cb;
                        // Shows progress and blocks closing the modal while the fetch runs.
                        f.setProgressVisible(true);
                        f.setModalClosable(false);
                        AppHelper appHelper = PayServiceLocator.getAppHelper();
                        Context appContext = PassportUtils.getAppContext(DeviceHelper.instance.context);
                        // Falls back to the empty string when there is no app context or no stored
                        // payUUID, so decrypt always receives a non-null value.
                        String decryptedWallet = "";
                        if (appContext != null) {
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
                            String payUuid = prefs.getString("payUUID", "");
                            if (payUuid != null && !payUuid.equals("")) {
                                decryptedWallet = payUuid;
                            }
                        }
                        appHelper.getClass();
                        String decryptedWallet2 = AppHelper.decrypt(decryptedWallet);
                        Context fetchContext = DeviceHelper.instance.context;
                        new GiftRepository(fetchContext, decryptedWallet2).fetchUserInfo(orchestrator);
                        return;
                    }
                    // Unchecking does not cancel directly; it shows a confirmation dialog built
                    // from the payment-cancel strings, with an empty argument bundle.
                    SelectDialogFragment.newInstance(f.fragmentInstance, 0,
                            f.getString(R.string.payment_cancel_sure),
                            f.getString(R.string.payment_no),
                            f.getString(R.string.payment_cancel_title),
                            f.getString(R.string.payment_cancel_message),
                            new Bundle()).showDialog(f.getFragmentManager());
                    return;
                }
            }
            case 1: {
                // Kind 1 was material ChipGroup's internal checked-state tracker (its private
                // fields); ChipGroup tracks its own chips, and nothing in the app builds kind 1.
                return;
            }
            // Every kind other than 0 and 1 drives the favorites product tab.
            default: {
                FavoriteTabProductFragment f = (FavoriteTabProductFragment) target;
                // Nothing changes unless the list exists, the fragment is attached to an activity,
                // and its parent is the FavoriteFragment whose tabs are toggled.
                if (f.recyclerView != null && f.getActivity() != null && (f.getParentFragment() instanceof FavoriteFragment)) {
                    FavoriteFragment parent = (FavoriteFragment) f.getParentFragment();
                    View bnv = f.getActivity().findViewById(R.id.bottom_nav_view);
                    FavoriteAdapter adapter = (FavoriteAdapter) f.recyclerView.getAdapter();
                    // Entering selection mode disables the parent's tabs, hides the bottom
                    // navigation, shows the fragment's bottom bar and turns checkout off;
                    // unchecking reverses each of these steps.
                    if (isChecked) {
                        parent.setTabsEnabled(false);
                        bnv.setVisibility(View.GONE);
                        f.bottomLayout.setVisibility(View.VISIBLE);
                        FavoriteTabProductFragment.setCheckoutEnabled(f, false);
                        if (adapter != null) {
                            adapter.selectionMode = true;
                        }
                    } else {
                        parent.setTabsEnabled(true);
                        bnv.setVisibility(View.VISIBLE);
                        f.bottomLayout.setVisibility(View.GONE);
                        FavoriteTabProductFragment.setCheckoutEnabled(f, true);
                        if (adapter != null) {
                            adapter.selectionMode = false;
                        }
                    }
                    // Actions are disabled on both paths.
                    FavoriteTabProductFragment.setActionsEnabled(f, false);
                    if (f.recyclerView.getAdapter() != null) {
                        // Rebinds every row so items redraw for the new selection mode; an empty
                        // adapter gives a range of zero rows.
                        f.recyclerView.getAdapter().notifyItemRangeChanged(0,
                                f.recyclerView.getAdapter().getItemCount());
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
