/*
 * Keeps the user's remind and campaign push settings as string flags, where "1" means off and any
 * other non-null value reads as on. The flags are loaded from JSON by updateFromJson and changed
 * through the boolean setters. toJson builds a new object from the current flags.
 */
package net.velnebex.passport.android.model.setting;

import net.velnebex.passport.android.model.ServerItem;

import org.json.JSONException;
import org.json.JSONObject;

public class PushStatus extends ServerItem {

    private JSONObject mJsonObject;
    private String remindMessageFlag;
    private String campaignMessageFlag;

    public PushStatus() {
    }

    public PushStatus(final JSONObject jsonObject) {
        updateFromJson(jsonObject);
    }

    @Override
    public final void updateFromJson(final JSONObject jsonObject) {
        mJsonObject = jsonObject;

        remindMessageFlag = getStringOrEmpty(mJsonObject, "remindMessageFlag");
        campaignMessageFlag = getStringOrEmpty(mJsonObject, "campaignMessageFlag");
    }

    @Override
    public final JSONObject toJson() {
        // The object is built from the fields instead of returning mJsonObject, so changes made
        // through the setters are included; the stored object is used only if a put throws.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("remindMessageFlag", remindMessageFlag);
            jsonObject.put("campaignMessageFlag", campaignMessageFlag);
            return jsonObject;
        } catch (final JSONException e) {
            return mJsonObject;
        }
    }

    public final String getCampaignMessageFlag() {
        return campaignMessageFlag;
    }

    public final String getRemindMessageFlag() {
        return remindMessageFlag;
    }

    public final void setCampaignMessageFlag(boolean isCampaignOnOff) {
        this.campaignMessageFlag = isCampaignOnOff ? "0" : "1";
    }

    /**
     * Example: setCampaignMessageFlag(true) stores "0", so this returns true;
     * setCampaignMessageFlag(false) stores "1", so it returns false.
     */
    public final boolean isCampaignMessageOn() {
        return !this.campaignMessageFlag.equals("1");
    }

    public final void setRemindMessageFlag(boolean isRemindOnOff) {
        this.remindMessageFlag = isRemindOnOff ? "0" : "1";
    }

    public final boolean isRemindMessageOn() {
        return !this.remindMessageFlag.equals("1");
    }
}
