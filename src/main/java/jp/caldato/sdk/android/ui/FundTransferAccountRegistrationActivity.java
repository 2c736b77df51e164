/*
 * Hosts the fund-transfer-account registration flow in one navigation host and picks the screen
 * that flow opens on. A caller builds the launch Intent through newInstance, which puts a start
 * step name and a preset-verification flag into the extras. onCreate reads these back through
 * getArgs and compares the start step with the RegistrationStep names. It then inflates the
 * registration navigation graph, moves its start destination, and installs it with any start
 * arguments. The toolbar and the up button are bound to that same host, and finish plays a
 * slide-back animation.
 */
package jp.caldato.sdk.android.ui;

import jp.caldato.sdk.android.R;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import app.activityargs.FundTransferAccountRegistrationActivityArgs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import jp.caldato.sdk.android.ui.view.FundTransferAccountRegistrationFragmentArgs;
import jp.caldato.sdk.android.ui.view.RIdLinkViewFragmentArgs;

import jp.caldato.sdk.android.extension.ActivityExtensions;

@Instrumented
public final class FundTransferAccountRegistrationActivity extends AppCompatActivity implements TraceFieldInterface {

    /**
     * Each constant's name() is the string onCreate compares with startFragment, so renaming a
     * constant changes which start screen a caller's string selects. A string matching no
     * constant, or null, falls through to the graph's own start destination.
     */
    public enum RegistrationStep {
        FUND_TRANSFER_ACCOUNT_REGISTRATION_CONFIRM,
        FUND_TRANSFER_ACCOUNT_R_ID_LINK,
        FUND_TRANSFER_ACCOUNT_REGISTRATION
    }

    /**
     * Holds one Kotlin property reference, for args, built in the static initializer; getArgs
     * reads index 0 of this array.
     */
    public static final KProperty[] propertyReferences;

    public static final Companion companion;

