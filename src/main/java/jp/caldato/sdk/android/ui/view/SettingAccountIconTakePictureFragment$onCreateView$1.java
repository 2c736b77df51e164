/*
 * Bound method reference to the fragment's onTakePicture, used as a one-argument function. invoke
 * forwards a Bitmap to the fragment. The name, owner and signature methods describe the target to
 * reflection callers.
 */
package jp.caldato.sdk.android.ui.view;

import android.graphics.Bitmap;

import functions.UnaryFunction;

import lang.Unit;

import reflect.DeclarationContainer;

import runtime.ClassReflection;
import runtime.MethodReference;

public final class SettingAccountIconTakePictureFragment$onCreateView$1 extends MethodReference implements UnaryFunction {
  public SettingAccountIconTakePictureFragment$onCreateView$1(SettingAccountIconTakePictureFragment settingAccountIconTakePictureFragment) {
    // The fragment becomes the bound receiver that invoke casts back and calls.
    super(settingAccountIconTakePictureFragment);
  }

  @Override
  public Object invoke(Object object) {
    // Casts the argument, so anything other than a Bitmap or null throws ClassCastException.
    invoke((Bitmap) object);
    return Unit.INSTANCE;
  }

  public final void invoke(Bitmap p1) {
    // There is no null check here, so a null bitmap goes straight through to onTakePicture.
    SettingAccountIconTakePictureFragment.access$onTakePicture((SettingAccountIconTakePictureFragment) receiver, p1);
  }

  @Override
  public final String getName() {
    return "onTakePicture";
  }

  @Override
  public final DeclarationContainer getOwner() {
    // Reports the fragment's Kotlin class as the owner of the referenced method.
    return ClassReflection.getKotlinClass(SettingAccountIconTakePictureFragment.class);
  }

  @Override
  public final String getSignature() {
    // A constant JVM descriptor for a method that takes a Bitmap and returns void.
    return "onTakePicture(Landroid/graphics/Bitmap;)V";
  }
}
