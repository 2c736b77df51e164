/* Stand-in backend (see Backend): the routes of each area, registered at start. */
package backend;

final class Routes {

    private Routes() {
    }

    static void registerAll(Backend backend) {
        LicenseRoutes.register(backend);
        SseRoutes.register(backend);
        WebAuthRoutes.register(backend);
        ShellRoutes.register(backend);
        SdkRoutes.register(backend);
        StampReceiptRoutes.register(backend);
        SearchRoutes.register(backend);
        MembershipRoutes.register(backend);
        ShopRoutes.register(backend);
        AccountRoutes.register(backend);
    }
}
