package app.caldato;

import clientinfo.ClientInfoResult;
import clientinfo.ClientInfoResults;

import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.PropertyReference0;

import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

public final class ClientInfoDataReference extends PropertyReference0 {
  /* 0: the data property of a client info result; otherwise the receiver's simple class name. */
  public final int mode;

  /**
   * Sets mode 1, so get returns the receiver's simple class name, and name, owner and signature
   * all come from the superclass.
   */
  public ClientInfoDataReference(int flags, Class ownerClass, Object receiver, String name, String signature) {
    super(receiver, ownerClass, name, signature, flags);
    this.mode = 1;
  }

  /**
   * Sets mode 0, so the reference stands for the data property of this result.
   */
  public ClientInfoDataReference(ClientInfoResult result) {
    super(result);
    this.mode = 0;
  }

  @Override
  protected final KCallable computeReflected() {
    return this;
  }

  @Override
  public final Object get() {
    switch (this.mode) {
      case 0:
        // Calls ClientInfoResults.unwrap on every read. Nothing is cached here.
        return ClientInfoResults.unwrap((ClientInfoResult) this.receiver);
      default:
        return this.receiver.getClass().getSimpleName();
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
        return new PackageReference(ClientInfoResults.class, "coinplussdk_release");
      default:
        return super.getOwner();
    }
  }

  @Override
  public String getSignature() {
    switch (this.mode) {
      case 0:
        // This must stay the exact JVM descriptor of unwrap, because it is returned as-is.
        return "unwrap(Lclientinfo/ClientInfoResult;)Lclient/ClientInfo;";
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
