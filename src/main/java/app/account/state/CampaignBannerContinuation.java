/*
 * Resume state for EntryPointPresenter.loadData: invokeSuspend records the delivered result, sets
 * the label's sign bit and calls loadData again with this object.
 */
package app.account.state;

import jp.caldato.core.android.model.CampaignBannerInfo;

import presenter.EntryPointPresenter;

public final class CampaignBannerContinuation extends D5.c_2 {

    public final EntryPointPresenter useCase;

    /**
     * This class never assigns this mutable slot; it and savedCampaignBannerInfo are left for
     * outside code to fill.
     */
    public EntryPointPresenter savedUseCase;

    public int label;

    public Object result;

    public CampaignBannerInfo savedCampaignBannerInfo;

    public CampaignBannerContinuation(EntryPointPresenter entryPointPresenter, B5.f_2 continuation) {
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
