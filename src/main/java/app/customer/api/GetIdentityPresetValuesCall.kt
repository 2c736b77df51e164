/*
 * Fetches identity preset values for the stored preset key from the gateway service.
 */
package app.customer.api


class GetIdentityPresetValuesCall(private val repository: ServiceGateway, private val presetKey: String) {
    suspend fun execute() = repository.service.getIdentityPresetValues(presetKey)
}
