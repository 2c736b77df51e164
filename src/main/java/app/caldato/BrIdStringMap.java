/*
 * Maps the SDK's BR field ids to their field names in a SparseArray that is filled once, when the
 * class loads. The private constructor keeps the class static-only.
 */
package app.caldato;

import android.util.SparseArray;

import jp.caldato.sdk.android.BR;

/**
 * The binding field names by id (the data binding compiler's BR lookup of the SDK mapper).
 */
public final class BrIdStringMap {
  /**
   * The capacity of 28 matches the 28 entries put below, and a SparseArray grows if more are
   * added.
   */
  public static final SparseArray<String> sKeys = new SparseArray<String>(28);

  static {
    // Each key is a BR constant, so looking up an id that is not listed here makes SparseArray.get
    // return null.
    sKeys.put(BR._all, "_all");
    sKeys.put(BR.accounting, "accounting");
    sKeys.put(BR.appName, "appName");
    sKeys.put(BR.background, "background");
    sKeys.put(BR.body, "body");
    sKeys.put(BR.currentPageIndex, "currentPageIndex");
    sKeys.put(BR.fontId, "fontId");
    sKeys.put(BR.head, "head");
    sKeys.put(BR.icon, "icon");
    sKeys.put(BR.info, "info");
    sKeys.put(BR.isBold, "isBold");
    sKeys.put(BR.label, "label");
    sKeys.put(BR.letterSpacing, "letterSpacing");
    sKeys.put(BR.licenseInfo, "licenseInfo");
    sKeys.put(BR.message, "message");
    sKeys.put(BR.middleBody, "middleBody");
    sKeys.put(BR.number, "number");
    sKeys.put(BR.paymentViewModel, "paymentViewModel");
    sKeys.put(BR.picture, "picture");
    sKeys.put(BR.position, "position");
    sKeys.put(BR.price, "price");
    sKeys.put(BR.shouldShowDetailViewing, "shouldShowDetailViewing");
    sKeys.put(BR.title, "title");
    sKeys.put(BR.transaction, "transaction");
    sKeys.put(BR.transactionDate, "transactionDate");
    sKeys.put(BR.unitPrice, "unitPrice");
    sKeys.put(BR.value, "value");
    sKeys.put(BR.viewModel, "viewModel");
  }

  private BrIdStringMap() {
  }
}
