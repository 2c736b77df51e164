@file:JvmName("StampListLoader")

package app.viewmodel

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.event.ValueBox
import app.result.ApiFailure
import app.result.ApiSuccess
import jp.caldato.core.android.model.SkmAccessUrl
import kotlinx.coroutines.launch

/**
 * Opens the stamp card page: fetches the stamp service's access URL, adds where the user came
 * from (anchor) and the stamp service to show, and loads it in the stamp WebView. A failed fetch
 * is reported as an API error.
 */
fun TransferViewModel.loadStampList(anchorParam: String, skmServiceId: String?) {
    pendingState.value = true
    viewModelScope.launch {
        try {
            when (val result = transferMapper.fetchByKind()) {
                is ApiSuccess<*> -> {
                    val access = result.value as SkmAccessUrl
                    val url = Uri.parse(access.skmAccessUrl).buildUpon()
                        .appendQueryParameter("anchor", anchorParam)
                        .apply { if (skmServiceId != null) appendQueryParameter("skmServiceId", skmServiceId) }
                        .build().toString()
                    inputState.value = ValueBox(url)
                }
                is ApiFailure -> resultState.value = ValueBox(result.error)
            }
        } finally {
            pendingState.value = false
        }
    }
}
