package app.handler4

import jp.caldato.core.android.model.Bank

/**
 * Receives the bank rows' taps of the bank selection list.
 */
interface BankSelectFragmentListener {
    fun onBankSelected(bank: Bank)

    /** The cache key the bank icons are loaded with (none by default). */
    val decryptedToken: String?
        get() = null
}
