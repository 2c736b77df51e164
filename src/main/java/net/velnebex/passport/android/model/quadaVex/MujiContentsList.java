package net.velnebex.passport.android.model.quadaVex;

import app.serialization.JsonKey;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

/**
 * JsonKey maps the JSON names newProduct, season and pickupCategory onto the longer field names.
 * toString prints the JSON names, not the field names.
 */
@Instrumented
public class MujiContentsList {

    private int resultCode;
    private String errMessage;

    @JsonKey("newProduct")
    private List<MujiContentNewProduct> newProductList;

    @JsonKey("season")
    private List<MujiContentSeasonalRecommendation> seasonalRecommendationList;

    @JsonKey("pickupCategory")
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
