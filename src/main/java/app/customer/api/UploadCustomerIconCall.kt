/*
 * Uploads the customer icon by passing the stored list of file parts to the repository API.
 */
package app.customer.api

import repository.CustomerRepository
import net.jalvovia.result.FilePart

class UploadCustomerIconCall(private val repository: CustomerRepository, private val files: ArrayList<FilePart>) {
    suspend fun execute() = repository.api.uploadCustomersIcon(files)
}
