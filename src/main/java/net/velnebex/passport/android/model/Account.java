/*
 * Holds a member account parsed from one JSON object. updateFromJson reads each field through the
 * getStringOrEmpty, getIntOrZero, getLongOrZero and optBoolean helpers and keeps the object, so
 * toJson returns that same reference. The getters only read these fields, and several names return
 * the same field or the same derived test. PIE_CHART_COLOR maps stageCode to an RGBA float array
 * for the mile chart, and getNextStageString derives the miles still needed from targetMile and
 * totalMile.
 */
package net.velnebex.passport.android.model;

import android.content.Context;
import android.text.TextUtils;

import net.velnebex.passport.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's account (the getAccountInfo answer): profile, miles and stage, points, unread
 * counts, and which services are linked. Several callers ask the same thing under different
 * names; those getters share one value.
 */
public class Account extends ServerItem {

    /** Colours of the mile pie chart (RGBA, 0..1): the unfilled ring and one per stage code. */
    public enum PIE_CHART_COLOR {
        /**
         * BASE has an empty code and forStage skips it, so it is reached only by name, for the
         * unfilled part of the ring.
         */
        BASE("", 0.85f, 0.85f, 0.85f),
        STAGE_010("010", 0.55f, 0.55f, 0.55f),
        STAGE_020("020", 0.20f, 0.45f, 0.75f),
        STAGE_030("030", 0.80f, 0.60f, 0.10f),
        STAGE_040("040", 0.55f, 0.15f, 0.20f);

        private final String stageCode;
        private final float red;
        private final float green;
        private final float blue;

        PIE_CHART_COLOR(String stageCode, float red, float green, float blue) {
            this.stageCode = stageCode;
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        /**
         * Returns a new array on each call, so callers may change it; alpha is always 1.0.
         */
        public float[] getOpneGlColor() {
            return new float[]{red, green, blue, 1.0f};
        }

        /** The colour of the stage; the first stage's for an unknown code. */
        public static PIE_CHART_COLOR forStage(String stageCode) {
            // Example: "030" returns STAGE_030, while null, "" and "050" match nothing (equals on
            // null is false and BASE is skipped) and fall back to STAGE_010.
            for (PIE_CHART_COLOR color : values()) {
                if (color != BASE && color.stageCode.equals(stageCode)) {
                    return color;
                }
            }
            return STAGE_010;
        }
    }

    public String nickName;
    public String name;
    public String birthday;
    public String gender;
    public String userIconImage;
    public String iconVersion;
    /**
     * A code such as "020"; it selects the pie chart colour through PIE_CHART_COLOR.forStage.
     */
    public String stageCode;
    public int stageUp;
    /**
     * The three mile fields feed getNextStageString; totalMile is also returned by getMile and
     * getMileTotal.
     */
    public long totalMile;
    public long targetMile;
    public long baseMile;
    public String milePushStage;
    public int shoppingPoint;
    public int expirePoint;
    public String expirePointDate;
    public int couponCount;
    public int giftCount;
    public int unreadNotice;
    public int unreadImportantNews;
    public boolean deletable;
    public boolean velvaZaLinked;
    public boolean mujiCardLinked;
    public boolean lineLinked;
    public boolean googleLinked;
    public boolean appleLinked;
    public boolean phoneLinked;
    /** Passport Pay can be used by this account (MembershipCard pay button, payment appeal). */
    public boolean paymentAvailable;
    public boolean emailLinked;
    public String facebookId;
    public String twitterId;
    /**
     * Holds only the JSON objects of the cards array; other entries are dropped on parse.
     */
    public List<JSONObject> cards;

    /**
     * The object last parsed, returned unchanged by toJson; later changes to the public fields are
     * not written back to it.
     */
    private JSONObject json;

    /**
     * Parses at once, so a new Account is filled from json before the constructor returns.
     */
    public Account(JSONObject json) {
        updateFromJson(json);
    }

