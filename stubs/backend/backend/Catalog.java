/* Part of the backend stand-in (BackendServer), not the real server: the routes for categories, products and their serial numbers. */
package backend;

final class Catalog {

    private Catalog() {
    }

    static void register(BackendServer server) {
    }
}
