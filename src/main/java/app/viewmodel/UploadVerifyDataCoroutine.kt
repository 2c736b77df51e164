/*
 * Uploads identity verification data through doBankingUseCase, choosing the call from
 * verifyInfo.idVerifyMode and first appending mode-specific text parts to the caller's partList.
 * Each call returns a Boolean that decides whether resetImages runs. Offline failures post either
 * an identity error message to backImageSource or ValueBox(true) to uploadLabel. Other
 * ApiExceptions are stored in frontImageSource, in some cases after being rewrapped. The finally
 * block posts loading as false on every path, including the early return.
 */
package app.viewmodel

import android.content.Context
import app.event.ValueBox
import jp.caldato.core.android.data.exception.ApiException
import jp.caldato.sdk.android.model.IdVerifyInfo
import okhttp3.MultipartBody

suspend fun IdCardViewModel2.uploadVerifyData(
    verifyInfo: IdVerifyInfo,
    partList: ArrayList<MultipartBody.Part>,
    context: Context,
    accessToken: String
) {
    try {
        // This is declared without a value, and each handled branch assigns it exactly once; the
        // else branch returns before it is read.
        val shouldDelete: Boolean
        when (verifyInfo.idVerifyMode) {
            IdVerifyInfo.IdVerifyMode.UPDATE_ACCOUNT -> {
                shouldDelete = doBankingUseCase.verifyIdImage(partList)
            }
            IdVerifyInfo.IdVerifyMode.BANK_REFER -> {
                // The kanji and katakana name parts are appended to the caller's own list, so
                // partList grows. A null accountInfo or a null field is sent as "".
                partList.add(
                    buildTextPart(
                        context.getString(R.string.id_card_upload_key_kanji_last_name),
                        verifyInfo.accountInfo?.kanjiLastName ?: ""
                    ).build()
                )
                partList.add(
                    buildTextPart(
                        context.getString(R.string.id_card_upload_key_kanji_first_name),
                        verifyInfo.accountInfo?.kanjiFirstName ?: ""
                    ).build()
                )
                partList.add(
                    buildTextPart(
                        context.getString(R.string.id_card_upload_key_katakana_last_name),
                        verifyInfo.accountInfo?.katakanaLastName ?: ""
                    ).build()
                )
                partList.add(
                    buildTextPart(
                        context.getString(R.string.id_card_upload_key_katakana_first_name),
                        verifyInfo.accountInfo?.katakanaFirstName ?: ""
                    ).build()
                )
                shouldDelete = doBankingUseCase.putCustomer(accessToken, partList)
            }
            IdVerifyInfo.IdVerifyMode.DIRECT_DEBIT -> {
                // Postal code, prefecture and address are added with the same null handling as the
                // name parts, before postDirectDebit sends them with the access token.
                partList.add(
                    buildTextPart(
                        context.getString(R.string.id_card_upload_key_postal_code),
                        verifyInfo.accountInfo?.postalCode ?: ""
                    ).build()
                )
                partList.add(
                    buildTextPart(
                        context.getString(R.string.id_card_upload_key_prefecture),
                        verifyInfo.accountInfo?.prefecture ?: ""
                    ).build()
                )
                partList.add(
                    buildTextPart(
                        context.getString(R.string.id_card_upload_key_address),
                        verifyInfo.accountInfo?.address ?: ""
                    ).build()
                )
                shouldDelete = doBankingUseCase.postDirectDebit(accessToken, partList)
            }
            else -> {
                // Other modes upload nothing, but the finally block still runs and posts loading
                // as false.
                return
            }
        }
        if (shouldDelete) {
            resetImages()
        }
    } catch (e: ApiException.Offline) {
        // these two error codes are shown with the identity error message
        if (e.errorResponse?.code == "10040" ||
            e.errorResponse?.code == "10041"
        ) {
            backImageSource.postValue(context.getString(R.string.identity_error_message))
        } else {
            // Any other code, including a null errorResponse, posts ValueBox(true) instead of the
            // message.
            uploadLabel.postValue(ValueBox(true))
        }
    } catch (e: ApiException) {
        // In the two modes that send an access token, RangeNotSatisfiable is rewrapped as a
        // ServerError that keeps the same errorResponse. In every other mode, it is stored
        // unchanged.
        if (e is ApiException.RangeNotSatisfiable) {
            when (verifyInfo.idVerifyMode) {
                IdVerifyInfo.IdVerifyMode.BANK_REFER, IdVerifyInfo.IdVerifyMode.DIRECT_DEBIT -> {
                    frontImageSource.value = ValueBox(
                        ApiException.ServerError(
                            errorResponse = e.errorResponse
                        )
                    )
                }
                else -> frontImageSource.value = ValueBox(e)
            }
        } else {
            frontImageSource.value = ValueBox(e)
        }
    } finally {
        // postValue delivers the update to the main thread, whichever thread the coroutine ends
        // on.
        loading.postValue(false)
    }
}
