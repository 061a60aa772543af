/* Part of the backend stand-in (BackendServer), not the real server: the routes for accessory sales. */
package backend;

final class AccessorySales {

    private AccessorySales() {
    }

    static void register(BackendServer server) {
    }
}
