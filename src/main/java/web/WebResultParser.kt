package web

import android.net.Uri

/** The query parameters of a web authentication redirect, by name (a bare name maps to ""). */
fun Uri.parseWebResult(): Map<String, String> =
    queryParameterNames.associateWith { name -> getQueryParameter(name) ?: "" }
