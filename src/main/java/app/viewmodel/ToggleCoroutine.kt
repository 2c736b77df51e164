package app.viewmodel

suspend fun RegistrationViewModel.toggle() {
    // showDocuments is true only while updateCustomer runs. If updateCustomer throws, it stays
    // true.
    showDocuments.postValue(true)
    updateCustomer()
    showDocuments.postValue(false)
}
