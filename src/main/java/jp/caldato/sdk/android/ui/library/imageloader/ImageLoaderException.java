/*
 * Checked exception that carries no message and no cause, so callers must catch or declare it.
 */
package jp.caldato.sdk.android.ui.library.imageloader;

public final class ImageLoaderException extends Exception {
  public ImageLoaderException() {
    super();
  }
}
