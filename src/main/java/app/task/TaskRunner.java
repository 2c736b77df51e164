package app.task;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.biometric.FingerprintHelperFragment;
import androidx.camera.core.impl.N_2;
import androidx.camera.core.impl.O_2;
import androidx.camera.core.impl.p_2;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.bottomnav.BottomNavigationView;
import app.bridge.BridgeListener;
import app.bridge.BridgeResult;
import app.camera.MultiCallback;
import app.camerainfo.CameraInfoRef;
import app.caldato.support.DepositRepository2;
import app.collect.ImmutableItems;
import app.collect.ItemIterator;
import app.collect.ItemsBuilder;
import app.completer.Completer;
import app.concurrent.DirectExecutor;
import app.concurrent.LogUtil;
import app.coroutines.CoroutineValue;
import app.dispatch.DispatchingHandler;
import app.dispatch2.CallbackDispatcher;
import app.executor.SerialExecutor;
import app.executor.WorkerState;
import app.feed.nav.ActionFeedFragmentToMembershipCardFragment;
import app.quadavex.nav.SearchTransitionAction;
import app.font.FontResultCallback;
import app.handler2.TaskDispatcher;
import app.handler3.ResourceReader;
import app.handler3.TaggedHandler;
import app.handler3.TransitionSource;
import app.holder.ObserverHolder;
import app.http.ApiCallback;
import app.httpclient.HttpCall;
import app.httpclient.HttpResponse;
import app.httpclient.RequestUrl;
import app.listeners.TextChangeWatcher;
import app.login.ui.DialogHelper;
import app.membership.navigation.MembershipCardToSearchAction;
import app.navigation.NavController;
import app.velvaza.nav.ToMembershipCardAction;
import app.velvaza.nav.ToSearchAction;
import app.velvaza.ui.CategoryAdapter;
import app.velvaza.ui.ImageTextViewHolder;
import app.velvaza.ui.MultiPurposeHolder;
import app.outlier.AddressTracker;
import app.outlier.DetectionConfig;
import app.outlier.EjectionAlgorithm;
import app.outlier.OutlierDetector;
import app.outlier.TrackerMap;
import app.preview.StreamResolver;
import app.preview.StreamState;
import app.preview.StreamStateObserver;
import app.preview.StreamStep;
import app.product.ProductLinkHandler;
import app.request.CallHolder;
import app.search.handlers.SearchToMembershipCardAction;
import app.textfield.ClearTextDelegate;
import app.textfield.DelegateWatcher;
import app.textfield.DropdownDelegate;
import app.textfield.IconDelegateHolder;
import app.textfield.ToggleTextDelegate;
import app.tutorial.FutureFactory;
import app.util.ValueConsumer;

import com.google.android.material.navigation.NavigationBarView;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.logging.Level;

import kotlinx.coroutines.k_2;
import kotlinx.coroutines.w_2;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.fragment.common.SideMenuFragment;
import net.velnebex.passport.android.fragment.other.VersionFragment;
import net.velnebex.passport.android.fragment.web.MultipleChoiceProductWebFragment;
import net.velnebex.passport.android.http.ServerErrorException;
import net.velnebex.passport.android.model.GeneralItem;
import net.velnebex.passport.android.view.activity.MaintenanceActivity;
import net.velnebex.passport.android.view.fragment.favorite.ActionFavoriteFragmentToMembershipCardFragment;
import net.velnebex.passport.android.view.fragment.favorite.ActionFavoriteFragmentToSearchFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTab;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabArticleFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabEventFragment;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteTabProductFragment;
import net.velnebex.passport.android.view.fragment.quadaVex.QuadaVexFragment;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;
import net.velnebex.passport.android.view.fragment.splash.SplashFragment;

/** Runnable that performs one of several small tasks, selected by {@code kind}. */
public final class TaskRunner implements Runnable {
    public final int kind;
    /**
     * Not final because the kind-2 worker reuses it as the slot for the task currently running.
     */
    public Object arg;
    public final Object target;

