package jp.caldato.sdk.android.presentation.common

/** A screen that may end the SDK (back to the host app). */
interface SdkFinishable
