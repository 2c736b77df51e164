/*
 * Resume state for WalletRepository.register: invokeSuspend stores the delivered result, sets the
 * label's sign bit and calls register again with this object as its only argument.
 */
package app.account.state;

public final class RegistrationContinuation extends D5.c_2 {

    public final WalletRepository useCase;

    public int label;

    public Object result;

    public RegistrationContinuation(WalletRepository walletRepository, B5.f_2 continuation) {
        super(continuation);
        this.useCase = walletRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.useCase.register(this);
    }
}
