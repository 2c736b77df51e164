/*
 * Resume state that also targets EntryPointPresenter.loadData: invokeSuspend keeps the delivered
 * result, sets the label's sign bit and calls loadData with this object.
 */
package app.account.state;

import jp.caldato.core.android.model.CustomerStatus;

import presenter.EntryPointPresenter;

public final class CustomerStatusContinuation extends D5.c_2 {

    public final EntryPointPresenter useCase;

    /**
     * This class assigns this field nowhere, and the same holds for savedCustomerStatus; both are
     * public so outside code can set them.
     */
    public EntryPointPresenter savedUseCase;

    public int label;

    public Object result;

    public CustomerStatus savedCustomerStatus;

    public CustomerStatusContinuation(EntryPointPresenter entryPointPresenter, B5.f_2 continuation) {
        super(continuation);
        this.useCase = entryPointPresenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadData(this);
    }
}
