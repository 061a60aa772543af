/* Part of the backend stand-in (BackendServer), not the real server: the routes for service sales. */
package backend;

final class ServiceSales {

    private ServiceSales() {
    }

    static void register(BackendServer server) {
    }
}
