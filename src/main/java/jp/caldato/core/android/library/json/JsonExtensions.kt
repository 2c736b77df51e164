package jp.caldato.core.android.library.json

import com.google.gson.Gson
import com.google.gson.JsonParseException
import jp.caldato.core.android.library.json.exception.JsonWrapperException

/**
 * Reads this JSON text as a T; text that is not JSON of that shape throws JsonWrapperException.
 */
inline fun <reified T> String.fromJson(): T? = try {
    Gson().fromJson(this, T::class.java)
} catch (e: JsonParseException) {
    throw JsonWrapperException(e)
}
