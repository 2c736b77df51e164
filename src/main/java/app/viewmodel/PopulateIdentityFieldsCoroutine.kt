/*
 * Fills the registration form from the identity preset fetched for a transaction, or surfaces the
 * failure as an event. Fields and events are assigned through value, which LiveData permits only
 * on the main thread, while the loading and didSelect flags go through postValue.
 */
package app.viewmodel

import app.date.PatternType
import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess
import app.util.dayOf
import app.util.monthOf
import app.util.yearOf
import jp.caldato.core.android.data.exception.ApiException

suspend fun populateIdentityFieldsCoroutine(
    viewModel: RegistrationViewModel,
    transactionId: String?
) {
    viewModel.isFirstLoading.postValue(true)

    when (val response = viewModel.coroutineDispatcher.fetchIdentityPreset(transactionId)) {

        // 成功時の処理
        is ApiSuccess -> {
            // A null preset leaves every name and code field null and clears the three date
            // fields.
            val preset = response.value.identityPreset
            viewModel.familyNameKana.value = preset?.katakanaLastName
            viewModel.givenNameKana.value = preset?.katakanaFirstName
            viewModel.familyName.value = preset?.kanjiLastName
            viewModel.givenName.value = preset?.kanjiFirstName
            val date = preset?.dateOfBirth?.let { PatternType.parse(it) }
            // A missing dateOfBirth or a null parse result clears year, month and day to "" so
            // earlier values do not linger.
            if (date == null) {
                viewModel.year.value = ""
                viewModel.month.value = ""
                viewModel.day.value = ""
            } else {
                viewModel.year.value = yearOf(date).toString()
                viewModel.month.value = monthOf(date).toString()
                viewModel.day.value = dayOf(date).toString()
            }
            viewModel.gender.value = preset?.genderCode
            viewModel.nationality.value = preset?.nationalityCode
            viewModel.job.value = preset?.jobCode
            val isSent = preset?.identityVerificationEnteredFlag == true
            // Completion fires only for a null or empty transactionId with the flag not true; e.g.
            // transactionId "" with a null flag sets completeState, while "T1" never does.
            if (transactionId.isNullOrEmpty() && !isSent) {
                viewModel.completeState.value = ValueBox(true)
            }
        }

        // 失敗時の処理
        is ApiFailure ->
            when (val error = response.exception) {
                // エラー時の分類
                is ApiException.Offline -> {
                    if (error.errorResponse?.code == "10120") {
                        viewModel.toastState.value =
                            ValueBox(viewModel.context.getString(2131952209))
                    }
                }
                else -> viewModel.errorState.value = ValueBox(error)
            }
    }

    // Runs after both branches, so the form is marked selected even when the fetch failed.
    viewModel.didSelect.postValue(true)
    viewModel.isFirstLoading.postValue(false)
}
