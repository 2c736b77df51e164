package account;

import jp.caldato.core.android.model.CustomerStatus;

/**
 * Whether the customer has a bank account registered, as the home screen's bank label shows it
 * (the register label until one is).
 */
public final class AccountStatus {
    /** Where the home binding reads the current customer status from (null before it is loaded). */
    public interface Source {
        CustomerStatus getAccount();
    }

    public final boolean registered;

    private AccountStatus(boolean registered) {
        this.registered = registered;
    }

    public static AccountStatus of(CustomerStatus status) {
        return new AccountStatus(status != null && status.isBankRegistered());
    }
}
