/*
 * Voice UI endpoints as enum constants, with a lookup that turns an endpoint string into its
 * action. Matching is on the exact, case-sensitive constant name. An unknown string, or any of the
 * four actions the lookup rejects, comes back as error.
 */
package app.voice;

public enum VoiceUiAction {
    search_item_keyword,
    search_item_keyword_add,
    search_item_keyword_return,
    search_item_recommend,
    search_item_new,
    search_item_bargain,
    search_item_sale,
    search_item_limited_price,
    search_item_outlet,
    search_event_follow_store,
    user_item_arrival,

    user_item_store_reserve,
    user_event_reserve,
    user_hotel_reserve,

    exit,
    error;

    public static VoiceUiAction getVoiceUIAction(String uiEndPoint) {
        VoiceUiAction uiAction = VoiceUiAction.error;

        // Linear scan over all constants; a null endpoint matches nothing and yields error.
        for(VoiceUiAction value : VoiceUiAction.values()) {
            if(value.toString().equals(uiEndPoint)) {
                uiAction = value;
                break;
            }
        }

        // These actions are not handled and are reported as errors
        switch (uiAction) {
            case search_item_recommend:
            case user_item_store_reserve:
            case user_event_reserve:
            case user_hotel_reserve:
                uiAction = VoiceUiAction.error;
                break;
        }
        return uiAction;
    }
}