    public TaskRunner(int kind, Object arg, Object target) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    // Same as above with target and argument in the opposite order; the flag only selects this overload.
    public TaskRunner(int kind, Object target, Object arg, boolean swapped) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Always kind 24; tag is not stored.
     */
    public TaskRunner(com.google.firebase.messaging.m_2 requestCallback, int tag, HttpResponse response) {
        this.kind = 24;
        this.target = requestCallback;
        this.arg = response;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only case 14 assigns this.
        NavController navController = null;
        switch (this.kind) {
            case 0:
                ResultCallback callback = (ResultCallback) this.target;
                Object obj;
                try {
                    // When run as the listener added by FutureUtils.addListener, the future is
                    // already done and getDone does not block.
                    obj = FutureUtils.getDone((Future) this.arg);
                } catch (ExecutionException e) {
                    // Failure reports the cause of the ExecutionException, not the wrapper.
                    // Runtime exceptions and errors from get are passed on as they are.
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException | Error e2) {
                    callback.onFailure(e2);
                    return;
                }
                // Outside the try, so an exception thrown by onSuccess propagates instead of
                // reaching onFailure.
                callback.onSuccess(obj);
                return;
            case 1:
                ((BridgeListener) this.target).onResult((BridgeResult) this.arg);
                return;
            case 2:
                try {
                    drainQueue();
                    return;
                } catch (Error e4) {
                    synchronized (((SerialExecutor) this.target).tasks) {
                        ((SerialExecutor) this.target).workerState = WorkerState.IDLE;
                    }
                    throw e4;
                }
            case 3:
                ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) this.arg;
                int padding = 0;
                // Titles of four or more lines get equal top and bottom padding; shorter ones are
                // set back to zero.
                if (imageTextViewHolder.title.getLineCount() >= 4) {
                    padding = ((CategoryAdapter) this.target).context.getResources().getDimensionPixelSize(2131166013);
                }
                imageTextViewHolder.title.setPadding(0, padding, 0, padding);
                imageTextViewHolder.title.setVisibility(0);
                return;
            case 4:
                ((View) this.arg).setLayoutParams((ViewGroup.LayoutParams) this.target);
                return;
            case 5:
                ((k_2) (kotlinx.coroutines.j_2) this.arg).w((CoroutineValue) this.target);
                return;
            case 6:
                DispatchingHandler dispatchingHandler = (DispatchingHandler) this.arg;
                FontResultCallback fontResultCallback = (FontResultCallback) dispatchingHandler.target;
                // The callback is optional; with none set, the loaded typeface is dropped.
                if (fontResultCallback != null) {
                    fontResultCallback.onTypefaceLoaded((Typeface) this.target);
                    return;
                }
                return;
            case 7:
                ((ValueConsumer) this.arg).accept(this.target);
                return;
            case 8:
                Fragment splashFragment = (SplashFragment) this.target;
                Context splashContext = splashFragment.getContext();
                Context intentContext = splashFragment.getContext();
                int mode = MaintenanceActivity.mode;
                Intent intent = new Intent(intentContext, MaintenanceActivity.class);
                intent.putExtra("KEY_MAINTENANCE_ITEM", (GeneralItem) this.arg);
                splashContext.startActivity(intent);
                // Needs the fragment to still be attached to its activity; the splash activity is
                // finished after MaintenanceActivity has been started.
                splashFragment.getActivity().finish();
                return;
            case 9:
                ((androidx.biometric.a_2) this.target).a.B.onAuthenticationSucceeded((androidx.biometric.d_2) this.arg);
                return;
            case 10:
                ((androidx.biometric.h_2) this.target).e.onCancel((DialogInterface) this.arg);
                return;
            case 11:
                ((FingerprintHelperFragment) ((TaggedHandler) this.target).target).z.onAuthenticationSucceeded((androidx.biometric.d_2) this.arg);
                return;
            case 12:
                ((androidx.lifecycle.F_2) ((ObserverHolder) this.target).liveData).i((N_2) this.arg);
                return;
            case 13:
                N_2 adapter = (N_2) this.target;
                if (adapter.a.get()) {
                    O_2 result = (O_2) this.arg;
                    Throwable th = result.b;
                    StreamStateObserver observer = adapter.b;
                    // An error result cancels any running flow and resets to IDLE. Otherwise the
                    // value is a p_2 state handled below.
                    if (th == null) {
                        if (th != null) {
                            throw new IllegalStateException("Result contains an error. Does not contain a value.");
                        }
                        observer.getClass();
                        p_2 state = (p_2) result.a;
                        // Closing and released states reset to IDLE and stop a started flow;
                        // opening states may start one.
                        if (state != p_2.CLOSING && state != p_2.CLOSED && state != p_2.RELEASING && state != p_2.RELEASED) {
                            // flowStarted keeps repeated OPENING, OPEN or PENDING_OPEN results
                            // from starting a second flow while one is active.
                            if ((state == p_2.OPENING || state == p_2.OPEN || state == p_2.PENDING_OPEN) && !observer.flowStarted) {
                                observer.updateState(StreamState.IDLE);
                                ArrayList arrayList = new ArrayList();
                                CameraInfoRef cameraInfo = observer.cameraInfo;
                                // The steps run in order on direct executors: StreamResolver, then
                                // StreamStep, then MultiCallback. arrayList is shared by the
                                // resolver and the final listener.
                                ChainedFuture chain = ChainedFuture.from(FutureFactory.getFuture(new StreamResolver(observer, cameraInfo, 0, arrayList)));
                                StreamStep step = new StreamStep(observer);
                                DirectExecutor executor1 = FutureFactory.directExecutor();
                                chain.getClass();
                                TransformingFuture chained = FutureUtils.transformAsync(chain, step, executor1);
                                StreamStep step2 = new StreamStep(observer);
                                DirectExecutor executor2 = FutureFactory.directExecutor();
                                observer.flowFuture = FutureUtils.transformAsync(chained, new MultiCallback(step2, 25), executor2);
                                FutureUtils.addListener(observer.flowFuture, new TaskDispatcher(observer, arrayList, cameraInfo, 1, false), FutureFactory.directExecutor());
                                observer.flowStarted = true;
                            }
                        } else {
                            observer.updateState(StreamState.IDLE);
                            if (observer.flowStarted) {
                                observer.flowStarted = false;
                                Future future = observer.flowFuture;
                                if (future != null) {
                                    // cancel(false) does not interrupt a step that is already
                                    // running. The reference is dropped so a later result finds no
                                    // flow to cancel.
                                    future.cancel(false);
                                    observer.flowFuture = null;
                                }
                            }
                        }
                    } else {
                        th.getClass();
                        Future future2 = observer.flowFuture;
                        if (future2 != null) {
                            future2.cancel(false);
                            observer.flowFuture = null;
                        }
                        observer.updateState(StreamState.IDLE);
                    }
                }
                return;
            case 14:
                NavigationBarView navigationBar = (BottomNavigationView) this.arg;
                SideMenuFragment sideMenuFragment = (SideMenuFragment) this.target;
                // Without an attached activity nothing happens.
                if (sideMenuFragment.getActivity() != null) {
                    try {
                        NavHostFragment navHostFragment = (NavHostFragment) sideMenuFragment.getActivity().getSupportFragmentManager().findFragmentById(2131363262);
                        if (navHostFragment != null) {
                            navController = navHostFragment.getNavController();
                        }
                        TransitionSource transitionSource = TransitionSource.SideMenu;
                        SearchFragment.sourceType = transitionSource.getType();
                        // Each branch compares the selected bottom item with one tab's item.
                        // Navigation to search happens only when the current destination is that
                        // tab's screen.
                        if (navigationBar.getMenu().getItem(MainActivityState.FROM_MUJI.getIndex()).getItemId() == navigationBar.getMenu().findItem(navigationBar.getSelectedItemId()).getItemId()) {
                            ((MainActivity) sideMenuFragment.getActivity()).setOverlayVisible(true);
                            if (navController != null && navController.getCurrentDestination() != null && navController.getCurrentDestination().id == 2131362756) {
                                navController.navigate(new SearchTransitionAction(transitionSource.getType()));
                                MainActivity.selectedTab = MainActivityState.SEARCH;
                            }
                        } else if (navigationBar.getMenu().getItem(MainActivityState.NET_STORE.getIndex()).getItemId() == navigationBar.getMenu().findItem(navigationBar.getSelectedItemId()).getItemId()) {
                            ((MainActivity) sideMenuFragment.getActivity()).setOverlayVisible(true);
                            if (navController != null && navController.getCurrentDestination() != null && navController.getCurrentDestination().id == 2131363324) {
                                navController.navigate(new ToSearchAction(transitionSource.getType()));
                                MainActivity.selectedTab = MainActivityState.SEARCH;
                            }
                        } else if (navigationBar.getMenu().getItem(MainActivityState.SEARCH.getIndex()).getItemId() == navigationBar.getMenu().findItem(navigationBar.getSelectedItemId()).getItemId()) {
                            // Already on the search tab, so its state is reset instead of
                            // navigating.
                            SearchFragment searchFragment = (SearchFragment) ((Fragment) sideMenuFragment.getActivity().getSupportFragmentManager().c.f().get(0)).getChildFragmentManager().x;
                            if (searchFragment != null) {
                                searchFragment.resetSearchState();
                            }
                        } else if (navigationBar.getMenu().getItem(MainActivityState.FAVORITE.getIndex()).getItemId() == navigationBar.getMenu().findItem(navigationBar.getSelectedItemId()).getItemId()) {
                            ((MainActivity) sideMenuFragment.getActivity()).setOverlayVisible(true);
                            if (navController != null && navController.getCurrentDestination() != null && navController.getCurrentDestination().id == 2131362597) {
                                navController.navigate(new ActionFavoriteFragmentToSearchFragment(transitionSource.getType()));
                                MainActivity.selectedTab = MainActivityState.SEARCH;
                            }
                        } else if (navigationBar.getMenu().getItem(MainActivityState.MEMBERSHIP_CARD.getIndex()).getItemId() == navigationBar.getMenu().findItem(navigationBar.getSelectedItemId()).getItemId()) {
                            ((MainActivity) sideMenuFragment.getActivity()).setOverlayVisible(true);
                            if (navController != null && navController.getCurrentDestination() != null && navController.getCurrentDestination().id == 2131363124) {
                                navController.navigate(new MembershipCardToSearchAction(transitionSource.getType()));
                                MainActivity.selectedTab = MainActivityState.SEARCH;
                            }
                        }
                        // Search is checked after every branch. An IllegalArgumentException thrown
                        // earlier in the block skips this and is only logged.
                        navigationBar.getMenu().getItem(MainActivityState.SEARCH.getIndex()).setChecked(true);
                    } catch (IllegalArgumentException e5) {
                        LogUtil.logError(e5);
                    }
                }
                return;
            case 15:
                TextChangeWatcher clearTextWatcher = ((ClearTextDelegate) ((IconDelegateHolder) this.target).delegate).textWatcher;
                ((EditText) this.arg).removeTextChangedListener(clearTextWatcher);
                return;
            case 16:
                boolean popupShowing = ((AutoCompleteTextView) this.arg).isPopupShowing();
                DelegateWatcher dropdownWatcher = (DelegateWatcher) this.target;
                ((DropdownDelegate) dropdownWatcher.delegate).onPopupShowingChanged(popupShowing);
                ((DropdownDelegate) dropdownWatcher.delegate).popupShowing = popupShowing;
                return;
            case 17:
                DelegateWatcher dropdownTextWatcher = ((DropdownDelegate) ((IconDelegateHolder) this.target).delegate).textWatcher;
                ((AutoCompleteTextView) this.arg).removeTextChangedListener(dropdownTextWatcher);
                return;
            case 18:
                DelegateWatcher toggleTextWatcher = ((ToggleTextDelegate) ((IconDelegateHolder) this.target).delegate).textWatcher;
                ((EditText) this.arg).removeTextChangedListener(toggleTextWatcher);
                return;
            case 19:
                ((Consumer) ((TaskRunner) this.target).arg).accept((String) this.arg);
                return;
            case 20:
                VersionFragment versionFragment = (VersionFragment) this.target;
                try {
                    // Read on the current thread; both outcomes are posted with the same 500 ms
                    // delay.
                    String text = ResourceReader.readRawResource(2131886086);
                    // Builds a kind-19 task whose target is this runner. Case 19 then passes text
                    // to this runner's arg, which must therefore be a Consumer.
                    versionFragment.handler.postDelayed(new TaskRunner(19, this, text, false), 500L);
                } catch (Exception e9) {
                    versionFragment.handler.postDelayed(new DialogHelper(this, 0), 500L);
                }
                return;
            case 21:
                ((k_2) (kotlinx.coroutines.j_2) this.target).w((w_2) this.arg);
                return;
            case 22:
                Bundle bundle = new Bundle();
                bundle.putString("jan_code", (String) ((MultiPurposeHolder) this.arg).primary);
                bundle.putString("product_name", "");
                bundle.putString("share_url", "");
                MultipleChoiceProductWebFragment productFragment = new MultipleChoiceProductWebFragment();
                ((ProductLinkHandler) this.target).host.showFragment(productFragment, bundle, null, null);
                return;
            case 23:
                IOException iOException = (IOException) this.arg;
                com.google.firebase.messaging.m_2 requestCallback = (com.google.firebase.messaging.m_2) this.target;
                try {
                    // Only a timeout with a live call reports "timeout" and returns. Any other
                    // IOException, a missing call, or an exception thrown in this block falls
                    // through to the generic message.
                    if (iOException instanceof SocketTimeoutException) {
                        HttpCall call = (HttpCall) ((CallHolder) requestCallback.g).call;
                        if (call != null) {
                            RequestUrl url = call.request().url;
                            Objects.toString(iOException);
                            LogUtil.logDebug();
                            ((ApiCallback) requestCallback.e).onFailure(new Exception("timeout"));
                            return;
                        }
                        Objects.toString(iOException);
                        LogUtil.logDebug();
                    }
                } catch (Exception e6) {
                }
                ApiCallback apiCallback = (ApiCallback) requestCallback.e;
                // Nothing is reported when no callback is set.
                if (apiCallback != null) {
                    apiCallback.onFailure(new Exception(((Context) requestCallback.f).getString(2131953150)));
                    return;
                }
                return;
            case 24:
                ApiCallback serverCallback = (ApiCallback) ((com.google.firebase.messaging.m_2) this.target).e;
                if (serverCallback != null) {
                    // The string form of the response content becomes the exception message.
                    serverCallback.onFailure(new ServerErrorException(((HttpResponse) this.arg).content.toString()));
                    return;
                }
                return;
            case 25:
                MainActivity mainActivity = (MainActivity) this.target;
                Fragment fragment = (Fragment) this.arg;
                if (fragment instanceof QuadaVexFragment) {
                    mainActivity.navController.navigate(new ActionFeedFragmentToMembershipCardFragment(TransitionSource.Other.getType()));
                } else if (fragment instanceof VelvaZaFragment) {
                    mainActivity.navController.navigate(new ToMembershipCardAction(TransitionSource.Other.getType()));
                } else if (fragment instanceof SearchFragment) {
                    mainActivity.navController.navigate(new SearchToMembershipCardAction(TransitionSource.Other.getType()));
                } else if ((fragment instanceof FavoriteFragment) || (fragment instanceof FavoriteTabProductFragment) || (fragment instanceof FavoriteTabArticleFragment) || (fragment instanceof FavoriteTabEventFragment)) {
                    mainActivity.navController.navigate(new ActionFavoriteFragmentToMembershipCardFragment(TransitionSource.Other.getType()));
                }
                // Tab state and the checked item are updated even when the fragment matches none
                // of the types and no navigation happens.
                MainActivity.selectedTab = MainActivityState.MEMBERSHIP_CARD;
                // Index 4 is used directly here rather than read from
                // MainActivityState.MEMBERSHIP_CARD.
                mainActivity.bottomNav.getMenu().getItem(4).setChecked(true);
                mainActivity.updateVoiceUiVisibility(MainActivity.selectedTab);
                return;
            case 26:
                MainActivity mainActivity2 = (MainActivity) this.arg;
                FavoriteFragment favoriteFragment = (FavoriteFragment) this.target;
                // pendingFavoriteKey must be non-null here. An unknown key keeps the previous
                // selectedTab.
                if (mainActivity2.pendingFavoriteKey.equals("favorite_product")) {
                    favoriteFragment.selectedTab = FavoriteTab.PRODUCT.getTabIndex();
                } else if (mainActivity2.pendingFavoriteKey.equals("favorite_article")) {
                    favoriteFragment.selectedTab = FavoriteTab.ARTICLE.getTabIndex();
                } else if (mainActivity2.pendingFavoriteKey.equals("favorite_event")) {
                    favoriteFragment.selectedTab = FavoriteTab.EVENT.getTabIndex();
                }
                favoriteFragment.viewPager.setCurrentItem(favoriteFragment.selectedTab, false);
                // Cleared so the pending tab is applied only once.
                mainActivity2.pendingFavoriteKey = null;
                return;
            case 27:
                OutlierDetector detector = (OutlierDetector) this.target;
                // Read once; ejection and the un-eject check below both use this same start time.
                detector.detectionStartNanos = detector.clock.nanoTime();
                Iterator it = ((OutlierDetector) this.target).trackers.map.values().iterator();
                while (it.hasNext()) {
                    AddressTracker tracker = (AddressTracker) it.next();
                    // Zeroed first so that after the swap new results go into empty counters,
                    // while the just-filled ones become the inactive set.
                    CallbackDispatcher inactiveCounter = tracker.inactiveCounter;
                    ((AtomicLong) inactiveCounter.first).set(0L);
                    ((AtomicLong) inactiveCounter.second).set(0L);
                    // Swap the active and the freshly reset inactive counters.
                    CallbackDispatcher activeCounter = tracker.activeCounter;
                    tracker.activeCounter = tracker.inactiveCounter;
                    tracker.inactiveCounter = activeCounter;
                }
                DetectionConfig config = (DetectionConfig) this.arg;
                ItemIterator emptyIterator = ImmutableItems.EMPTY_ITERATOR;
                ItemsBuilder builder = new ItemsBuilder();
                // Success-rate ejection runs before failure-percentage ejection. Each runs only
                // when its config is present, and with neither configured no tracker is ejected
                // here.
                if (config.successRateEjection != null) {
                    builder.add(new EjectionAlgorithm(config, 1));
                }
                if (config.failurePercentageEjection != null) {
                    builder.add(new EjectionAlgorithm(config, 0));
                }
                ItemIterator listIterator = builder.build().listIterator(0);
                while (listIterator.hasNext()) {
                    ((EjectionAlgorithm) listIterator.next()).eject(((OutlierDetector) this.target).trackers, ((OutlierDetector) this.target).detectionStartNanos);
                }
                OutlierDetector detector2 = (OutlierDetector) this.target;
                TrackerMap trackerMap = detector2.trackers;
                Long startNanos = detector2.detectionStartNanos;
                Iterator it2 = trackerMap.map.values().iterator();
                while (it2.hasNext()) {
                    AddressTracker tracker2 = (AddressTracker) it2.next();
                    // A tracker not ejected after this round loses one step of its multiplier,
                    // never going below zero.
                    if (!tracker2.isEjected()) {
                        int multiplier = tracker2.ejectionMultiplier;
                        tracker2.ejectionMultiplier = multiplier == 0 ? 0 : multiplier - 1;
                    }
                    if (tracker2.isEjected()) {
                        long now = startNanos.longValue();
                        // The cap is the larger of base and max, so a max below base still allows
                        // one full base period.
                        long max = Math.max(tracker2.config.baseEjectionNanos.longValue(), tracker2.config.maxEjectionNanos.longValue());
                        long offset = tracker2.ejectionTimeNanos;
                        // Un-eject once the start time passes ejectionTime + min(base ×
                        // multiplier, cap). With base 30 s, max 300 s, multiplier 3 and ejection
                        // at 100 s, the tracker returns after 190 s. At multiplier 20 the cap
                        // applies and it returns after 400 s.
                        if (now > Math.min(tracker2.config.baseEjectionNanos.longValue() * tracker2.ejectionMultiplier, max) + offset) {
                            tracker2.unEject();
                        }
                    }
                }
                return;
            case 28:
                ((View) this.arg).startAnimation((ScaleAnimation) this.target);
                return;
            default:
                // Copies the input's outcome into the completer, whether that is a value, a
                // cancellation or a failure cause.
                try {
                    ChainedFuture chainFuture = (TransformingFuture) this.target;
                    // Blocks until the input is done, retrying through interrupts.
                    Object value = FutureUtils.getUninterruptibly((DepositRepository2) this.arg);
                    Completer completer = chainFuture.completer;
                    if (completer != null) {
                        completer.set(value);
                    }
                } catch (CancellationException e7) {
                    ((TransformingFuture) this.target).cancel(false);
                } catch (ExecutionException e8) {
                    ChainedFuture failedChain = (TransformingFuture) this.target;
                    Throwable cause2 = e8.getCause();
                    Completer failedCompleter = failedChain.completer;
                    if (failedCompleter != null) {
                        failedCompleter.setException(cause2);
                    }
                } finally {
                    ((TransformingFuture) this.target).inputFuture = null;
                }
                return;
        }
    }

    /** Runs queued tasks of the executor one after another until its queue is empty. */
    public void drainQueue() {
        boolean markedRunning = false;
        boolean interrupted = false;
        try {
            while (true) {
                // Claiming the worker and polling both happen under the tasks lock, so the
                // RUNNING/IDLE state always matches whether a task was taken.
                synchronized (((SerialExecutor) this.target).tasks) {
                    // Only the first pass claims the worker; later passes only poll. If another
                    // worker already holds RUNNING, this one returns without running anything.
                    if (!markedRunning) {
                        SerialExecutor executor = (SerialExecutor) this.target;
                        WorkerState current = executor.workerState;
                        WorkerState running = WorkerState.RUNNING;
                        if (current == running) {
                            return;
                        }
                        // Counted once per successful claim, not once per task.
                        executor.workerRunCount += 1L;
                        executor.workerState = running;
                        markedRunning = true;
                    }
                    // The polled task is kept in arg so toString can report it while it runs. An
                    // empty queue releases the worker under the same lock before returning.
                    if ((this.arg = (Runnable) ((SerialExecutor) this.target).tasks.poll()) == null) {
                        ((SerialExecutor) this.target).workerState = WorkerState.IDLE;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so an interrupt does not carry over
                // into the next task. The flag is remembered and restored on exit.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.arg).run();
                } catch (RuntimeException e) {
                    SerialExecutor.LOG.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.arg, e);
                } finally {
                    // Cleared even when the task throws, so toString then shows the state instead
                    // of a finished task.
                    this.arg = null;
                }
            }
        } finally {
            // Restored on every exit, whether returning or throwing, so the caller still sees an
            // interrupt that arrived while draining.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return TaskRunner.class.getSimpleName() + "," + ((ResultCallback) this.target);
            case 2:
                Runnable running = (Runnable) this.arg;
                if (running == null) {
                    // With no task in progress, the worker state is shown instead.
                    return "SequentialExecutorWorker{state=" + ((SerialExecutor) this.target).workerState + "}";
                }
                return "SequentialExecutorWorker{running=" + running + "}";
            default:
                return super.toString();
        }
    }

    /**
     * arg starts as null, which toString reports as no running task.
     */
    public TaskRunner(SerialExecutor sequentialExecutor) {
        this.kind = 2;
        this.target = sequentialExecutor;
    }
}
