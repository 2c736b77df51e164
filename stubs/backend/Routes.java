/* Stand-in backend (see Backend): the routes of each part, registered at start. */
package backend;

final class Routes {

    private Routes() {
    }

    static void registerAll(Backend backend) {
    }
}
