/*
 * Runnable that, when run, navigates from the take picture fragment to the image editor. It passes
 * the captured bitmap wrapped in an ImageInfo.
 */
package jp.caldato.sdk.android.ui.view;

import android.graphics.Bitmap;

import app.viewmodel.ImageCropViewModel;

import app.tutorial.FutureFactory;

public final class SettingAccountIconOpenEditorTask implements Runnable {
  public final SettingAccountIconTakePictureFragment fragment;
  /**
   * Bitmap captured at construction and handed to the editor when the task runs.
   */
  public final Bitmap $bitmap;

  public SettingAccountIconOpenEditorTask(
      SettingAccountIconTakePictureFragment settingAccountIconTakePictureFragment, Bitmap bitmap) {
    this.fragment = settingAccountIconTakePictureFragment;
    $bitmap = bitmap;
  }

  @Override
  public final void run() {
    // The MIME type is always image/jpeg, whatever the bitmap came from.
    FutureFactory.findNavController(this.fragment).navigate(SettingAccountIconTakePictureFragmentDirections.Companion.actionTakePictureToEdit(new ImageCropViewModel.ImageInfo("image/jpeg", $bitmap)));
  }
}
