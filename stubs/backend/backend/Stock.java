/* Part of the backend stand-in (BackendServer), not the real server: the routes for stock on hand, received and transferred. */
package backend;

final class Stock {

    private Stock() {
    }

    static void register(BackendServer server) {
    }
}
