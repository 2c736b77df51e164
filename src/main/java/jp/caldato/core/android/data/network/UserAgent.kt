package jp.caldato.core.android.data.network

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import core.CoreSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserAgent(context: Context) {

    companion object {

        fun default(): UserAgent = Default.instance

    }

    private object Default {

        /**
         * Created on the first default() call, from CoreSettings' application context.
         */
        val instance = UserAgent(CoreSettings.ownerApplicationContext)
    }

    var userAgent = ""
        private set

    init {

        // Off the main thread, userAgent stays empty until the main-thread block runs.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            userAgent = WebView(context).settings.userAgentString ?: ""
        } else {
            // A WebView may only be created on the main thread, so read it there asynchronously
            GlobalScope.launch(Dispatchers.Main) {
                userAgent = WebView(context).settings.userAgentString ?: ""
            }
        }
    }
}
