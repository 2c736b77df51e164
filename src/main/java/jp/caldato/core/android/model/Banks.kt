/*
 * Splits banks into a priority Bank list and a NormalBank list.
 */
package jp.caldato.core.android.model

data class Banks(val priorityBanks: List<Bank>, val normalBanks : List<NormalBank>)
