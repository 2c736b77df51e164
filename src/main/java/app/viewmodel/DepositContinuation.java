package app.viewmodel;

/**
 * Resume object for loadIcon. It keeps the result and label, then calls back into the owner with
 * itself.
 */
public final class DepositContinuation extends D5.c_2 {
    public Object result;
    public int label;
    public CustomerInfoViewModel savedOwner;
    public final CustomerInfoViewModel owner;

    public DepositContinuation(CustomerInfoViewModel customerInfoViewModel, B5.f_2 continuation) {
        super(continuation);
        this.owner = customerInfoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadIcon(this);
    }
}
