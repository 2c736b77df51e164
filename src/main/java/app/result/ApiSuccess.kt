package app.result

/** A call that succeeded; [value] is the response body (null when the server sent none). */
data class ApiSuccess<out T>(val value: T) : ApiResult<T>()
