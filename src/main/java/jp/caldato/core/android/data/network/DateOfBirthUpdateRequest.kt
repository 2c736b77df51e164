/*
 * Request body carrying only a new date of birth, as a string.
 */
package jp.caldato.core.android.data.network

import androidx.annotation.Keep

@Keep
data class DateOfBirthUpdateRequest(
    val dateOfBirth: String
)
