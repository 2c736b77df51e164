package app.payment;

import jp.caldato.core.android.data.network.ResponseBody;

/**
 * A two-argument suspend block that returns the text of the captured response body.
 */
public final class BodyStringSuspend extends D5.i_2 implements K5.p_2 {
    public final ResponseBody $body;

    public BodyStringSuspend(ResponseBody responseBody, B5.f_2 completion) {
        super(2, completion);
        this.$body = responseBody;
    }

    @Override
    public final B5.f_2 create(Object value, B5.f_2 completion) {
        L5.k_2.g(completion, "completion");
        BodyStringSuspend bodyStringSuspend = new BodyStringSuspend(this.$body, completion);
        return bodyStringSuspend;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a fresh instance through create and runs it at once with y5.k_2.a as
        // its result.
        return ((BodyStringSuspend) create(value, (B5.f_2) completion)).invokeSuspend(y5.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        C5.a_2 coroutineState = C5.a_2.COROUTINE_SUSPENDED;
        w.m_2.y(result);
        // This is the only way out of the block, so it never returns COROUTINE_SUSPENDED.
        return this.$body.string();
    }
}
