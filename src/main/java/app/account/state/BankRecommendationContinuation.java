/*
 * Resume state for WalletRepository.fetchBankRecommendation: invokeSuspend stores the delivered
 * result, sets the label's sign bit and calls that method again, passing null for its first two
 * arguments and this object last.
 */
package app.account.state;

public final class BankRecommendationContinuation extends D5.c_2 {

    public final WalletRepository useCase;

    public int label;

    public Object result;

    public BankRecommendationContinuation(WalletRepository walletRepository, B5.f_2 continuation) {
        super(continuation);
        this.useCase = walletRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchBankRecommendation(null, null, this);
    }
}
