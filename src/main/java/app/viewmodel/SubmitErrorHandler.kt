/*
 * Submits the customer's kanji and katakana names with the view model's authentication token and
 * maps the outcome onto view model state. Success sets lastNameResult. Failures are sorted by
 * ApiException subtype into a rewrapped server error, per-field validation flags and messages,
 * code-specific alert messages, or a plain error event. The loading flag is cleared at the end
 * whatever the outcome.
 */
package app.viewmodel

import jp.caldato.sdk.android.R

import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException

internal class SubmitErrorHandler(
    private val viewModel: CustomerRegistrationViewModel,
    private val lastName: String,
    private val firstName: String,
    private val lastNameKana: String,
    private val firstNameKana: String
) {

    suspend fun run() {
        val result = runCatching {
            viewModel.repository.updateCustomerName(
                lastName,
                firstName,
                lastNameKana,
                firstNameKana,
                viewModel.authenticationToken
            )
        }

        result.onSuccess {
            viewModel.lastNameResult.value = ValueBox(true)
        }

        // Branches are tried in order, so the specific ApiException subtypes must stay above the
        // general ApiException case. A throwable that is not an ApiException matches nothing and
        // is not reported.
        result.onFailure { throwable ->
            when (throwable) {
                is ApiException.RangeNotSatisfiable -> {
                    // Reposted as a ServerError that carries the same errorResponse, so observers
                    // of errorEvent see it as a server error.
                    viewModel.errorEvent.postValue(ValueBox(ApiException.ServerError(null, throwable.errorResponse)))
                }

                is ApiException.Maintenance -> {
                    // These are the field errors from the response. When errors is null the loop
                    // never runs, so all four flags end false and both messages end empty.
                    val errors = throwable.errorResponse?.errors
                    val kanjiErrors = mutableListOf<String>()
                    val kanaErrors = mutableListOf<String>()
                    var lastNameKanjiInvalid = false
                    var firstNameKanjiInvalid = false
                    var lastNameKatakanaInvalid = false
                    var firstNameKatakanaInvalid = false

                    // Each error is matched on its target, and any target other than the four
                    // names is ignored. Kanji field messages collect in kanjiErrors and katakana
                    // ones in kanaErrors, each built by getValidationMessage from the error code
                    // and the field's hint string.
                    errors?.forEach { error ->
                        when (error.target) {
                            "kanjiLastName" -> {
                                lastNameKanjiInvalid = true
                                kanjiErrors.add(
                                    viewModel.getValidationMessage(
                                        code = error.code,
                                        targetName = viewModel.context.getString(R.string.name_kanji_last_name_hint)
                                    )
                                )
                            }

                            "kanjiFirstName" -> {
                                firstNameKanjiInvalid = true
                                kanjiErrors.add(
                                    viewModel.getValidationMessage(
                                        code = error.code,
                                        targetName = viewModel.context.getString(R.string.name_kanji_first_name_hint)
                                    )
                                )
                            }

                            "katakanaLastName" -> {
                                lastNameKatakanaInvalid = true
                                kanaErrors.add(
                                    viewModel.getValidationMessage(
                                        code = error.code,
                                        targetName = viewModel.context.getString(R.string.katakana_family_name_edit_text_place_holder)
                                    )
                                )
                            }

                            "katakanaFirstName" -> {
                                firstNameKatakanaInvalid = true
                                kanaErrors.add(
                                    viewModel.getValidationMessage(
                                        code = error.code,
                                        targetName = viewModel.context.getString(R.string.katakana_first_name_edit_text_place_holder)
                                    )
                                )
                            }
                        }
                    }

                    // All four flags are written every time, so a field flagged on an earlier
                    // submit is reset when this response omits it.
                    viewModel.lastNameKanjiInvalid.value = lastNameKanjiInvalid
                    viewModel.firstNameKanjiInvalid.value = firstNameKanjiInvalid
                    viewModel.lastNameKatakanaInvalid.value = lastNameKatakanaInvalid
                    viewModel.firstNameKatakanaInvalid.value = firstNameKatakanaInvalid
                    // distinct drops repeated messages: two errors with the same code on
                    // kanjiLastName give one line, not two. An empty list gives an empty string.
                    viewModel.kanjiErrorMessage.value = kanjiErrors.distinct().joinToString(System.lineSeparator())
                    viewModel.katakanaErrorMessage.value = kanaErrors.distinct().joinToString(System.lineSeparator())
                }

                is ApiException.Offline -> {
                    // Only codes 10107, 10131 and 10132 produce a message; any other code, or a
                    // null errorResponse, shows nothing.
                    when (throwable.errorResponse?.code) {
                        "10107" -> {
                            // Besides showing the message, this code also sets submitting to true.
                            viewModel.submitting = true
                            viewModel.messageEvent.value = ValueBox(
                                viewModel.context.getString(R.string.alert_error_profile_setting_another_device)
                            )
                        }

                        "10131" -> {
                            // Fills alert_error_character_limit_exceeded with the last-name labels
                            // and 20. The 10132 case below does the same with the first-name
                            // labels and 30.
                            viewModel.messageEvent.value = ValueBox(
                                viewModel.context.getString(
                                    R.string.alert_error_character_limit_exceeded,
                                    viewModel.context.getString(R.string.alert_name_last_name),
                                    viewModel.context.getString(R.string.alert_katakana_last_name),
                                    20
                                )
                            )
                        }

                        "10132" -> {
                            viewModel.messageEvent.value = ValueBox(
                                viewModel.context.getString(
                                    R.string.alert_error_character_limit_exceeded,
                                    viewModel.context.getString(R.string.alert_name_first_name),
                                    viewModel.context.getString(R.string.alert_katakana_first_name),
                                    30
                                )
                            )
                        }
                    }
                }

                is ApiException -> viewModel.errorEvent.value = ValueBox(throwable)
            }
        }

        // Reached after both success and failure handling, so loading is cleared in every case,
        // including throwables that match no branch.
        viewModel.loading.value = false
    }
}
