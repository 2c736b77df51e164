/*
 * Fetches a result while loading is shown and stores the banner attribute only on success; the
 * image is shown in every case.
 */
package app.viewmodel

import app.result.ApiSuccess

suspend fun BooleanStateViewModel.loadResult() {
    loadingState.postValue(true)
    val result = scope.fetchResult()
    if (result is ApiSuccess<*>) bannerAttribute.postValue(result.value as BannerAttribute?)
    imageVisibility.postValue(true)
    loadingState.postValue(false)
}
