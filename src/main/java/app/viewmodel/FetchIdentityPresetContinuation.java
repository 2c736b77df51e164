/*
 * Suspension state for LinkIdViewModel.fetchRegistrationStatus on the D5.c_2 base; it stores the
 * resumed value and re-enters that method.
 */
package app.viewmodel;

import jp.caldato.core.android.data.exception.ApiException;

public final class FetchIdentityPresetContinuation extends D5.c_2 {
    public Object result;
    public int label;
    public LinkIdViewModel savedOwner;
    public final LinkIdViewModel owner;

    public FetchIdentityPresetContinuation(LinkIdViewModel linkIdViewModel, B5.f_2 continuation) {
        super(continuation);
        this.owner = linkIdViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // An ApiException thrown by fetchRegistrationStatus during re-entry propagates out of
        // invokeSuspend to its caller.
        return this.owner.fetchRegistrationStatus(this);
    }
}
