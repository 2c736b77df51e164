/*
 * Mutable holder for a customer's identity fields, which a caller can edit after creation. Its
 * secondary constructor fills it from a network IdentityPresetResponse by copying each field
 * across unchanged.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.IdentityPresetResponse

data class IdentityPreset(
    var kanjiLastName: String?,
    var kanjiFirstName: String?,
    var katakanaLastName: String,
    var katakanaFirstName: String,
    var dateOfBirth: String?,
    var genderCode: Customer.CustomerGenderCode?,
    var phoneNumber: String,
    var postalCode: String?,
    var prefecture: String?,
    var address: String?,
    var nationalityCode: Customer.CustomerNationalityCode?,
    var jobCode: Customer.CustomerJobCode?,
    var identityVerificationEnteredFlag: Boolean
) {
    /**
     * Arguments are positional and must follow the primary constructor's order; several neighbours
     * are plain Strings, so a swapped pair would still compile.
     */
    constructor(
        input: IdentityPresetResponse
    ) : this(
        input.kanjiLastName,
        input.kanjiFirstName,
        input.katakanaLastName,
        input.katakanaFirstName,
        input.dateOfBirth,
        input.genderCode,
        input.phoneNumber,
        input.postalCode,
        input.prefecture,
        input.address,
        input.nationalityCode,
        input.jobCode,
        input.identityVerificationEnteredFlag
    )
}
