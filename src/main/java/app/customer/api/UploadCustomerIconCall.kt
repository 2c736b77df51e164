package app.customer.api

import okhttp3.MultipartBody

/**
 * Parts go in list order, and an empty list is not rejected here.
 */
class UploadCustomerIconCall(private val repository: CustomerRepository, private val files: ArrayList<MultipartBody.Part>) {
    suspend fun execute() = repository.api.uploadCustomersIcon(files)
}