    @Override
    public final void updateFromJson(JSONObject json) {
        this.json = json;
        nickName = getStringOrEmpty(json, "nickName");
        name = getStringOrEmpty(json, "name");
        birthday = getStringOrEmpty(json, "birthday");
        gender = getStringOrEmpty(json, "gender");
        userIconImage = getStringOrEmpty(json, "iconUrl");
        iconVersion = getStringOrEmpty(json, "iconVersion");
        stageCode = getStringOrEmpty(json, "stageCode");
        stageUp = getIntOrZero(json, "stageUp");
        totalMile = getLongOrZero(json, "totalMile");
        targetMile = getLongOrZero(json, "targetMile");
        baseMile = getLongOrZero(json, "baseMile");
        milePushStage = getStringOrEmpty(json, "milePushStage");
        shoppingPoint = getIntOrZero(json, "shoppingPoint");
        expirePoint = getIntOrZero(json, "expirePoint");
        expirePointDate = getStringOrEmpty(json, "expirePointDate");
        couponCount = getIntOrZero(json, "couponCount");
        giftCount = getIntOrZero(json, "giftCount");
        unreadNotice = getIntOrZero(json, "unreadNotice");
        unreadImportantNews = getIntOrZero(json, "unreadImportantNews");
        // json.optBoolean needs a non-null object, so a null json fails here at the latest; a
        // missing key gives false.
        deletable = json.optBoolean("deletable");
        velvaZaLinked = json.optBoolean("velvaZaLinked");
        mujiCardLinked = json.optBoolean("mujiCardLinked");
        lineLinked = json.optBoolean("lineLinked");
        googleLinked = json.optBoolean("googleLinked");
        appleLinked = json.optBoolean("appleLinked");
        phoneLinked = json.optBoolean("phoneLinked");
        paymentAvailable = json.optBoolean("paymentAvailable");
        emailLinked = json.optBoolean("emailLinked");
        facebookId = getStringOrEmpty(json, "facebookId");
        twitterId = getStringOrEmpty(json, "twitterId");
        // The cards are rebuilt as a new list on each update, so an earlier getCards result keeps
        // the old cards.
        cards = new ArrayList<>();
        JSONArray cardArray = getArrayOrEmpty(json, "cards");
        // Example: an array of an object, 5, null and another object gives two cards, because
        // optJSONObject returns null for the non-object entries.
        for (int i = 0; i < cardArray.length(); i++) {
            JSONObject card = cardArray.optJSONObject(i);
            if (card != null) {
                cards.add(card);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return json;
    }

    // --- profile ---

    public final String getNickname() {
        return nickName;
    }

    public final String getName() {
        return name;
    }

    /** "yyyyMMdd", or "" when not registered. */
    public final String getBirthday() {
        return birthday;
    }

    /** "1" male, "2" female, "" unknown. */
    public final String getGender() {
        return gender;
    }

    public final String getIconUrl() {
        return userIconImage;
    }

    /** Whether the member set an own icon (then the icon is reloaded rather than taken from cache). */
    public final boolean hasUserIcon() {
        // An empty or null iconUrl counts as no own icon.
        return !TextUtils.isEmpty(userIconImage);
    }

    public final boolean shouldRefreshIcon() {
        return hasUserIcon();
    }

    public final boolean isDeletable() {
        return deletable;
    }

    public final List<JSONObject> getCards() {
        return cards;
    }

    // --- miles, stage and points ---

    public final long getTotalMile() {
        return totalMile;
    }

    public final long getMile() {
        return totalMile;
    }

    public final long getMileTotal() {
        return totalMile;
    }

    public final long getTargetMile() {
        return targetMile;
    }

    public final long getBaseMile() {
        return baseMile;
    }

    public final String getStageCode() {
        return stageCode;
    }

    /** 1 when the member has just moved up a stage. */
    public final int getStageUp() {
        return stageUp;
    }

    public final String getMilePushStage() {
        return milePushStage;
    }

    public final float[] getStageColor() {
        // An unknown or empty stageCode gets STAGE_010's colour, never BASE's.
        return PIE_CHART_COLOR.forStage(stageCode).getOpneGlColor();
    }

    /** "n miles to the next stage", or "" when the member is at or past the target. */
    public final String getNextStageString(Context context) {
        // Example: targetMile 3000 and totalMile 2500 give 500 for the format, while totalMile
        // 3200 gives -200 and so "".
        long rest = targetMile - totalMile;
        if (rest <= 0) {
            return "";
        }
        // rest is passed to the format string as a long.
        return context.getString(R.string.next_stage_mile_format, rest);
    }

    public final int getShoppingPoint() {
        return shoppingPoint;
    }

    public final int getExpirePoint() {
        return expirePoint;
    }

    public final String getExpirePointDate() {
        return expirePointDate;
    }

    public final int getCouponCount() {
        return couponCount;
    }

    public final int getGiftCount() {
        return giftCount;
    }

    public final int getUnreadNormalCount() {
        return unreadNotice;
    }

    public final int getUnreadImportantCount() {
        return unreadImportantNews;
    }

    // --- linked services ---

    /** Linked to the net store account (a web member, logged in there). */
    public final boolean isVelvaZaLinked() {
        return velvaZaLinked;
    }

    /**
     * isLinkVelvaZa through isLinked below all read velvaZaLinked, so they cannot disagree with
     * isVelvaZaLinked.
     */
    public final boolean isLinkVelvaZa() {
        return velvaZaLinked;
    }

    public final boolean isLinkedVelvaZa() {
        return velvaZaLinked;
    }

    public final boolean isVelvaZaMember() {
        return velvaZaLinked;
    }

    public final boolean isWebMember() {
        return velvaZaLinked;
    }

    public final boolean isLoggedIn() {
        return velvaZaLinked;
    }

    public final boolean isLinked() {
        return velvaZaLinked;
    }

    public final boolean isMujiCardLinked() {
        return mujiCardLinked;
    }

    public final boolean isCardLinked() {
        // isCardLinked reads the same mujiCardLinked field as isMujiCardLinked.
        return mujiCardLinked;
    }

    public final boolean isLineLinked() {
        return lineLinked;
    }

    public final boolean isGoogleLinked() {
        return googleLinked;
    }

    public final boolean hasGoogleLink() {
        // hasGoogleLink and hasAppleLink repeat isGoogleLinked and isAppleLinked.
        return googleLinked;
    }

    public final boolean isAppleLinked() {
        return appleLinked;
    }

    public final boolean hasAppleLink() {
        return appleLinked;
    }

    public final String getFacebookId() {
        return facebookId;
    }

    public final boolean isFacebookLinked() {
        // The JSON has no linked flag for Facebook; a non-empty facebookId stands for the link,
        // and the same holds for twitterId.
        return !TextUtils.isEmpty(facebookId);
    }

    public final boolean hasFacebookLink() {
        return isFacebookLinked();
    }

    public final String getTwitterId() {
        return twitterId;
    }

    public final boolean isTwitterLinked() {
        return !TextUtils.isEmpty(twitterId);
    }

    public final boolean hasTwitterLink() {
        return isTwitterLinked();
    }

    /** Registered with an e-mail address (the first service removed on withdrawal). */
    public final boolean hasEmailAccount() {
        return emailLinked;
    }

    /**
     * isFirstServiceLinked reads the same emailLinked flag as hasEmailAccount.
     */
    public final boolean isFirstServiceLinked() {
        return emailLinked;
    }

    /** Registered with a phone number (the second service removed on withdrawal). */
    public final boolean hasPhoneAccount() {
        return phoneLinked;
    }

    /**
     * isPhoneLinked and isSecondServiceLinked both read phoneLinked, like hasPhoneAccount.
     */
    public final boolean isPhoneLinked() {
        return phoneLinked;
    }

    public final boolean isSecondServiceLinked() {
        return phoneLinked;
    }

    /**
     * Read from paymentAvailable in the JSON; it is false when the key is missing.
     */
    public final boolean isPaymentAvailable() {
        return paymentAvailable;
    }
}
