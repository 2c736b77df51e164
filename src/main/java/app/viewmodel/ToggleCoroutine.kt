package app.viewmodel

suspend fun RegistrationViewModel.toggle() {
    // showDocuments is true only while updateCustomer runs. If updateCustomer throws, it is
    // still set back to false.
    showDocuments.postValue(true)
    try {
        updateCustomer()
    } finally {
        showDocuments.postValue(false)
    }
}
