/*
 * Serializable flags for the home screen; both display flags default to off.
 */
package jp.caldato.sdk.android.model

import androidx.annotation.Keep

import java.io.Serializable

import jp.caldato.sdk.android.SGCApplication
import jp.caldato.sdk.android.ui.HomeActivity

/**
 * The registration-prompt default is worked out at each construction and is true only when
 * SGCApplication reports zero activities for HomeActivity's canonical name.
 */
@Keep
data class HomeArgs @JvmOverloads constructor(
    val shouldShowRegisterBankStart: Boolean = false,
    val shouldShowChargeStart: Boolean = false,
    var canJudgeShowPromoteRegistration: Boolean = SGCApplication.INSTANCE.getActivityCount(HomeActivity::class.java.canonicalName) == 0
) : Serializable
