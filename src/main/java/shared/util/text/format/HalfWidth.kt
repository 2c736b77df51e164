package shared.util.text.format

import state.PatternType

/** The text with full-width digits and letters made half-width (PatternType.normalize). */
fun String.convertToHalfWidth(): String = PatternType.normalize(this)
