/*
 * Shows a paged tutorial and leaves it either through the splash screen or, after the last page,
 * through a retry launch of SplashActivity. The current page index lives in currentPage. The
 * page-change listener and the next button write it, and the close and back loggers read it to
 * pick a per-page analytics event. The close button logs its event and then calls
 * NetUtilsKt.launchSplash, and back presses hand their logger to
 * NetUtilsKt.setupActivityBackPress. The next button's label switches to the start text on the
 * last page, and the first screen view is logged once the pager and buttons are wired.
 */
package jp.caldato.sdk.android.ui;

import jp.caldato.sdk.android.R;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import analytics.AnalyticsTracker;
import app.logging.screen.AnalyticsEventParams;
import app.logging.screen.ScreenEvent;
import app.logging.screen.Tutorial1BackKey;
import app.logging.screen.Tutorial1TapClose;
import app.logging.screen.Tutorial2BackKey;
import app.logging.screen.Tutorial2TapClose;
import app.logging.screen.Tutorial3BackKey;
import app.logging.screen.Tutorial3TapClose;
import app.ui2.SdkFinisher;
import app.concurrent.NetUtilsKt;
import jp.caldato.sdk.android.model.ScreenName;
import app.sdk.android.core.ui.tutorial.TutorialPagerAdapter;

import jp.caldato.sdk.android.databinding.CaldaToActivityTutorialBinding;
import jp.caldato.sdk.android.databinding.CaldaToIncludeTutorialBottomBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


@Instrumented
public final class TutorialActivity extends AppCompatActivity implements SdkFinisher, TraceFieldInterface {
    public ViewPager pager;
    /**
     * Adapter created in onCreate and attached to pager; its count decides which page counts as
     * the last.
     */
    public FragmentPagerAdapter pagerAdapter;
    /**
     * Set in onCreate from the data-bound layout; the click and page listeners read it afterwards.
     */
    public CaldaToActivityTutorialBinding tutorialBinding;
    /**
     * Zero-based index of the page shown. onPageSelected and the next button keep it in step with
     * the pager, and both loggers read it, mapping only 0, 1 and 2 to events.
     */
    public int currentPage;

    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    /**
     * Runs the caller's log callback first, then hands the activity to NetUtilsKt.launchSplash;
     * the close button repeats these same two steps inline.
     */
    @Override
    public void finishSdk(AppCompatActivity $this$finishSdk, Function0<Unit> sendLogEvent) {
        Intrinsics.checkNotNullParameter($this$finishSdk, "$this$finishSdk");
        sendLogEvent.invoke();
        NetUtilsKt.launchSplash($this$finishSdk);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing opens before super.onCreate and closes at the end of setup, so the whole wiring
        // falls inside one traced method.
        TraceMachine.startTracing("TutorialActivity");
        TraceMachine.enterMethod(null, "TutorialActivity#onCreate", null);
        super.onCreate(savedInstanceState);

        // Inflates the layout through data binding, so the views and the included bottom bar are
        // reachable as binding fields.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.coin_plus_activity_tutorial);
        Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.setConte\u2026tivity_tutorial\n        )");
        this.tutorialBinding = (CaldaToActivityTutorialBinding) binding;
        tutorialBinding.setFontId(R.raw.coin_plus_coin_regular);

