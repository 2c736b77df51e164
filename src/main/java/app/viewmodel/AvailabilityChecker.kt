/*
 * Shows loading while redeemGiftCode runs, then posts its result as a submit event.
 */
package app.viewmodel

suspend fun GiftCodeViewModel.checkAvailability(code: String) {
    isLoading.postValue(true)

    val success = redeemGiftCode(code)

    isLoading.postValue(false)

    submitEvents.postValue(success)
}
