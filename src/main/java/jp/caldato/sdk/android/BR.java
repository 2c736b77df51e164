/*
 * Holds one int id per bindable name, numbered upward from 0 in alphabetical order after _all.
 * Binding classes compare these ids in setVariable and pass them to notifyPropertyChanged, as the
 * terms binding does with viewModel.
 */
package jp.caldato.sdk.android;

/**
 * Binding field ids, as the data binding compiler generates them. The ids follow the names in
 * BindingFieldNames.
 */
public class BR {
  /**
   * Id 0 stands for a change to every field; the terms binding's onFieldChange reacts only to this
   * id.
   */
  public static final int _all = 0;

  public static final int accounting = 1;

  public static final int appName = 2;

  public static final int background = 3;

  public static final int body = 4;

  public static final int currentPageIndex = 5;

  public static final int fontId = 6;

  public static final int head = 7;

  public static final int icon = 8;

  public static final int info = 9;

  public static final int isBold = 10;

  public static final int label = 11;

  public static final int letterSpacing = 12;

  public static final int licenseInfo = 13;

  public static final int message = 14;

  public static final int middleBody = 15;

  public static final int number = 16;

  public static final int paymentViewModel = 17;

  public static final int picture = 18;

  public static final int position = 19;

  public static final int price = 20;

  public static final int shouldShowDetailViewing = 21;

  public static final int title = 22;

  public static final int transaction = 23;

  public static final int transactionDate = 24;

  public static final int unitPrice = 25;

  public static final int value = 26;

  public static final int viewModel = 27;
}
