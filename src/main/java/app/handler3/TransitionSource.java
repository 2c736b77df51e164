/*
 * Screens a transition can start from, each with an integer type from 0 to 6, plus a shared key
 * string.
 */
package app.handler3;

public enum TransitionSource {

    Other(0),
    MyPage(1),
    Footer(2),
    SearchCategory(3),
    VelvaZaSearch(4),
    VelvaZaFavorite(5),
    SideMenu(6);

    private int type;
    TransitionSource(int type) { this.type = type; }
    public int getType() { return type; }
    public static String TRANSITION_TYPE_KEY = "transition_type_key";
}
