package net.velnebex.passport.android.model.quadaVex;

import com.google.gson.annotations.SerializedName;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

/**
 * SerializedName maps the JSON names newProduct, season and pickupCategory onto the longer field names.
 * toString prints the JSON names, not the field names.
 */
@Instrumented
public class MujiContentsList {

    private int resultCode;
    private String errMessage;

    @SerializedName("newProduct")
    private List<MujiContentNewProduct> newProductList;

    @SerializedName("season")
    private List<MujiContentSeasonalRecommendation> seasonalRecommendationList;

    @SerializedName("pickupCategory")
    private List<MujiContentPickup> pickUpList;

    @Override
    public final String toString() {
        return "MujiContentsList{"
                + "resultCode=" + resultCode
                + ", errMessage='" + errMessage + '\''
                + ", newProduct=" + newProductList
                + ", season=" + seasonalRecommendationList
                + ", pickupCategory=" + pickUpList
                + '}';
    }
}
