/* Part of the backend stand-in (BackendServer), not the real server: the routes for cash deposits, transfers and cash received. */
package backend;

final class Cash {

    private Cash() {
    }

    static void register(BackendServer server) {
    }
}
