/*
 * Bound method reference to the fragment's onCameraError, used as a one-argument function. invoke
 * checks the CameraError and forwards it to the fragment. The name, owner and signature methods
 * describe the target to reflection callers.
 */
package jp.caldato.sdk.android.ui.view;

import app.camera.CameraError;

import functions.UnaryFunction;

import lang.Unit;

import reflect.DeclarationContainer;

import runtime.ClassReflection;
import runtime.Intrinsics;
import runtime.MethodReference;

public final class SettingAccountIconTakePictureFragment$onCreateView$2 extends MethodReference implements UnaryFunction {
  public SettingAccountIconTakePictureFragment$onCreateView$2(
      SettingAccountIconTakePictureFragment settingAccountIconTakePictureFragment) {
    // The fragment is stored as the bound receiver that invoke casts back and calls.
    super(settingAccountIconTakePictureFragment);
  }

  @Override
  public Object invoke(Object object) {
    // Casts the argument, so a value that is not a CameraError throws ClassCastException.
    invoke((CameraError) object);
    return Unit.INSTANCE;
  }

  public final void invoke(CameraError p1) {
    // Unlike the bitmap reference, a null error throws here before it reaches the fragment.
    Intrinsics.checkParameterIsNotNull(p1, "p1");
    SettingAccountIconTakePictureFragment.access$onCameraError((SettingAccountIconTakePictureFragment) receiver, p1);
  }

  @Override
  public final String getName() {
    return "onCameraError";
  }

  @Override
  public final DeclarationContainer getOwner() {
    // The owner is the fragment's Kotlin class, looked up through ClassReflection.
    return ClassReflection.getKotlinClass(SettingAccountIconTakePictureFragment.class);
  }

  @Override
  public final String getSignature() {
    // Descriptor string returned as a constant for reflection callers; it is not derived from the
    // invoke method's parameter type.
    return "onCameraError(Ljp/caldato/sdk/android/ui/library/CameraController$CameraError;)V";
  }
}
