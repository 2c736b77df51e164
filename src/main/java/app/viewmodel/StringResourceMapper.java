/*
 * Turns an Integer string resource id into its text through the owning VerificationViewModel's
 * appContext, for use as a LiveData mapping function.
 */
package app.viewmodel;

import android.content.Context;

public final class StringResourceMapper implements androidx.arch.core.util.Function {
    public final int kind;
    public final VerificationViewModel owner;

    public StringResourceMapper(VerificationViewModel verificationViewModel, int kind) {
        this.kind = kind;
        this.owner = verificationViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        Integer num = (Integer) obj;
        Context context = this.owner.appContext;
        // A null id throws here, before getString is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num, "it");
        return context.getString(num.intValue());
    }
}
