package app.payment;

import android.os.Build;

import java.io.File;
import java.util.Iterator;

import app.dispatch.DispatchingHandler;
import app.util.ViewUtils;
import jp.caldato.core.android.model.GlobalSetting;

/**
 * A suspend block that returns GlobalSetting.FAILURE or GlobalSetting.SUCCESS from the build tags
 * and a list of file paths.
 */
public final class RootCheckSuspend extends D5.i_2 implements K5.p_2 {
    public final DispatchingHandler $device;

    public RootCheckSuspend(DispatchingHandler dispatchingHandler, B5.f_2 completion) {
        super(2, completion);
        this.$device = dispatchingHandler;
    }

    @Override
    public final B5.f_2 create(Object value, B5.f_2 completion) {
        L5.k_2.g(completion, "completion");
        RootCheckSuspend rootCheckSuspend = new RootCheckSuspend(this.$device, completion);
        return rootCheckSuspend;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RootCheckSuspend) create(value, (B5.f_2) completion)).invokeSuspend(y5.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        C5.a_2 coroutineState = C5.a_2.COROUTINE_SUSPENDED;
        w.m_2.y(result);
        // ViewUtils.config must be set before this block runs. If it is unset, L5.k_2.n runs with
        // "config" and a throw follows.
        if (ViewUtils.config == null) {
            L5.k_2.n("config");
            throw null;
        }
        String tags = Build.TAGS;
        if (tags == null || !T5.g_2.K(tags, "test-keys")) {
            // Any of the well-known su binary locations marks the device as rooted
            Iterator iterator = z5.i_2.B(new String[]{"/system/app/Superuser.apk", "/system/xbin/su", "/system/bin/su",
                    "/sbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/system/sd/xbin/su",
                    "/system/bin/failsafe/su"}).iterator();
            String path;
            // Stops at the first path that exists and returns FAILURE. If the list is used up with
            // no match, the result is SUCCESS.
            do {
                if (!iterator.hasNext()) {
                    return GlobalSetting.SUCCESS;
                }
                path = (String) iterator.next();
            } while (!new File(path).exists());
            return GlobalSetting.FAILURE;
        }
        return GlobalSetting.SUCCESS;
    }
}
