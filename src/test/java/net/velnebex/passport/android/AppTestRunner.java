package net.velnebex.passport.android;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric as the device starts the app: the manifest's content providers (FirebaseInitProvider,
 * androidx.startup) are installed before Application.onCreate, as Android does. Robolectric has the switch but
 * no setting for it. Each test starts as a new process would, with no Firebase app left from the test before.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // a new process each test: no Firebase app is left from the test before
        sandbox.getRobolectricClassLoader().loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
