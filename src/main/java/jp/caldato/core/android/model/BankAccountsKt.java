package jp.caldato.core.android.model;

import java.util.Iterator;
import java.util.List;

public final class BankAccountsKt {

  /**
   * Returns the first default-flagged account in list order. An empty list reaches get(0) below
   * and throws.
   */
  public static final BankAccount defaultBankAccount(final List<BankAccount> $this$defaultBankAccount) {
    final Iterator<BankAccount> iterator = $this$defaultBankAccount.iterator();
    while (iterator.hasNext()) {
      final BankAccount element = iterator.next();
      if (element.getDefaultAccountFlag()) {
        return element;
      }
    }
    // No account is flagged as default: fall back to the first one
    return $this$defaultBankAccount.get(0);
  }

}
