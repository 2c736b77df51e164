/*
 * Keeps sending true while loadAccountInfo runs, then posts false.
 */
package app.viewmodel

suspend fun VerificationViewModel.setSendingAndLoadAccount() {
    sending.postValue(true)

    loadAccountInfo()

    sending.postValue(false)
}
