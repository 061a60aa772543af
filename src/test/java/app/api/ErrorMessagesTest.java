package app.api;

import static org.junit.Assert.assertEquals;

import com.brivitra.r_sales.AppHost;
import com.brivitra.r_sales.models.api.ResponseBody;
import com.brivitra.r_sales.models.authentication.Login_Detail;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * ErrorMessages as the app meets it: ApiRequests2 calls through Retrofit/OkHttp to a local server.
 * The extra instrumented package gives this class its own sandbox, so AppConfig.BASE_URL (read once
 * per sandbox) is this server's URL and not that of another test class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.config")
public class ErrorMessagesTest {

    private static HttpServer server;
    private static int port;

    @BeforeClass
    public static void startServer() throws IOException {
        // On a device Retrofit hands answers to the main thread; it does so only on Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
        server = start(0);
        port = server.getAddress().getPort();
        System.setProperty("sales.base_url", "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Login answers 401 with a JSON error, the boxes list 502 with a plain-text one. */
    private static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            boolean login = exchange.getRequestURI().getPath().equals("/" + ApiEndpoints.login);
            byte[] body = (login ? "{\"message\": \"Invalid username or password\"}" : "Bad Gateway")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", login ? "application/json" : "text/plain");
            exchange.sendResponseHeaders(login ? 401 : 502, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static ResponseBody await(AtomicReference<ResponseBody> answer) throws InterruptedException {
        AppHost.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void jsonErrorBodyGivesItsMessage() throws Exception {
        AtomicReference<ResponseBody> answer = new AtomicReference<>();
        new ApiRequests2().login(new Login_Detail("user", "wrong"), answer::set);
        ResponseBody body = await(answer);
        assertEquals(401, body.getCode());
        assertEquals(0, body.getStatus());
        assertEquals("Invalid username or password", body.getMessage());
    }

    @Test
    public void plainTextErrorBodyIsTheMessage() throws Exception {
        AtomicReference<ResponseBody> answer = new AtomicReference<>();
        new ApiRequests2().getBoxes(new JsonObject(), answer::set);
        ResponseBody body = await(answer);
        assertEquals(502, body.getCode());
        assertEquals(0, body.getStatus());
        assertEquals("Bad Gateway", body.getMessage());
    }

    @Test
    public void closedPortGivesNoInternetText() throws Exception {
        server.stop(0);
        try {
            AtomicReference<ResponseBody> answer = new AtomicReference<>();
            new ApiRequests2().login(new Login_Detail("user", "secret"), answer::set);
            ResponseBody body = await(answer);
            assertEquals(ApiRequests2.EXCEPTION_CODE, body.getCode());
            assertEquals(0, body.getStatus());
            assertEquals("NO INTERNET CONNECTION..!\nPlease connect internet connection, Try again..!",
                    body.getMessage());
        } finally {
            server = start(port);
        }
    }

    @Test
    public void socketTimeoutGivesTimeOutText() {
        // HttpClientFactory allows 10 minutes for connect, read and the whole call, so a real timeout
        // through ApiRequests2 is impractical here: the exception OkHttp would raise is mapped directly.
        assertEquals("TIME OUT..!\nInternet connection is very Slow, Please try again..!",
                ErrorMessages.describeError(new SocketTimeoutException("timeout")));
    }
}
