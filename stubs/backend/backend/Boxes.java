/* Part of the backend stand-in (BackendServer), not the real server: the routes for box (NCP/ODU) sales, returns and service requests. */
package backend;

final class Boxes {

    private Boxes() {
    }

    static void register(BackendServer server) {
    }
}
