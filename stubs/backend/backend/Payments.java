/* Part of the backend stand-in (BackendServer), not the real server: the routes for payment collections. */
package backend;

final class Payments {

    private Payments() {
    }

    static void register(BackendServer server) {
    }
}