    static {
        KProperty[] references = new KProperty[1];
        // Describes the args property by its owning class, name and JVM getter signature, so the
        // delegated-property accessor has a KProperty to refer to.
        PropertyReference1Impl argsReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FundTransferAccountRegistrationActivity.class), "args", "getArgs()Ljp/caldato/sdk/android/ui/FundTransferAccountRegistrationActivityArgs;");
        // Registers the reference with the Kotlin reflection factory before it is stored in the
        // array.
        Reflection.property1(argsReference);
        references[0] = argsReference;
        propertyReferences = references;
        companion = new Companion();
    }

    /**
     * Static holder for the factory, so callers can build the launch Intent without an activity
     * instance.
     */
    public static final class Companion {
        /** The intent that opens the registration flow at the given step. */
        public final Intent newInstance(android.content.Context context, String startFragment, boolean isPresetVerificationInfo) {
            Intent intent = new Intent(context, FundTransferAccountRegistrationActivity.class);
            // Builds an args object from the two parameters plus a fixed false and copies its
            // bundle into the intent extras; argsDelegate later parses the arguments from these
            // extras.
            intent.putExtras(new app.caldato.FundTransferAccountRegistrationArgs(startFragment, isPresetVerificationInfo, false).getArguments());
            return intent;
        }
    }

    /**
     * Static shortcut to the companion factory, returning the same intent with the step name and
     * preset flag in its extras.
     */
    public static Intent newInstance(android.content.Context context, String startFragment, boolean isPresetVerificationInfo) {
        return companion.newInstance(context, startFragment, isPresetVerificationInfo);
    }

    /**
     * Trace handed in by the tracing runtime through _nr_setTrace.
     */
    public Trace _nr_trace;

    /**
     * Parses the activity arguments from the launching intent's extras when getArgs is called, so
     * it must not be read before the activity has its intent.
     */
    public final NavArgsLazy argsDelegate = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(FundTransferAccountRegistrationActivityArgs.class),
            new Function0<Bundle>() {
                @Override
                public Bundle invoke() {
                    Intent intent = FundTransferAccountRegistrationActivity.this.getIntent();
                    // Fails fast, naming the activity in the message, rather than returning an
                    // empty bundle, so a missing intent surfaces as an exception at the first
                    // getArgs call.
                    if (intent == null) {
                        throw new IllegalStateException("Activity " + FundTransferAccountRegistrationActivity.this + " has a null Intent");
                    } else {
                        Bundle extras = intent.getExtras();
                        // An intent launched without any extras also ends up here.
                        if (extras == null) {
                            throw new IllegalStateException("Activity " + FundTransferAccountRegistrationActivity.this + " has null extras in " + intent);
                        } else {
                            return extras;
                        }
                    }
                }
            });

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public void finish() {
        super.finish();
        Intrinsics.checkNotNullParameter(this, "$this$setupPopAnimation");
        overridePendingTransition(R.anim.coin_plus_slide_from_left, R.anim.coin_plus_slide_to_right);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the whole creation, including layout inflation,
        // falls inside the traced method; exitMethod at the end closes it.
        TraceMachine.startTracing("FundTransferAccountRegistrationActivity");
        TraceMachine.enterMethod(null, "FundTransferAccountRegistrationActivity#onCreate", null);
        super.onCreate(bundle);
        setContentView(R.layout.coin_plus_activity_fund_transfer_account_registration);
        // First access to the args; a null intent or null extras throws here, before any graph is
        // set.
        String step = getArgs().startFragment;
        if (Intrinsics.areEqual(step, FundTransferAccountRegistrationActivity.RegistrationStep.FUND_TRANSFER_ACCOUNT_REGISTRATION_CONFIRM.name())) {
            // Each branch looks up the navigation host declared in the layout, so setContentView
            // must run first. If no fragment is found, the graph is silently left unset.
            Fragment fragmentContainer = getSupportFragmentManager()
                    .findFragmentById(R.id.nav_fund_transfer_account_registration_fragment);
            if (fragmentContainer != null) {
                NavController fundTransferAccountRegistrationController = NavHostFragment.findNavController(fragmentContainer);
                NavInflater navInflater = fundTransferAccountRegistrationController.getNavInflater();
                NavGraph navGraph = navInflater.inflate(R.navigation.coin_plus_nav_fund_transfer_account_registration);
                // Replacing the XML start destination before setGraph is what makes the confirm
                // screen the first one shown; it gets no start arguments.
                navGraph.setStartDestination(R.id.fund_transfer_account_registration_confirm);
                fundTransferAccountRegistrationController.setGraph(navGraph, null);
            }
        } else if (Intrinsics.areEqual(step, FundTransferAccountRegistrationActivity.RegistrationStep.FUND_TRANSFER_ACCOUNT_R_ID_LINK.name())) {
            Fragment fragmentContainer = getSupportFragmentManager()
                    .findFragmentById(R.id.nav_fund_transfer_account_registration_fragment);
            if (fragmentContainer != null) {
                NavController fundTransferAccountRegistrationController = NavHostFragment.findNavController(fragmentContainer);
                NavInflater navInflater = fundTransferAccountRegistrationController.getNavInflater();
                NavGraph navGraph = navInflater.inflate(R.navigation.coin_plus_nav_fund_transfer_account_registration);
                navGraph.setStartDestination(R.id.r_id_link_view);
                // This bundle becomes the start screen's arguments and carries isPresetVerificationInfo
                // from the activity args.
                fundTransferAccountRegistrationController.setGraph(navGraph, new RIdLinkViewFragmentArgs(false, getArgs().isPresetVerificationInfo).toBundle());
            }
        } else if (Intrinsics.areEqual(step, FundTransferAccountRegistrationActivity.RegistrationStep.FUND_TRANSFER_ACCOUNT_REGISTRATION.name())) {
            Fragment fragmentContainer = getSupportFragmentManager()
                    .findFragmentById(R.id.nav_fund_transfer_account_registration_fragment);
            if (fragmentContainer != null) {
                NavController fundTransferAccountRegistrationController = NavHostFragment.findNavController(fragmentContainer);
                NavInflater navInflater = fundTransferAccountRegistrationController.getNavInflater();
                NavGraph navGraph = navInflater.inflate(R.navigation.coin_plus_nav_fund_transfer_account_registration);
                navGraph.setStartDestination(R.id.fund_transfer_account_registration);
                // This bundle becomes the start screen's arguments and carries isReturnToMasterTop
                // from the activity args.
                fundTransferAccountRegistrationController.setGraph(navGraph, new FundTransferAccountRegistrationFragmentArgs(null, false, getArgs().isReturnToMasterTop).toBundle());
            }
        } else {
            // Unknown or null step names use the graph exactly as inflated, with its XML start
            // destination and no arguments.
            Fragment fragmentContainer = getSupportFragmentManager()
                    .findFragmentById(R.id.nav_fund_transfer_account_registration_fragment);
            if (fragmentContainer != null) {
                NavController fundTransferAccountRegistrationController = NavHostFragment.findNavController(fragmentContainer);
                NavInflater navInflater = fundTransferAccountRegistrationController.getNavInflater();
                NavGraph navGraph = navInflater.inflate(R.navigation.coin_plus_nav_fund_transfer_account_registration);
                fundTransferAccountRegistrationController.setGraph(navGraph, null);
            }
        }
        // Binds the toolbar to the same navigation host id used by every branch above.
        ActivityExtensions.setupToolbar(this, R.id.fund_transfer_account_registration_toolbar,
                R.id.nav_fund_transfer_account_registration_fragment);
        TraceMachine.exitMethod();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up presses move back through the registration graph's own back stack rather than the
        // activity stack.
        return Navigation.findNavController(this, R.id.nav_fund_transfer_account_registration_fragment).navigateUp();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports each start to the shared ApplicationStateMonitor; onStop reports the matching
        // stop, so the two calls stay paired.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * Returns the args from argsDelegate, which builds them from the intent extras when accessed.
     */
    public final FundTransferAccountRegistrationActivityArgs getArgs() {
        NavArgsLazy delegate = this.argsDelegate;
        KProperty property = propertyReferences[0];
        return (FundTransferAccountRegistrationActivityArgs) delegate.getValue();
    }
}
