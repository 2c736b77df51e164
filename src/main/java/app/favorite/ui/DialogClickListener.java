/*
 * Handles a button press on one of several unrelated dialogs, choosing the action by a kind number
 * fixed at construction. The owner's type depends on that kind and is cast without checks, so a
 * wrong pairing fails with ClassCastException. Some kinds resume a pending favorite action through
 * submitIfOnline, some only dismiss, and one reports a request code back to a listener. Others
 * confirm a delivery deletion, retry after a network alert, or open a URL or the help page. Any
 * other kind falls to the default branch, which adds the selected items to the cart.
 */
package app.favorite.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import app.api.ServerListRequest;
import app.concurrent.NetUtilsKt;
import http.DeviceHelper;
import dialoglistener.DialogResultListener;
import dialoglistener.IndexSelectedListener;
import font.NetworkAlertRetryTask;
import net.velnebex.passport.android.AuthenticatedActivity;
import net.velnebex.passport.android.IntroductionActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.dialog.ErrorDialogNeutralButtonFragment;
import net.velnebex.passport.android.dialog.FavoriteDeleteConfirmDialogFragment;
import net.velnebex.passport.android.dialog.FavoriteEditCompleteDialogFragment;
import net.velnebex.passport.android.dialog.NetworkAlertDialogFragment;
import net.velnebex.passport.android.dialog.OpenBrowserDialogFragment;
import net.velnebex.passport.android.model.favorite.FavoriteArticle;
import net.velnebex.passport.android.model.favorite.FavoriteEvent;
import net.velnebex.passport.android.view.activity.WebViewActivity;
import net.velnebex.passport.android.view.fragment.favorite.DeliveryListDeleteFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteProductCallbacks;
import net.velnebex.passport.android.view.fragment.splash.CheckBarcodePinErrorDialog;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must fit the kind; for example, kind 0 needs an ActionClickListener whose
     * own owner is a FavoriteProductAdapter.
     */
    public final Object owner; // has wildly different types

    /**
     * Argument order is owner first, kind second.
     */
    public DialogClickListener(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                // The pending action's article is stored on the adapter first, so it is in place
                // when submitIfOnline runs with the action's string.
                ActionClickListener actionClick = (ActionClickListener) this.owner;
                final FavoriteProductAdapter clickedAdapter3 = (FavoriteProductAdapter) actionClick.owner;
                clickedAdapter3.activity = (FavoriteArticle) actionClick.first;
                clickedAdapter3.submitIfOnline((String) actionClick.second);
                break;
            }
            case 1: {
                // Same steps as kind 0, for a FavoriteEvent on a FavoriteEventAdapter.
                ActionClickListener actionClick2 = (ActionClickListener) this.owner;
                final FavoriteEventAdapter clickedAdapter4 = (FavoriteEventAdapter) actionClick2.owner;
                clickedAdapter4.selectedEvent = (FavoriteEvent) actionClick2.first;
                clickedAdapter4.submitIfOnline((String) actionClick2.second);
                break;
            }
            case 2: {
                CheckBarcodePinErrorDialog errorDialog = (CheckBarcodePinErrorDialog)owner;
                errorDialog.dismiss();
                break;
            }
            case 3: {
                // The biometric prompt's negative-button branch (library code) is not kept.
                break;
            }
            case 4: {
                AlertDialogFragment alertDFrag = (AlertDialogFragment)this.owner;
                // The request code comes from the dialog's arguments. The target fragment is tried
                // first, and the host activity only when the target is missing or is not a
                // DialogResultListener, so at most one listener hears it.
                int arg0 = alertDFrag.getArguments().getInt("requestCode");
                if (alertDFrag.getTargetFragment() != null && alertDFrag.getTargetFragment() instanceof DialogResultListener) {
                    ((DialogResultListener)alertDFrag.getTargetFragment()).onDialogResult(arg0);
                } else if (alertDFrag.getActivity() != null && alertDFrag.getActivity() instanceof DialogResultListener) {
                    ((DialogResultListener)alertDFrag.getActivity()).onDialogResult(arg0);
                }
                break;
            }
            case 5: {
                ErrorDialogNeutralButtonFragment errorDNBFrag = (ErrorDialogNeutralButtonFragment)this.owner;
                if (errorDNBFrag.getTargetFragment() != null) {
                    errorDNBFrag.getTargetFragment();
                }
                break;
            }
            case 6: {
                FavoriteDeleteConfirmDialogFragment favDeleteFrag = (FavoriteDeleteConfirmDialogFragment)this.owner;
                // Only a DeliveryListDeleteFragment target acts, and only request code 1 leads to
                // a deletion request.
                if (favDeleteFrag.getTargetFragment() != null && favDeleteFrag.getTargetFragment() instanceof DeliveryListDeleteFragment) {
                    DeliveryListDeleteFragment deliFrag = (DeliveryListDeleteFragment)favDeleteFrag.getTargetFragment();
                    int delType = favDeleteFrag.requestCode;
                    if (delType != 1) {
                        deliFrag.getClass();
                    } else {
                        // When online, a new ServerListRequest gets the fragment's confirmListener
                        // before requestNextPage starts it, and progress is shown meanwhile; when
                        // offline, a sign-in alert is shown instead.
                        if (((AuthenticatedActivity)deliFrag.getActivity()).isOnline()) {
                            Context context2 = deliFrag.getActivity().getApplicationContext();
                            deliFrag.loader = new ServerListRequest(context2, 2);
                            deliFrag.loader.listener = deliFrag.confirmListener;
                            deliFrag.setProgressVisible(true);
                            deliFrag.loader.requestNextPage();
                        } else {
                            String title = deliFrag.getString(R.string.deliveryListDeleteRequireSignInAlertTitle);
                            String message = deliFrag.getString(R.string.deliveryListDeleteRequireSignInAlertMessage);
                            deliFrag.showAlertWithTitle(title, message);
                        }
                    }
                }
                break;
            }
            case 7: {
                FavoriteEditCompleteDialogFragment editDialog = (FavoriteEditCompleteDialogFragment)this.owner;
                editDialog.dismiss();
                break;
            }
            case 8: {
                NetworkAlertDialogFragment netAlertDFrag = (NetworkAlertDialogFragment)this.owner;
                if (netAlertDFrag.getTargetFragment() != null && netAlertDFrag.getTargetFragment() instanceof IndexSelectedListener) {
                    // These values are read from the arguments before dismiss runs. The retry is
                    // posted 100 ms later on a Handler bound to the current thread's looper,
                    // carrying this listener, both codes, the pressed button and the values
                    // bundle. It happens only when the target fragment is an
                    // IndexSelectedListener.
                    int requestCode = netAlertDFrag.getArguments().getInt("requestCode");
                    int serviceKind = netAlertDFrag.getArguments().getInt("serviceKind");
                    Bundle valuesBundle = netAlertDFrag.getArguments().getBundle("values");
                    netAlertDFrag.dismiss();
                    new Handler().postDelayed(new NetworkAlertRetryTask(this, requestCode, serviceKind, which, valuesBundle), 100L);
                }
                break;
            }
            case 9: {
                OpenBrowserDialogFragment openBrowserFrag = (OpenBrowserDialogFragment)this.owner;
                // The url argument is opened with a plain ACTION_VIEW intent, so any app that
                // handles that URI may receive it.
                Uri uri = Uri.parse(openBrowserFrag.getArguments().getString("url"));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                openBrowserFrag.startActivity(intent);
                if (openBrowserFrag.getTargetFragment() != null) {
                    openBrowserFrag.getTargetFragment();
                }
                break;
            }
            case 10: {
                IntroductionActivity intrActivity = (IntroductionActivity)this.owner;
                String url = intrActivity.getString(R.string.helpURL);
                // A help URL matching NetUtilsKt.matchesBlockPattern is shown through an
                // OpenBrowserDialogFragment; any other URL opens in the in-app WebViewActivity,
                // built with the DeviceHelper context.
                if (NetUtilsKt.matchesBlockPattern(url)) {
                    OpenBrowserDialogFragment openBrowsFrag = OpenBrowserDialogFragment.newInstance(null, url);
                    FragmentManager fragMgr = intrActivity.getSupportFragmentManager();
                    openBrowsFrag.show(fragMgr);
                } else {
                    Context context = DeviceHelper.instance.context;
                    Intent intent4 = WebViewActivity.createWebViewIntent(context, url, null, null);
                    intrActivity.startActivity(intent4);
                }
                break;
            }
            // Any other kind expects a FavoriteProductCallbacks owner: the retry of the offline
            // "add to cart" dialog.
            default: {
                FavoriteProductCallbacks favProdCallbacks = (FavoriteProductCallbacks)this.owner;
                favProdCallbacks.addSelectedToCart();
            }
        }
    }

}
