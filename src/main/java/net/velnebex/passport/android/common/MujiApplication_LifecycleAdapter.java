package net.velnebex.passport.android.common;

import history.PageHistoryViewHolder;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

public class MujiApplication_LifecycleAdapter {
  public final MujiApplication mReceiver;

  public MujiApplication_LifecycleAdapter(MujiApplication receiver) {
    this.mReceiver = receiver;
  }

  /**
   * ON_ANY invokes nothing. For ON_RESUME with a logger, bit 1 of the "resume" entry records the
   * call, so resume() runs once per logger. Without a logger it runs every time.
   */
  public final void callMethods(Lifecycle.Event event, boolean onAny,
      PageHistoryViewHolder logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (hasLogger) {
        // call "resume" only once per logger
        HashMap calledMethods = logger.calledMethods;
        Integer previous = (Integer) calledMethods.get("resume");
        int mask = previous != null ? previous : 0;
        boolean alreadyCalled = (mask & 1) != 0;
        calledMethods.put("resume", mask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      mReceiver.resume();
      return;
    }
  }
}
