/*
 * Forwards each message string to the error reporter's info log.
 */
package jp.caldato.sdk.android.ui.view

import logging.ErrorReporter

object WebTutorialFragmentBindViewModelLogLambda : (String) -> Unit {
  override fun invoke(it: String) {
    ErrorReporter.logger.infoMsg(it)
  }
}
