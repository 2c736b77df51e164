/*
 * Holds a fixed table from API request path to a timeout number, built once when the class loads
 * and exposed as a public static map. Callers look up a request's path string, so keys must match
 * exactly, including the leading slash and the version segment. A path that isn't listed gives
 * null from get, which leaves the caller's own default in force. Most entries are 10; account
 * registration gets 60, the two member deletion paths get 15, and the recommendations path gets 5.
 */
package app.net2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Request timeout per API path
public abstract class ApiTimeouts {
    /**
     * Raw Map from String path to Integer value. It is assigned only in the static block below, so
     * it is set before any caller can read it.
     */
    public static final Map timeouts;

    static {
        // Built from Pair entries in a single call; if the same path appeared twice, the later
        // pair would replace the earlier one.
        Map map = MapsKt.mapOf(new Pair[]{
                new Pair("/app/api/mpl/v4/addCart", 10),
                new Pair("/app/api/mpl/v4/addFavoriteArticle", 10),
                new Pair("/app/api/mpl/v4/addFavoriteStore", 10),
                new Pair("/app/api/mpl/v4/addFavoriteProductList", 10),
                new Pair("/app/api/mpl/v4/checkin", 10),
                new Pair("/app/api/mpl/v4/deleteFavoriteArticle", 10),
                new Pair("/app/api/mpl/v4/deleteFavoriteProductList", 10),
                new Pair("/app/api/mpl/v4/deleteFavoriteStoreList", 10),
                new Pair("/app/api/mpl/v4/linkLineUserID", 10),
                new Pair("/app/api/mpl/v4/linkMujiCard", 10),
                new Pair("/app/api/mpl/v4/linkNetstore", 10),
                new Pair("/app/api/mpl/v4/linkNetstoreConfirm", 10),
                new Pair("/app/api/mpl/v4/linkSNS", 10),
                new Pair("/app/api/mpl/v4/registAccountApp", 60),
                new Pair("/app/api/mpl/v4/registDeliveryList", 10),
                new Pair("/app/api/mpl/v4/registPushStatus", 10),
                new Pair("/app/api/mpl/v4/restoreAccount", 10),
                new Pair("/app/api/mpl/v4/unlinkLineUserID", 10),
                new Pair("/app/api/mpl/v4/unlinkMujiCard", 10),
                new Pair("/app/api/mpl/v4/unlinkNetstore", 10),
                new Pair("/app/api/mpl/v4/unlinkSNS", 10),
                new Pair("/app/api/mpl/v4/updateAccount", 10),
                new Pair("/app/api/event/v1/update_favorite_event", 10),
                new Pair("/app/api/apl/v1/detectIntent", 10),
                new Pair("/app/api/apl/v1/setDeviceAuthLog", 10),
                new Pair("/app/api/mch/v1/updatePayAuthMethod", 10),
                new Pair("/app/api/mch/v1/updateCoinplusStatus", 10),
                new Pair("/app/api/mch/v1/registerPayAgreementAndUUID", 10),
                new Pair("/app/api/mch/v1/resetPaySetting", 10),
                new Pair("/app/api/mch/v1/hasShoppingCart", 10),
                new Pair("/app/api/ecsms/v1/setSMSAuthSetting", 10),
                new Pair("/app/api/ecsms/v1/requestSMSAuth", 10),
                new Pair("/app/api/ecsms/v1/verifySMSAuthCode", 10),
                new Pair("/app/api/ecsms/v1/resetSMSAuthSetting", 10),
                new Pair("/app/api/ecbusiness/v1/deleteMember", 15),
                new Pair("/app/api/ecbusiness/v1/deleteMemberAP", 15),
                new Pair("/app/api/ecbusiness/v1/deleteMemberCheck", 10),
                new Pair("/articles/recommendations", 5)});
        timeouts = map;
    }
}
