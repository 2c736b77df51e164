package app.caldato;

import app.tutorial.FutureFactory;
import app.tutorial.SdkClientInfoResult;

import L5.PackageReference;
import L5.Reflection;
import L5.p_2;

import R5.KDeclarationContainer;
import R5.KProperty0;

public final class ClientInfoDataReference extends p_2 implements KProperty0 {
  /* 0: the data property of a client info result; otherwise the receiver's simple class name. */
  public final int mode;

  /**
   * Sets mode 1, so get returns the receiver's simple class name, and name, owner and signature
   * all come from the superclass.
   */
  public ClientInfoDataReference(int flags, Class ownerClass, Object receiver, String name, String signature) {
    super(flags, ownerClass, receiver, name, signature);
    this.mode = 1;
  }

  /**
   * Sets mode 0, so the reference stands for the data property of this result.
   */
  public ClientInfoDataReference(SdkClientInfoResult result) {
    super(result);
    this.mode = 0;
  }

  @Override
  public final R5.b_2 a() {
    Reflection.a.getClass();
    return this;
  }

  @Override
  public final Object get() {
    switch (this.mode) {
      case 0:
        // Calls FutureFactory.getData on every read. Nothing is cached here.
        return FutureFactory.getData((SdkClientInfoResult) this.e);
      default:
        return this.e.getClass().getSimpleName();
    }
  }

  @Override
  public String getName() {
    switch (this.mode) {
      case 0:
        return "data";
      default:
        return super.getName();
    }
  }

  @Override
  public KDeclarationContainer getOwner() {
    switch (this.mode) {
      case 0:
        Reflection.a.getClass();
        return new PackageReference(FutureFactory.class, "coinplussdk_release");
      default:
        return super.getOwner();
    }
  }

  @Override
  public String getSignature() {
    switch (this.mode) {
      case 0:
        // This must stay the exact JVM descriptor of getData, because it is returned as-is.
        return "getData(Ljp/caldato/sdk/android/data/repository/SdkClientInfoResult;)Ljp/caldato/core/android/ClientInfo;";
      default:
        return super.getSignature();
    }
  }

  @Override
  public final Object invoke() {
    // invoke and get return the same value.
    return get();
  }
}
