/*
 * Runs one of seven delayed jobs on a java.util.Timer thread, chosen by kind. Kinds 0 and 1 tick a
 * validity countdown for a charge view model and a barcode view model, posting the remaining
 * seconds and starting a refresh once the deadline is reached. Kinds 2 to 5, and every other kind,
 * start a product search for a fragment. Each branch casts target to its own type, so a kind
 * paired with the wrong target throws ClassCastException. The countdown branches publish with
 * postValue, which accepts values from the timer's background thread.
 */
package app.payment;

import app.api.ApiRequests;
import app.search.handlers.CategoryListener;
import app.search.handlers.SearchEventHandler;
import java.util.Timer;
import java.util.TimerTask;

import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.view.fragment.search.CategoryListFragment;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;

public final class DelayedActionTask extends TimerTask {
    /**
     * Selects the branch in run and so fixes the class target must have: 0 a charge view model, 1
     * a barcode view model, 2 a category list fragment, 3 a category listener, 4 a search
     * fragment, 5 a search event handler, and anything else a base fragment.
     */
    public final int kind;
    public final Object target;

    public DelayedActionTask(Object target, int kind) {

        this.kind = kind;

        this.target = target;

    }



    @Override // java.util.TimerTask, java.lang.Runnable

    public final void run() {


        Object obj = this.target;

        switch (this.kind) {



            case 0:



                CashRegisterChargeViewModel cashRegisterChargeViewModel = (CashRegisterChargeViewModel) obj;



                ExpirationTime expirationTime = cashRegisterChargeViewModel.chargeValidity;



                // Elapsed whole seconds since the snapshot; integer division drops the remainder,
                // so 2999 ms counts as 2 s.
                long currentTimeMillis = (System.currentTimeMillis() - expirationTime.systemTime) / 1000;



                expirationTime.getClass();



                long j2 = expirationTime.seconds;



                // remaining seconds, never below zero
                if (j2 - currentTimeMillis < 0) {



                    // Clamping elapsed to the validity makes the subtraction below land on exactly
                    // 0: seconds 60 with 70 s elapsed gives elapsed 60 and j2 0.
                    currentTimeMillis = j2;



                }



                j2 -= currentTimeMillis;



                cashRegisterChargeViewModel.remainingSecondsMutable.postValue(Long.valueOf(j2 >= 0 ? j2 : 0L));



                // At or past the deadline the countdown ends, and a refresh starts only when
                // isCleared and isLoading are both false.
                if (j2 <= 0) {



                    if (!cashRegisterChargeViewModel.isCleared && !cashRegisterChargeViewModel.isLoading) {



                        // Set before the timer is cancelled and the refresh launched, so any later
                        // pass through this branch sees it and only stops the timer.
                        cashRegisterChargeViewModel.isCleared = true;



                        Timer timer = cashRegisterChargeViewModel.countdownTimer;



                        if (timer != null) {



                            timer.cancel();



                        }



                        cashRegisterChargeViewModel.countdownTimer = null;



                        // GlobalScope with an empty context runs RefreshChargeTask on
                        // Dispatchers.Default, and the job is not cancelled with the view model.
                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshChargeTask(cashRegisterChargeViewModel));



                        return;



                    }



                    // When the charge is already cleared or loading, this only stops the ticking,
                    // without a second refresh.
                    Timer timer2 = cashRegisterChargeViewModel.countdownTimer;



                    if (timer2 != null) {



                        timer2.cancel();



                    }



                    cashRegisterChargeViewModel.countdownTimer = null;



                    return;



                }



                return;



            case 1:



                PaymentBarcodeViewModel paymentBarcodeViewModel = (PaymentBarcodeViewModel) obj;



                ExpirationTimeAlt expirationTimeAlt = paymentBarcodeViewModel.validity;



                expirationTimeAlt.getClass();



                long elapsedSeconds = (System.currentTimeMillis() - expirationTimeAlt.systemTime) / 1000;



                long j3 = expirationTimeAlt.seconds - elapsedSeconds;



                // Remaining time is clamped at 0 before it is posted: 30 s validity with 42 s
                // elapsed posts 0.
                if (j3 < 0) {



                    j3 = 0;



                }



                paymentBarcodeViewModel.remainingSeconds.postValue(Long.valueOf(j3));



                // with the flag set, the refresh starts 10 seconds before expiry
                int i3 = paymentBarcodeViewModel.isFullScreenBarcode ? 10 : 0;



                // Example: 30 s validity with 22 s elapsed leaves 8. That refreshes with the flag
                // set (8 <= 10) but keeps counting without it (8 > 0).
                if (j3 <= i3) {



                    if (!paymentBarcodeViewModel.cancelled && !paymentBarcodeViewModel.expired) {



                        // stop() is called here rather than cancelling countdownTimer directly, as
                        // the other path below does.
                        paymentBarcodeViewModel.stop();



                        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateRefreshJob(paymentBarcodeViewModel));



                        return;



                    }



                    // When the state is cancelled or already expired, the timer is stopped and the
                    // reference dropped so no further ticks run.
                    Timer timer3 = paymentBarcodeViewModel.countdownTimer;



                    if (timer3 != null) {



                        timer3.cancel();



                    }



                    paymentBarcodeViewModel.countdownTimer = null;



                    return;



                }



