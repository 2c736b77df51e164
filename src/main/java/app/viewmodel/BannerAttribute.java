/*
 * Value holder for a banner: a bitmap plus three strings. Equality, hash and text form are all
 * built from those four fields.
 */
package app.viewmodel;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;
import ui.bankaccount.PrefsUtil;

public final class BannerAttribute {
    public final Bitmap image;
    public final String transitUrl;
    public final String title;
    public final String imageUrl;

    public BannerAttribute(Bitmap image, String transitUrl, String title, String imageUrl) {
        this.image = image;
        this.transitUrl = transitUrl;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BannerAttribute) {
                BannerAttribute bannerAttribute = (BannerAttribute) obj;
                // All four fields must match under Intrinsics.areEqual, which treats two nulls as
                // equal, so a null field only matches another null.
                if (Intrinsics.areEqual(this.image, bannerAttribute.image) && Intrinsics.areEqual(this.transitUrl, bannerAttribute.transitUrl) && Intrinsics.areEqual(this.title, bannerAttribute.title) && Intrinsics.areEqual(this.imageUrl, bannerAttribute.imageUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap = this.image;
        // Fields are folded in order as ((h(image)*31 + h(transitUrl))*31 + h(title))*31 +
        // h(imageUrl), with a null counting as 0. For example, all four null give 0. This keeps
        // equal objects' hashes equal.
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        String transitUrl = this.transitUrl;
        int hashCode2 = (hashCode + (transitUrl == null ? 0 : transitUrl.hashCode())) * 31;
        String title = this.title;
        int hashCode3 = (hashCode2 + (title == null ? 0 : title.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        return hashCode3 + (imageUrl == null ? 0 : imageUrl.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BannerAttribute(image=").append(this.image).append(", transitUrl=").append(this.transitUrl).append(", title=").append(this.title).append(", imageUrl=");
        // The last field and the closing parenthesis are added by PrefsUtil.appendWithSuffix,
        // whose result is returned as the text.
        return PrefsUtil.appendWithSuffix(sb, this.imageUrl, ")");
    }
}
