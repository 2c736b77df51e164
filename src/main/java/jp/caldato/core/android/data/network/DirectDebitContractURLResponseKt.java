/*
 * Maps a DirectDebitContractURLResponse to the DirectDebitContractURL model by passing five fields
 * positionally: registration URL, reception id, direct-connection flag, bank site domains and
 * external browser URLs. The receiver must be non-null; the field values are passed without
 * checks.
 */
package jp.caldato.core.android.data.network;

import kotlin.jvm.internal.Intrinsics;

import jp.caldato.core.android.model.DirectDebitContractURL;

public final class DirectDebitContractURLResponseKt {
   public static final DirectDebitContractURL toDirectDebitContractURL(DirectDebitContractURLResponse $this$toDirectDebitContractURL) {
      Intrinsics.checkNotNullParameter($this$toDirectDebitContractURL, "$this$toDirectDebitContractURL");
      return new DirectDebitContractURL($this$toDirectDebitContractURL.getAccountRegistrationUrl(), $this$toDirectDebitContractURL.getInternetDirectDebitReceptionId(), $this$toDirectDebitContractURL.getBankSiteDirectConnectionFlag(), $this$toDirectDebitContractURL.getBankSiteDomains(), $this$toDirectDebitContractURL.getExternalBrowserDisplayUrls());
   }
}
