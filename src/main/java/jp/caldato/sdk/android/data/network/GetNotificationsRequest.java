/*
 * Immutable value object holding the optional fields of a notifications request, with value-based
 * equals, hashCode and toString over all four fields. The nested enum's constants map to their
 * annotated names when Gson handles them.
 */
package jp.caldato.sdk.android.data.network;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GetNotificationsRequest {
    /**
     * Gson reads and writes these constants as the annotated strings, which equal the constant
     * names.
     */
    public enum ImportantNoticeDisplayType {
        @SerializedName("IMPORTANT_ONLY")
        IMPORTANT_ONLY,
        @SerializedName("IMPORTANT_EXCEPT")
        IMPORTANT_EXCEPT;

        ImportantNoticeDisplayType() {
        }
    }

    /**
     * All four fields are nullable reference types; null takes part in equals and counts as 0 in
     * hashCode.
     */
    public final String viewedLaunchDateTime;
    public final Long viewedNoticeId;
    public final ImportantNoticeDisplayType importantNoticeDisplayType;
    public final Integer acquireCount;

    public GetNotificationsRequest(String viewedLaunchDateTime, Long viewedNoticeId, ImportantNoticeDisplayType importantNoticeDisplayType, Integer acquireCount) {
        this.viewedLaunchDateTime = viewedLaunchDateTime;
        this.viewedNoticeId = viewedNoticeId;
        this.importantNoticeDisplayType = importantNoticeDisplayType;
        this.acquireCount = acquireCount;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be a
        // GetNotificationsRequest whose four fields each match by null-safe equality.
        if (this != other) {
            if (other instanceof GetNotificationsRequest) {
                GetNotificationsRequest request = (GetNotificationsRequest)other;
                if (Intrinsics.areEqual(this.viewedLaunchDateTime, request.viewedLaunchDateTime) && Intrinsics.areEqual(this.viewedNoticeId, request.viewedNoticeId) && Intrinsics.areEqual(this.importantNoticeDisplayType, request.importantNoticeDisplayType) && Intrinsics.areEqual(this.acquireCount, request.acquireCount)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String launchDateTime = this.viewedLaunchDateTime;
        // A 31-multiplier fold in field order, with nulls counting 0. If only acquireCount = 5 is
        // set, the result is ((0*31+0)*31+0)*31+5 = 5, and all nulls give 0.
        int result = (launchDateTime != null ? launchDateTime.hashCode() : 0) * 31;
        Long noticeId = this.viewedNoticeId;
        result = (result + (noticeId != null ? noticeId.hashCode() : 0)) * 31;
        GetNotificationsRequest.ImportantNoticeDisplayType displayType = this.importantNoticeDisplayType;
        result = (result + (displayType != null ? displayType.hashCode() : 0)) * 31;
        Integer count = this.acquireCount;
        return result + (count != null ? count.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Produces text such as GetNotificationsRequest(viewedLaunchDateTime=null,
        // viewedNoticeId=3, importantNoticeDisplayType=IMPORTANT_ONLY, acquireCount=20).
        StringBuilder builder = new StringBuilder();
        builder.append("GetNotificationsRequest(viewedLaunchDateTime=");
        builder.append(this.viewedLaunchDateTime);
        builder.append(", viewedNoticeId=");
        builder.append(this.viewedNoticeId);
        builder.append(", importantNoticeDisplayType=");
        builder.append(this.importantNoticeDisplayType);
        builder.append(", acquireCount=");
        builder.append(this.acquireCount);
        builder.append(")");
        return builder.toString();
    }
}
