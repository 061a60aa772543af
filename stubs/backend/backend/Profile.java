/* Part of the backend stand-in (BackendServer), not the real server: the routes for the profile and password change. */
package backend;

final class Profile {

    private Profile() {
    }

    static void register(BackendServer server) {
    }
}
