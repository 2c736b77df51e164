/*
 * Calls the logout endpoint through the session repository's API service.
 */
package app.payment

class LogoutCall(private val repository: SessionRepository){
    suspend operator fun invoke() = repository.apiService.logout()
}
