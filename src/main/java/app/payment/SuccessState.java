/*
 * ChargeState variant holding a ChargeData, possibly null. Two states are equal when their
 * ChargeData match field by field, and the hash is the ChargeData hash or 0.
 */
package app.payment;

public final class SuccessState extends ChargeState {
    public final ChargeData data;

    public SuccessState(ChargeData chargeData) {
        this.data = chargeData;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {

        if (this != obj) {



            if (obj instanceof SuccessState) {



                SuccessState successState = (SuccessState) obj;



                if (kotlin.jvm.internal.Intrinsics.areEqual(this.data, successState.data)) {



                    return true;



                }



            }



            return false;



        }



        return true;



    }



    @Override // java.lang.Object
    public final int hashCode() {



        ChargeData chargeData = this.data;



        // Null data gives 0, the same hash as LoadingState(null), but equals still tells the two
        // apart by class.
        if (chargeData != null) {



            return chargeData.hashCode();



        }



        return 0;



    }



    @Override // java.lang.Object
    public final String toString() {



        return "Success(data=" + this.data + ")";



    }



}
