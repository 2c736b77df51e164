/*
 * ChargeState variant that carries an ApiException; equality, hashing and the text form all follow
 * that one field.
 */
package app.payment;

import jp.caldato.core.android.data.exception.ApiException;

public final class ErrorState extends ChargeState {
    public final ApiException exception;

    /**
     * A null exception is accepted; hashCode is then 0 and toString prints Error(exception=null).
     */
    public ErrorState(ApiException apiException) {
        this.exception = apiException;
    }

    /**
     * Returns the same value as the public exception field.
     */
    public final ApiException getException() {
        return this.exception;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {

        if (this != obj) {



            if (obj instanceof ErrorState) {



                ErrorState errorState = (ErrorState) obj;



                // Equality defers to ApiException.equals, so two states match exactly when their
                // exceptions do by that method.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.exception, errorState.exception)) {



                    return true;



                }



            }



            return false;



        }



        return true;



    }



    @Override // java.lang.Object
    public final int hashCode() {



        ApiException apiException = this.exception;



        if (apiException != null) {



            return apiException.hashCode();



        }



        return 0;



    }



    @Override // java.lang.Object
    public final String toString() {



        return "Error(exception=" + this.exception + ")";



    }



}
