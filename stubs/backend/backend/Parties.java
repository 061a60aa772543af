/* Part of the backend stand-in (BackendServer), not the real server: the routes for parties, banks and the firm's own bank accounts. */
package backend;

final class Parties {

    private Parties() {
    }

    static void register(BackendServer server) {
    }
}
