package logging;

import app.security.KeyStoreHelper;

/**
 * Where the SDK's code finds its logger and its error reporter. SGCApplication.initApplicationContext
 * sets the reporter; before that, reported errors are dropped.
 */
public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();

    public static AndroidLogger logger = new AndroidLogger(true);

    public static KeyStoreHelper keyStoreHelper;

    private ErrorReporter() {
    }
}
