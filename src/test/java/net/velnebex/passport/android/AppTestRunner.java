package net.velnebex.passport.android;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Robolectric as the device starts the app: the manifest's content providers (FirebaseInitProvider,
 * androidx.startup) are installed before Application.onCreate, as Android does. Robolectric has the switch but
 * no setting for it. CameraX's cameras are the stand-in cameras (stubs/camera/StandInCamera). Each test starts as a new process would, with no Firebase app left from the test before and
 * with the payment SDK's process-wide statics made again (see SDK_STATICS).
 */
public class AppTestRunner extends RobolectricTestRunner {

    /**
     * The payment SDK's classes whose statics a process keeps: SGCApplication (set up once by CaldaTo.init: the host
     * application, its activity count), then what is built on first use from it: ChargeSessionManager (the SSE
     * session and its events), APIHeaders.Default (the API headers and their token storage) and RepositoryHolder
     * (the watched payment and charge tokens). Robolectric instruments them as it does Android's own classes, so
     * their static initializers can run again for each test.
     */
    private static final List<String> SDK_STATICS = List.of("jp.caldato.sdk.android.SGCApplication",
            "app.payment.ChargeSessionManager", "jp.caldato.core.android.data.network.APIHeaders$Default",
            "app.payment.RepositoryHolder");

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        SDK_STATICS.forEach(builder::addInstrumentedClass);
        return builder.build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // a new process each test: no Firebase app is left from the test before
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        loader.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null);
        // nor the FCM token store FirebaseMessaging keeps for the process
        Method clearStore = loader.loadClass("com.google.firebase.messaging.FirebaseMessaging").getDeclaredMethod("clearStoreForTest");
        clearStore.setAccessible(true);
        clearStore.invoke(null);
        // nor the SDK's statics: CaldaTo.init (Application.onCreate) sets the SDK up for this test's application
        Class<?> sdk = loader.loadClass(SDK_STATICS.get(0));
        initialize(sdk);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        loader.loadClass("camera.StandInCamera").getMethod("install").invoke(null);
        if ((boolean) sdk.getMethod("isInit").invoke(sdk.getField("INSTANCE").get(null))) {
            // the SSE session of the test before is closed, then the holders are built anew for this application
            Class<?> sessions = loader.loadClass(SDK_STATICS.get(1));
            sessions.getMethod("reset").invoke(sessions.getField("instance").get(null));
            for (String holder : SDK_STATICS.subList(1, SDK_STATICS.size())) {
                initialize(loader.loadClass(holder));
            }
        }
    }

    /** Gives the class's statics the values of a newly loaded class: zero, then its static initializer's. */
    private static void initialize(Class<?> type) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                field.set(null, Array.get(Array.newInstance(field.getType(), 1), 0));
            }
        }
        Method initializer = type.getDeclaredMethod("__staticInitializer__");
        initializer.setAccessible(true);
        initializer.invoke(null);
    }
}
