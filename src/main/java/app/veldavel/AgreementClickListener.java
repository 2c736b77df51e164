/*
 * Handles clicks on the terms-of-use agreement screen, with mode choosing between syncing the
 * agree button to the checkbox and acting on that button. Without a forced agreement the button
 * starts a list load whose result goes to the fragment's button listener. With one, it records the
 * accepted terms version and apply date, then opens the main activity carrying at most one
 * deep-link value and finishes the current activity.
 */
package app.veldavel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.api.ServerListRequest;
import app.auth2.AuthPrefs;
import app.concurrent.NetUtilsKt;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.model.GeneralItem;
import net.velnebex.passport.android.view.fragment.veldaVel.VeldaVelAgreementFragment;

public final class AgreementClickListener implements View.OnClickListener {
    public final int mode;
    public final VeldaVelAgreementFragment fragment;

    public AgreementClickListener(VeldaVelAgreementFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Keeps the button's enabled state and the agreed flag in step with the checkbox
                // on every click.
                if (this.fragment.agreeCheckBox.isChecked()) {
                    this.fragment.agreeButton.setEnabled(true);
                    this.fragment.agreed = true;
                } else {
                    this.fragment.agreeButton.setEnabled(false);
                    this.fragment.agreed = false;
                }
                break;
            default:
                if (!this.fragment.forcedAgreement) {
                    // The request is stored on the fragment and given its listener before
                    // loadCached runs, so the result reaches the fragment's button listener.
                    ServerListRequest request = new ServerListRequest(this.fragment.getContext(), 5);
                    this.fragment.generalListLoader = request;
                    request.listener = this.fragment.buttonListener;
                    request.loadCached(false);
                } else {
                    AuthPrefs.getStringPref(this.fragment.getContext(), "mujiVeldaVelTermOfUseVersion");
                    AuthPrefs.getStringPref(this.fragment.getContext(), "mujiVeldaVelTermOfUseApplyDate");
                    NetUtilsKt.logCallerTrace();
                    GeneralItem item = this.fragment.generalList.getMujiVeldaVelItem();
                    // Saves the item's first option as the accepted version and its second as the
                    // apply date through the encrypted writer; generalList and its item must be
                    // non-null here.
                    AuthPrefs.putEncryptedPref(this.fragment.getContext(), "mujiVeldaVelTermOfUseVersion", item.getOption1());
                    AuthPrefs.putEncryptedPref(this.fragment.getContext(), "mujiVeldaVelTermOfUseApplyDate", item.getOption2());
                    AuthPrefs.getStringPref(this.fragment.getContext(), "mujiVeldaVelTermOfUseVersion");
                    AuthPrefs.getStringPref(this.fragment.getContext(), "mujiVeldaVelTermOfUseApplyDate");
                    NetUtilsKt.logCallerTrace();
                    Intent intent = new Intent(this.fragment.getContext(), MainActivity.class);
                    // Deep-link values are checked in a fixed priority and only the first
                    // non-empty one is forwarded; e.g. an empty shop code with a set JAN code and
                    // a set web link passes only scheme_jan_code.
                    if (!TextUtils.isEmpty(this.fragment.schemeShopCode) || !TextUtils.isEmpty(this.fragment.schemeJanCode) || !TextUtils.isEmpty(this.fragment.schemeRoomNo) || !TextUtils.isEmpty(this.fragment.schemeQuadaVex) || !TextUtils.isEmpty(this.fragment.appLinkWeb) || !TextUtils.isEmpty(this.fragment.appLinkTop) || !TextUtils.isEmpty(this.fragment.appLinkShop)) {
                        if (!TextUtils.isEmpty(this.fragment.schemeShopCode)) {
                            intent.putExtra("scheme_shop_code", this.fragment.schemeShopCode);
                        } else if (!TextUtils.isEmpty(this.fragment.schemeJanCode)) {
                            intent.putExtra("scheme_jan_code", this.fragment.schemeJanCode);
                        } else if (!TextUtils.isEmpty(this.fragment.schemeRoomNo)) {
                            intent.putExtra("scheme_room_no", this.fragment.schemeRoomNo);
                        } else if (!TextUtils.isEmpty(this.fragment.schemeQuadaVex)) {
                            intent.putExtra("scheme_from_muji", this.fragment.schemeQuadaVex);
                        } else if (!TextUtils.isEmpty(this.fragment.appLinkWeb)) {
                            intent.putExtra("app_link_web", this.fragment.appLinkWeb);
                        } else if (!TextUtils.isEmpty(this.fragment.appLinkTop)) {
                            intent.putExtra("app_link_top", this.fragment.appLinkTop);
                        } else if (!TextUtils.isEmpty(this.fragment.appLinkShop)) {
                            intent.putExtra("app_link_shop", this.fragment.appLinkShop);
                        }
                    } else if (!TextUtils.isEmpty(this.fragment.target)) {
                        // Used only when no deep-link value exists; mp is added only alongside a
                        // target.
                        intent.putExtra("target", this.fragment.target);
                        if (!TextUtils.isEmpty(this.fragment.mp)) {
                            intent.putExtra("mp", this.fragment.mp);
                        }
                    } else {
                        // With neither links nor target, these are FLAG_ACTIVITY_CLEAR_TOP and
                        // FLAG_ACTIVITY_SINGLE_TOP, so an existing main activity is brought
                        // forward rather than stacked again.
                        intent.addFlags(67108864);
                        intent.addFlags(536870912);
                    }
                    this.fragment.startActivity(intent);
                    // Finishing the host activity drops the agreement screen from the back stack
                    // once the main activity starts.
                    this.fragment.getActivity().finish();
                }
        }
    }
}
