/* Part of the backend stand-in (BackendServer), not the real server: the routes for the profile and password change. */
package backend;

import static backend.BackendServer.str;

import com.google.gson.JsonObject;

final class Profile {

    private Profile() {
    }

    static void register(BackendServer server) {
        server.route(false, call -> changePassword(server, call), "changePasswordUpdate");
    }

    /**
     * Sets the signed-in user's new password (the app sends firmuser_id empty); sign-in then takes
     * the new one and refuses the old. The app sends no current password: the session stands for it.
     */
    private static JsonObject changePassword(BackendServer server, BackendServer.Call call) {
        JsonObject req = call.json();
        String password = str(req, "password");
        if (password.isEmpty()) throw new BackendServer.Fail(400, "Password is required");
        if (!password.equals(str(req, "confirm_password"))) {
            throw new BackendServer.Fail(400, "Password and confirm password do not match");
        }
        call.user.addProperty("password", password);
        return BackendServer.ok(new JsonObject());
    }
}
