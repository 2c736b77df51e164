@file:JvmName("AmountFormat")

package app.viewmodel

import java.util.Locale

/**
 * An amount of money as the SDK screens show it, with thousands grouped: 12345 gives "12,345".
 */
fun formatAmount(amount: Long): String = String.format(Locale.JAPAN, "%,d", amount)
