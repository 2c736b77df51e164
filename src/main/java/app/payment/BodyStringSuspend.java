/*
 * Suspend block that reads a ResponseBody into a String. create copies the captured body into a
 * fresh instance, and invoke runs that instance at once.
 */
package app.payment;

import jp.caldato.core.android.data.network.ResponseBody;

public final class BodyStringSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ResponseBody $body;

    public BodyStringSuspend(ResponseBody responseBody, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$body = responseBody;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        BodyStringSuspend bodyStringSuspend = new BodyStringSuspend(this.$body, completion);
        return bodyStringSuspend;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh instance through create and runs it at once with kotlin.Unit.INSTANCE as
        // its result.
        return ((BodyStringSuspend) create(value, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineState = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, before the body is read.
        kotlin.ResultKt.throwOnFailure(result);
        // The String from the body is returned directly, so this block finishes in one step.
        return this.$body.string();
    }
}
