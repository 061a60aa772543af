/* Part of the backend stand-in (BackendServer), not the real server: the routes for box reports and defective boxes. */
package backend;

final class BoxReports {

    private BoxReports() {
    }

    static void register(BackendServer server) {
    }
}
