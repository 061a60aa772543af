/* Part of the backend stand-in (BackendServer), not the real server: the routes for recharge and LAPU sales. */
package backend;

final class Recharges {

    private Recharges() {
    }

    static void register(BackendServer server) {
    }
}
