package util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import io.reactivex.exceptions.Exceptions;
import kotlin.ResultKt;

/** Shared static helpers (merged by the shrinker): byte codes, result failures, the SDK toolbar. */
public final class ResultHelpers {

    private ResultHelpers() {
    }

    /** The bytes read as one unsigned big-endian number, e.g. Shift_JIS {0x81, 0x41} gives 0x8141. */
    public static int toInt(byte[] bytes) {
        int code = 0;
        for (byte b : bytes) {
            code = (code << 8) | (b & 0xff);
        }
        return code;
    }

    /** Rethrows an error the caller must not swallow (VirtualMachineError, ThreadDeath, LinkageError). */
    public static void logError(Throwable error) {
        Exceptions.throwIfFatal(error);
    }

    /** Rethrows the exception when a coroutine was resumed with a failure. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A failed result holding the exception. */
    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Makes the toolbar the activity's action bar, titled and with up navigation from the nav host. */
    public static void setupToolbar(AppCompatActivity activity, int toolbarId, int navHostId) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        activity.setSupportActionBar(toolbar);
        NavController navController = Navigation.findNavController(activity, navHostId);
        NavigationUI.setupActionBarWithNavController(activity, navController);
    }
}
