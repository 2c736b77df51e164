/*
 * Validity snapshot: seconds of validity counted from systemTime, a millisecond wall-clock mark.
 * DelayedActionTask kind 0 derives the remaining seconds as seconds minus the whole seconds
 * elapsed since systemTime. Instances are compared and hashed by both values.
 */
package app.payment;

import app.favorite.ui.CommonUtils;

public final class ExpirationTime {
    public final long seconds;
    public final long systemTime;

    /**
     * j2 is the validity in seconds, and j3 is the millisecond timestamp it is measured from.
     */
    public ExpirationTime(long j2, long j3) {
        this.seconds = j2;


        this.systemTime = j3;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {

        if (this != obj) {



            if (obj instanceof ExpirationTime) {



                ExpirationTime expirationTime = (ExpirationTime) obj;



                if (this.seconds == expirationTime.seconds && this.systemTime == expirationTime.systemTime) {



                    return true;



                }



            }



            return false;



        }



        return true;



    }



    @Override // java.lang.Object
    public final int hashCode() {



        // Computed as 31*hash(seconds) + hash(systemTime). For small values Long.hashCode is the
        // value itself, so seconds 60 and systemTime 1000 give 60*31 + 1000 = 2860.
        return Long.hashCode(this.systemTime) + (Long.hashCode(this.seconds) * 31);



    }



    @Override // java.lang.Object
    public final String toString() {



        StringBuilder sb = new StringBuilder("ExpirationTime(sec=");



        sb.append(this.seconds);



        sb.append(", systemTime=");



        return CommonUtils.appendLong(sb, this.systemTime, ")");



    }



}
