/*
 * Calls the quit service endpoint through the session repository's API service.
 */
package app.payment

class QuitServiceCall(private val repository: SessionRepository){
    suspend operator fun invoke() = repository.apiService.quitService()
}
