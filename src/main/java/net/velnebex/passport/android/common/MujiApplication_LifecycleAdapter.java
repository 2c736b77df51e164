/*
 * Forwards process lifecycle events to MujiApplication. Of all events, only ON_RESUME reaches its
 * resume(), and a MethodCallsLogger, when given, decides whether that call may run.
 */
package net.velnebex.passport.android.common;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MujiApplication_LifecycleAdapter implements GeneratedAdapter {
  public final MujiApplication mReceiver;

  public MujiApplication_LifecycleAdapter(MujiApplication receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls made for the catch-all pass return here, so resume() is not run a second time for the
    // same event.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // call "resume" only once per logger
      if (hasLogger && !logger.approveCall("resume", 1)) {
        return;
      }
      mReceiver.resume();
      return;
    }
  }
}
