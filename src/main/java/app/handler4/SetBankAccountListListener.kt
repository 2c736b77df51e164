package app.handler4

import jp.caldato.core.android.model.BankAccount

/**
 * Receives the edit link taps of the deposit settings' bank account rows.
 */
interface SetBankAccountListListener {
    fun editButtonTapped(bankAccount: BankAccount)
}