                return;



            case 2:



                CategoryListFragment categoryListFragment = (CategoryListFragment) obj;



                // getContext() is null once the fragment is detached, and the search is then
                // skipped.
                if (categoryListFragment.getContext() != null) {



                    // A new ApiRequests is built on every run and stored on the fragment,
                    // replacing the previous one, then searched with the fragment's listener,
                    // query and category code.
                    categoryListFragment.categorySearchRequest = new ApiRequests(categoryListFragment.getContext());



                    ApiRequests apiRequests2 = categoryListFragment.categorySearchRequest;



                    apiRequests2.searchProducts(categoryListFragment.focusListener, categoryListFragment.searchQuery, categoryListFragment.categoryCodeCopy);



                    return;



                }



                return;



            case 3:



                CategoryListener categorySearchListener = (CategoryListener) obj;



                // As in case 2 and the default case, cases 3 to 5 skip the search when
                // getContext() is null.
                if (categorySearchListener.fragment.getContext() == null) return;
                // Same search as kind 2, reached through the listener's fragment.
                categorySearchListener.fragment.categorySearchRequest = new ApiRequests(categorySearchListener.fragment.getContext());



                ApiRequests apiRequests3 = categorySearchListener.fragment.categorySearchRequest;



                CategoryListFragment categoryListFragment2 = categorySearchListener.fragment;



                apiRequests3.searchProducts(categoryListFragment2.focusListener, categoryListFragment2.searchQuery, categoryListFragment2.categoryCodeCopy);



                return;



            case 4:



                SearchFragment searchFragment = (SearchFragment) obj;
                if (searchFragment.getContext() == null) return;



                // Searches without a category, since the third argument is null.
                searchFragment.searchRequest = new ApiRequests(searchFragment.getContext());



                searchFragment.searchRequest.searchProducts(searchFragment.searchListener, searchFragment.searchQuery, null);



                return;



            case 5:



                SearchEventHandler searchEventHandler = (SearchEventHandler) obj;
                if (searchEventHandler.fragment.getContext() == null) return;



                searchEventHandler.fragment.searchRequest = new ApiRequests(searchEventHandler.fragment.getContext());



                SearchFragment searchFragment2 = searchEventHandler.fragment;



                searchFragment2.searchRequest.searchProducts(searchFragment2.searchListener, searchFragment2.searchQuery, null);



                return;



            default:



                // Every kind outside 0 to 5 arrives here, so target must be the base fragment
                // type.
                MujiBaseFragment mujiBaseFragment = (MujiBaseFragment) obj;



                if (mujiBaseFragment.getContext() != null) {



                    ApiRequests apiRequests4 = new ApiRequests(mujiBaseFragment.getContext());



                    mujiBaseFragment.keywordSearchRequest = apiRequests4;



                    // Searches the app-wide searchQuery in category "all" and keeps the request in
                    // keywordSearchRequest.
                    apiRequests4.searchProducts(mujiBaseFragment.searchResultListener, MujiApplication.appState.searchQuery, "all");



                    return;



                }



                return;



        }



    }



}
