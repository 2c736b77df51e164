package app.payment

import androidx.annotation.Keep

/** One identity document of the id card upload. */
@Keep
class IdentityVerificationRequest
