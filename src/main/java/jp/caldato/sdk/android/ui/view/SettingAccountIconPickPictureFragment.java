/*
 * Lets the user pick an image, scales it to fit a 424 by 424 box and opens the icon editor with
 * it. onActivityCreated launches a picker chooser under request code 1102, and onActivityResult
 * handles only that code: it decodes the returned URI, scales the image and navigates with push
 * animations. A cancelled picker pops this fragment; a decode failure is logged and leaves the
 * screen as it is.
 */
package jp.caldato.sdk.android.ui.view;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import diagnostics.LogHelper;

import io.Closeables;

import java.io.InputStream;

import app.viewmodel.ImageCropViewModel;

import lang.Result;

import logging.ErrorReporter;

import app.tutorial.FutureFactory;

import results.ResultHelpers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Instrumented
public final class SettingAccountIconPickPictureFragment extends Fragment implements TraceFieldInterface {
  public static final Companion Companion = new Companion(null);
  /**
   * Holds the trace passed in through _nr_setTrace for New Relic tracing.
   */
  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace trace) {
    this._nr_trace = trace;
  }

  @Override
  public void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
    Intent intent;
    // Android 13 (API 33) and later use the system photo picker; older versions pick from the
    // external images collection.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
    } else {
      intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }
    // Limits the results to images in both branches.
    intent.setType("image/*");
    // This request code must match the check in onActivityResult, or the result is ignored.
    startActivityForResult(Intent.createChooser(intent, getString(jp.caldato.sdk.android.R.string.pay_select_photo)), 1102);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Other request codes are ignored after the super call.
    if (requestCode == 1102) {
      if (resultCode == Activity.RESULT_OK) {
        Intent intent = data;
        // A RESULT_OK with no intent or no URI does nothing, so this fragment stays shown.
        if (intent != null) {
          Uri uri = intent.getData();
          if (uri != null) {
            ContentResolver contentResolver = requireActivity().getContentResolver();
            // Holds either the scaled bitmap or a failure wrapping the thrown error
            Object result;
            try {
              // If opening the stream fails, the outer catch turns that into a failure result.
              InputStream inputStream = contentResolver.openInputStream(uri);
              try {
                Bitmap decoded = BitmapFactoryInstrumentation.decodeStream(inputStream);
                // Throws when decodeStream returned null, for example when the content is not a
                // decodable image, so that case also becomes a failure.
                Intrinsics.checkExpressionValueIsNotNull(decoded, "BitmapFactory.decodeStream(inputStream)");
                float aspectRatio = ((float) decoded.getWidth()) / decoded.getHeight();
                int targetWidth = 424;
                int targetHeight = 424;
                // Compares against the box ratio of 1.0. Narrower images keep height 424 and scale
                // the width; others keep width 424 and scale the height. Example: 1000x2000 has
                // ratio 0.5, width (int)(1000*0.212) = 212, giving 212x424. 848x424 gives 424x212,
                // and a square gives 424x424. Small images are scaled up the same way, and the int
                // casts round down.
                if (aspectRatio < (((float) targetWidth) / targetHeight)) {
                  targetWidth = (int) (((float) decoded.getWidth()) * (((float) targetHeight) / decoded.getHeight()));
                } else {
                  targetHeight = (int) (((float) decoded.getHeight()) * (((float) targetWidth) / decoded.getWidth()));
                }
                result = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
              } catch (Throwable decodeError) {
                // Closes the stream with the error recorded, then rethrows so the outer catch
                // wraps it as a failure.
                Closeables.closeFinally(inputStream, decodeError);
                throw decodeError;
              }
              // On the normal path the stream is closed after the scaled bitmap is stored.
              Closeables.closeFinally(inputStream, null);
            } catch (Throwable failure) {
              result = ResultHelpers.createFailure(failure);
            }
            // A null error means result holds the scaled Bitmap.
            Throwable error = Result.exceptionOrNull(result);
            ImageCropViewModel.ImageInfo imageInfo = null;
            if (error == null) {
              Bitmap bitmap = (Bitmap) result;
              // The MIME type comes from the content resolver for the picked URI; getType can
              // return null, and that is passed on as it is.
              imageInfo = new ImageCropViewModel.ImageInfo(contentResolver.getType(uri), bitmap);
            } else {
              // On failure imageInfo stays null, so the navigation below is skipped.
              LogHelper.log(ErrorReporter.logger, 6, "decode error [picked image]", null, error, new Object[]{null});
            }
            if (imageInfo != null) {
              FutureFactory.findNavController(this).navigate(SettingAccountIconPickPictureFragmentDirections.Companion.actionIconEdit(imageInfo), NavOptions.Companion.pushAnimation());
            }
          }
        }
      } else {
        // Any result code other than RESULT_OK, such as a cancelled picker, pops this fragment off
        // the back stack.
        FutureFactory.findNavController(this).popBackStack();
      }
    }
  }

  /**
   * The Companion has no members beyond its empty constructors.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
