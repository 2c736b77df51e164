/*
 * Maps a ForcedStopMessageResponse to the ForcedStop model, passing screen title, message title
 * and message text in that order; the receiver must not be null.
 */
package jp.caldato.core.android.data.network;

import kotlin.jvm.internal.Intrinsics;

import jp.caldato.core.android.model.ForcedStop;

public final class ForcedStopMessageResponseKt {
   public static final ForcedStop toForcedStop(ForcedStopMessageResponse $this$toForcedStop) {
      Intrinsics.checkNotNullParameter($this$toForcedStop, "$this$toForcedStop");
      return new ForcedStop($this$toForcedStop.getScreenTitle(), $this$toForcedStop.getMessageTitle(), $this$toForcedStop.getMessageText());
   }
}
