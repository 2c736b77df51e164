package app.result

import jp.caldato.core.android.data.exception.ApiException

/** A call that failed with [error]. */
data class ApiFailure(val error: ApiException) : ApiResult<Nothing>()
