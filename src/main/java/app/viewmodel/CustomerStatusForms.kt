package app.viewmodel

import jp.caldato.core.android.model.CustomerStatus
import jp.caldato.core.android.model.NationalityCode

/** The address may only be changed together with an ID check. */
val CustomerStatus.isEditable: Boolean get() = identityVerificationExecuteFlag

/** Changing the address needs a new ID check. */
val CustomerStatus.requiresIdVerify: Boolean get() = identityVerificationExecuteFlag

val CustomerStatus.nationality: NationalityCode? get() = nationalityCode
