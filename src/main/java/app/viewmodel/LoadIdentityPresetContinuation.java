/*
 * Suspension state for LinkIdViewModel.loadIdentityPreset on the D5.c_2 base; it stores the
 * resumed value and re-enters that method.
 */
package app.viewmodel;

import jp.caldato.core.android.data.exception.ApiException;

public final class LoadIdentityPresetContinuation extends D5.c_2 {
    public Object result;
    public int label;
    public LinkIdViewModel savedOwner;
    public final LinkIdViewModel owner;

    public LoadIdentityPresetContinuation(LinkIdViewModel linkIdViewModel, B5.f_2 continuation) {
        super(continuation);
        this.owner = linkIdViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws ApiException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // An ApiException thrown by loadIdentityPreset during re-entry leaves invokeSuspend
        // unchanged, as its throws clause allows.
        return this.owner.loadIdentityPreset(this);
    }
}
