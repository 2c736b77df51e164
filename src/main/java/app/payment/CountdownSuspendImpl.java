/*
 * Coroutine frame for CashRegisterChargeViewModel.refreshCharge. It records the resumed result,
 * sets label's sign bit and re-enters refreshCharge with false and itself; savedState and
 * savedFlag are not written here.
 */
package app.payment;

public final class CountdownSuspendImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public CashRegisterChargeViewModel savedState;
    public boolean savedFlag;
    public final CashRegisterChargeViewModel owner;

    public CountdownSuspendImpl(CashRegisterChargeViewModel cashRegisterChargeViewModel, kotlin.coroutines.Continuation continuation) {



        super(continuation);

        this.owner = cashRegisterChargeViewModel;

    }



    @Override

    public final Object invokeSuspend(Object obj) {



        this.result = obj;



        this.label |= Integer.MIN_VALUE;



        return this.owner.refreshCharge(false, this);



    }



}
