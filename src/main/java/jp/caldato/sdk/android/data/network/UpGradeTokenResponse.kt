/*
 * Holds a token and a refresh token, each tagged by b_2 with its own property name.
 */
package jp.caldato.sdk.android.data.network

import f.g.e.u.b_2

data class UpGradeTokenResponse(
    @b_2("token") val token: String,
    @b_2("refreshToken") val refreshToken: String
)
