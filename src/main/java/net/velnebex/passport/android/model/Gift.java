/*
 * Holds one gift record read from a server JSON object: an id, code, name, subtitle, image and
 * detail URLs and terms of use. The source object is kept for toJson. Identity rests on giftId
 * alone, which both equals and hashCode use.
 */
package net.velnebex.passport.android.model;

import org.json.JSONObject;

public class Gift extends ServerItem {
    private String giftId;
    private String giftCode;
    private String giftName;
    private String subTitle;
    private String giftImageUrl;
    private String giftDetailUrl;
    private String termsOfUse;
    private JSONObject mJsonObject;

    @Override
    public final boolean equals(Object object) {

        // instanceof also rejects null, so equals(null) returns false; an instance of a Gift
        // subclass can compare equal to a Gift.
        if (!(object instanceof Gift)) {
            return false;
        }
        Gift target = (Gift) object;
        return giftId.equals(target.giftId);
    }

    @Override
    public final int hashCode() {
        // A null giftId, as before updateFromJson has run, hashes to 0.
        return giftId == null ? 0 : giftId.hashCode();
    }

    @Override
    public final void updateFromJson(JSONObject jsonObject) {
        // The source object is kept as given and returned unchanged by toJson.
        mJsonObject = jsonObject;
        giftId = getStringOrEmpty(jsonObject, "giftId");
        giftCode = getStringOrEmpty(jsonObject, "giftCode");
        giftName = getStringOrEmpty(jsonObject, "giftName");
        subTitle = getStringOrEmpty(jsonObject, "subTitle");
        giftImageUrl = getStringOrEmpty(jsonObject, "giftImageUrl");
        giftDetailUrl = getStringOrEmpty(jsonObject, "giftDetailUrl");
        termsOfUse = getStringOrEmpty(jsonObject, "termsOfUse");
    }

    @Override
    public final JSONObject toJson() {
        return mJsonObject;
    }

    public final String getGiftCode() {
        return giftCode;
    }

    public final String getGiftDetailUrl() {
        return giftDetailUrl;
    }

    public final String getGiftId() {
        return giftId;
    }

    public final String getGiftImageUrl() {
        return giftImageUrl;
    }

    public final String getGiftName() {
        return giftName;
    }
}
