package app.viewmodel

import app.caldato.support.NetworkUtils
import app.result.ApiResult
import jp.caldato.core.android.data.network.Response
import repository.CustomerRepository

/** Sends one of the repository's requests and gives its result (SubmitCustomerInfoBlock's update). */
internal suspend fun <T> CustomerRepository.sendResult(request: suspend CustomerRepository.() -> Response<T>): ApiResult<T?> =
    NetworkUtils.sendResult(this) { request() }
