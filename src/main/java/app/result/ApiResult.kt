package app.result

/** The outcome of one payment API call: [ApiSuccess] with the response value, or [ApiFailure] with the error. */
sealed class ApiResult<out T>
