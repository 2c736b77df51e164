/*
 * Continuation for GiftCodeViewModel.redeemGiftCode. invokeSuspend stores the result, sets the
 * high bit of label, and calls redeemGiftCode again with a null first argument and this object.
 */
package app.viewmodel;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public GiftCodeViewModel previous;
    public final GiftCodeViewModel this$0;

    public RetryContinuation(GiftCodeViewModel this$0, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.redeemGiftCode(null, this);
    }
}
