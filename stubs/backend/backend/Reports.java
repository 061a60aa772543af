/* Part of the backend stand-in (BackendServer), not the real server: the routes for reports, sale details and receipts. */
package backend;

final class Reports {

    private Reports() {
    }

    static void register(BackendServer server) {
    }
}
