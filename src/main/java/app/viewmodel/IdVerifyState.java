/*
 * A FlowState carrying one IdVerifyInfo, fixed at construction; nothing checks it for null.
 */
package app.viewmodel;

import jp.caldato.sdk.android.model.IdVerifyInfo;

public final class IdVerifyState extends FlowState {
    public final IdVerifyInfo idVerifyInfo;

    public IdVerifyState(IdVerifyInfo idVerifyInfo) {
        this.idVerifyInfo = idVerifyInfo;
    }
}