        CaldaToActivityTutorialBinding activityTutorialBinding = tutorialBinding;
        // Guards against an unset binding. throwUninitializedPropertyAccessException always
        // throws, and the throw null after it only marks the branch as ending.
        if (activityTutorialBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityTutorialBinding");
            throw null;
        }
        activityTutorialBinding.tutorialCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Logs the close event of the page currently shown
                final class CloseLogSender extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        // For example, page 1 logs Tutorial2TapClose. An index outside 0 to 2 logs
                        // nothing, but the activity still leaves for the splash screen.
                        int page = TutorialActivity.this.currentPage;
                        ScreenEvent event;
                        if (page != 0) {
                            if (page != 1) {
                                if (page != 2) {
                                    event = null;
                                } else {
                                    event = Tutorial3TapClose.INSTANCE;
                                }
                            } else {
                                event = Tutorial2TapClose.INSTANCE;
                            }
                        } else {
                            event = Tutorial1TapClose.INSTANCE;
                        }
                        if (event != null) {
                            AnalyticsTracker.instance.logEvent(event);
                        }
                        return Unit.INSTANCE;
                    }

                    CloseLogSender() {
                        super(0);
                    }
                }
                CloseLogSender closeLogSender = new CloseLogSender();
                TutorialActivity activity = TutorialActivity.this;
                Intrinsics.checkNotNullParameter(activity, "$this$finishSdk");
                // The event is logged before launchSplash, while currentPage still holds the page
                // that was tapped.
                closeLogSender.invoke();
                NetUtilsKt.launchSplash(activity);
            }
        });
        // Logs the back event of the page currently shown
        final class BackLogSender extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Same page-to-event mapping as the close logger but with back-key events; for
                // example, page 2 logs Tutorial3BackKey.
                int page = TutorialActivity.this.currentPage;
                ScreenEvent event;
                if (page != 0) {
                    if (page != 1) {
                        if (page != 2) {
                            event = null;
                        } else {
                            event = Tutorial3BackKey.INSTANCE;
                        }
                    } else {
                        event = Tutorial2BackKey.INSTANCE;
                    }
                } else {
                    event = Tutorial1BackKey.INSTANCE;
                }
                if (event != null) {
                    AnalyticsTracker.instance.logEvent(event);
                }
                return Unit.INSTANCE;
            }

            BackLogSender() {
                super(0);
            }
        }
        final BackLogSender backLogSender = new BackLogSender();
        Intrinsics.checkNotNullParameter(this, "$this$setupBackPressedFinishSdkDispatcher");
        // Hands this activity and the back logger to NetUtilsKt.setupActivityBackPress, which
        // decides what a back press then does.
        NetUtilsKt.setupActivityBackPress(this, this, backLogSender);

        View view = findViewById(R.id.tutorial_pager);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tutorial_pager)");
        this.pager = (ViewPager) view;
        ViewPager it = this.pager;

        // Keeps currentPage in step when the user swipes, and refreshes the bottom bar's page
        // indicator and the next button's text.
        it.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Records the new position first, since the indicator and the label below both
                // read currentPage.
                TutorialActivity.this.currentPage = position;
                CaldaToIncludeTutorialBottomBinding tutorialBottom =
                        tutorialBinding.tutorialBottom
                ;

                tutorialBottom.setCurrentPageIndex(TutorialActivity.this.currentPage);

                Button it = tutorialBinding.tutorialBottom.tutorialNextButton;
                int pos = TutorialActivity.this.currentPage + 1;
                ViewPager v = TutorialActivity.this.pager;
                PagerAdapter adapter = v.getAdapter();
                int strRes =
                        R.string.coin_plus_tutorial_next_button;

                // pos is one-based. With a three-page adapter, selecting position 2 gives pos 3,
                // which equals the count, so the button shows the start text; positions 0 and 1
                // keep the next text.
                if (adapter != null && pos == adapter.getCount()) {
                    strRes = R.string.coin_plus_tutorial_start_button;
                }
                it.setText(TutorialActivity.this.getString(strRes));
            }
        });

        // The adapter uses the support fragment manager, so the tutorial pages are fragments owned
        // by this activity.
        FragmentPagerAdapter adapter = new TutorialPagerAdapter(this.getSupportFragmentManager());
        this.pagerAdapter = adapter;
        ViewPager pager = this.pager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pager");
            throw null;
        } else {
            FragmentPagerAdapter currentAdapter = this.pagerAdapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                pager.setAdapter((PagerAdapter) currentAdapter);
                // Every creation starts at page 0, including recreation after a configuration
                // change, since currentPage is not restored from savedInstanceState.
                this.currentPage = 0;
                pager = this.pager;
                if (this.pager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pager");
                    throw null;
                } else {
                    pager.setCurrentItem(this.currentPage);
                    CaldaToActivityTutorialBinding bottomBinding = this.tutorialBinding;
                    if (tutorialBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityTutorialBinding");
                        throw null;
                    } else {
                        bottomBinding.tutorialBottom.tutorialNextButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public final void onClick(View it) {
                                // Increments the index before checking it. With a three-page
                                // adapter, a tap on page 2 gives pos 3, equal to the count, and
                                // opens the retry splash intent; taps on pages 0 and 1 just move
                                // one page forward.
                                int pos = ++TutorialActivity.this.currentPage;
                                ViewPager p = TutorialActivity.this.pager;
                                if (p == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pager");
                                    throw null;
                                } else {
                                    PagerAdapter adapter = p.getAdapter();
                                    boolean isLastPagePosition = false;
                                    if (adapter != null && pos == adapter.getCount()) {
                                        isLastPagePosition = true;
                                    }

                                    if (isLastPagePosition) {
                                        // Applies the push animation right after startActivity, so
                                        // the splash slides in from the right, then finishes the
                                        // tutorial.
                                        TutorialActivity.this.startActivity(SplashActivity.createRetryIntent(TutorialActivity.this));
                                        Intrinsics.checkNotNullParameter(TutorialActivity.this, "$this$setupPushAnimation");
                                        TutorialActivity.this.overridePendingTransition(R.anim.coin_plus_slide_from_right, R.anim.coin_plus_slide_to_left);
                                        TutorialActivity.this.finish();

                                    }

                                    p = TutorialActivity.this.pager;
                                    if (p == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pager");
                                        throw null;
                                    } else {
                                        // setCurrentItem also fires onPageSelected when the item
                                        // changes, which sets the same index and refreshes the
                                        // button label; the bottom bar index is then set directly
                                        // as well.
                                        p.setCurrentItem(TutorialActivity.this.currentPage);
                                        CaldaToIncludeTutorialBottomBinding tutorialBottom = TutorialActivity.this.tutorialBinding.tutorialBottom;
                                        Intrinsics.checkNotNullExpressionValue(tutorialBottom, "activityTutorialBinding.tutorialBottom");
                                        tutorialBottom.setCurrentPageIndex(TutorialActivity.this.currentPage);
                                    }
                                }
                            }
                        });
                        // Logs the first tutorial screen view once, at the end of setup, after
                        // both listeners are in place.
                        AnalyticsTracker.instance.logEvent(new AnalyticsEventParams(ScreenName.TUTORIAL_1));
                    }
                }
            }
        }
        TraceMachine.exitMethod();
    }

    /**
     * Fragment overload of the finisher interface. Unlike the activity overload, it does not
     * invoke the log callback itself but passes it on together with the fragment.
     */
    @Override
    public void finishSdk(Fragment $this$finishSdk, Function0<Unit> sendLogEvent) {
        Intrinsics.checkNotNullParameter($this$finishSdk, "$this$finishSdk");
        // The fragment overload delegates to NetUtilsKt.finishSdk.
        NetUtilsKt.finishSdk($this$finishSdk, sendLogEvent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop reports to the shared monitor stay paired across onStart and onStop.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
