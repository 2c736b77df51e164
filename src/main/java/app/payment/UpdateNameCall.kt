/*
 * Sends the list to the name update endpoint, with the token first passed through
 * APIHeaders.getTokenWithInformationAdded.
 */
package app.payment

import jp.caldato.core.android.data.network.APIHeaders

class UpdateNameCall(private val repository: SessionRepository, private val token:String, private val names: ArrayList<Any?>){
    suspend operator fun invoke() = repository.apiService.updateName(APIHeaders.getTokenWithInformationAdded(token),names)
}
