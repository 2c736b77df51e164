/*
 * Suspend block that looks for signs of a rooted device. It returns GlobalSetting.FAILURE when it
 * finds one and SUCCESS otherwise, and it runs without suspending.
 */
package app.payment;

import android.os.Build;

import java.io.File;
import java.util.Iterator;

import app.dispatch.DispatchingHandler;
import core.CoreSettings;
import jp.caldato.core.android.model.GlobalSetting;

public final class RootCheckSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DispatchingHandler $device;

    public RootCheckSuspend(DispatchingHandler dispatchingHandler, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$device = dispatchingHandler;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // A null completion is rejected; the new block captures the same $device.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        RootCheckSuspend rootCheckSuspend = new RootCheckSuspend(this.$device, completion);
        return rootCheckSuspend;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs a new copy made by create and hands back its result directly.
        return ((RootCheckSuspend) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown before any check runs.
        kotlin.ResultKt.throwOnFailure(result);
        // CoreSettings.config must be set before this block runs. If it is unset, reading it throws
        // "config" and a throw follows.
        if (CoreSettings.INSTANCE.getConfig() == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        String tags = Build.TAGS;
        // A TAGS value containing "test-keys" fails at once without touching the file system; a
        // null TAGS goes on to the file checks.
        if (tags == null || !tags.contains("test-keys")) {
            // Any of the well-known su binary locations marks the device as rooted
            Iterator iterator = java.util.Arrays.asList(new String[]{"/system/app/Superuser.apk", "/system/xbin/su", "/system/bin/su",
                    "/sbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/system/sd/xbin/su",
                    "/system/bin/failsafe/su"}).iterator();
            String path;
            // Walks the paths in order and stops at the first one that exists, returning FAILURE;
            // if none exists it returns SUCCESS. For example, with only /system/bin/su present,
            // the first two paths miss and the third returns FAILURE.
            do {
                if (!iterator.hasNext()) {
                    return GlobalSetting.SUCCESS;
                }
                path = (String) iterator.next();
            } while (!new File(path).exists());
            return GlobalSetting.FAILURE;
        }
        return GlobalSetting.FAILURE;
    }
}
