/*
 * ChargeState variant carrying an optional ChargeData as preData. Equality and hash follow that
 * field, so the hash is the ChargeData hash, or 0 when preData is null.
 */
package app.payment;

public final class LoadingState extends ChargeState {
    public final ChargeData preData;

    public LoadingState(ChargeData chargeData) {
        this.preData = chargeData;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {

        if (this != obj) {



            // The class check keeps LoadingState(null) and SuccessState(null) unequal, even though
            // both hash to 0.
            if (obj instanceof LoadingState) {



                LoadingState loadingState = (LoadingState) obj;



                if (kotlin.jvm.internal.Intrinsics.areEqual(this.preData, loadingState.preData)) {



                    return true;



                }



            }



            return false;



        }



        return true;



    }



    @Override // java.lang.Object
    public final int hashCode() {



        ChargeData chargeData = this.preData;



        if (chargeData != null) {



            return chargeData.hashCode();



        }



        return 0;



    }



    @Override // java.lang.Object
    public final String toString() {



        return "Loading(preData=" + this.preData + ")";



    }



}
