/*
 * Same validity snapshot shape as ExpirationTime, read by DelayedActionTask kind 1 for the barcode
 * view model. It is a separate type, so an instance never equals an ExpirationTime even when the
 * fields are identical.
 */
package app.payment;

import app.favorite.ui.CommonUtils;

public final class ExpirationTimeAlt {
    public final long seconds;
    public final long systemTime;

    /**
     * j2 is the validity in seconds, and j3 is the millisecond start mark.
     */
    public ExpirationTimeAlt(long j2, long j3) {
        this.seconds = j2;


        this.systemTime = j3;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {

        if (this != obj) {



            if (obj instanceof ExpirationTimeAlt) {



                ExpirationTimeAlt expirationTimeAlt = (ExpirationTimeAlt) obj;



                if (this.seconds == expirationTimeAlt.seconds && this.systemTime == expirationTimeAlt.systemTime) {



                    return true;



                }



            }



            return false;



        }



        return true;



    }



    @Override // java.lang.Object
    public final int hashCode() {



        // Same formula as ExpirationTime: seconds 90 and systemTime 0 hash to 90*31 = 2790.
        return Long.hashCode(this.systemTime) + (Long.hashCode(this.seconds) * 31);



    }



    @Override // java.lang.Object
    public final String toString() {



        // The text form uses the ExpirationTime( prefix, so log output does not tell the two types
        // apart.
        StringBuilder sb = new StringBuilder("ExpirationTime(sec=");



        sb.append(this.seconds);



        sb.append(", systemTime=");



        return CommonUtils.appendLong(sb, this.systemTime, ")");



    }



}
