package app.viewmodel

import app.payment.ApiSuccess

/**
 * Sets isEnabled to true for the whole fetch and to false at the end. If fetchResult throws,
 * isEnabled stays true.
 */
suspend fun BooleanStateViewModel.loadResult() {
    isEnabled.postValue(true)
    val result = scope.fetchResult()
    // Only a successful result posts its data. Any other result leaves errorMessage unchanged.
    if (result is ApiSuccess) errorMessage.postValue(result.data)
    isVisible.postValue(true)
    isEnabled.postValue(false)
}
