package com.brivitra.r_sales;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import com.brivitra.r_sales.ui.activity.MainActivity;
import com.brivitra.r_sales.ui.activity.ServiceControler;
import com.brivitra.r_sales.ui.activity.SplashLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The host's part (Robolectric), as the start and the tests run the app: backend, launch, screens. */
public final class AppHost {

    static {
        // On a device Retrofit hands answers to the main thread; it does so only on Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private static BackendServer backend;

    /** The backend stand-in, started once on a free loopback port, with the app pointed at it. */
    public static BackendServer backend() throws IOException {
        if (backend == null) {
            backend = new BackendServer();
            String url = "http://127.0.0.1:" + backend.start(0) + "/";
            System.setProperty("sales.base_url", url);
            System.setProperty("sales.host_name", url);
        }
        return backend;
    }

    /** Launches the app as a user does; the user allows the permissions it asks for. */
    public static SplashLoginActivity launch() throws IOException {
        backend();
        // Each test has its own storage folders, where a device keeps one: FileProvider forgets the old.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        SplashLoginActivity splash = Robolectric.buildActivity(SplashLoginActivity.class).setup().get();
        idle(3000);
        // The system's permission dialog: the user allows all.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            shadowOf(splash).getNextStartedActivity();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        idle(500);
        return splash;
    }

    /** Starts the activity that the given one asked for last, as the system does. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        idle(500);
        return next;
    }

    /** Signs in as fse1, taps the dashboard entry with the given text and returns the screen it opens. */
    public static ServiceControler open(String entry) throws Exception {
        return open("fse1", "fse1pass", entry);
    }

    /** The same as another user. */
    public static ServiceControler open(String user, String password, String entry) throws Exception {
        return enter(SignInTest.signIn(user, password, false), entry);
    }

    /** Taps a dashboard entry and returns the screen it opens. */
    public static ServiceControler enter(MainActivity main, String entry) throws Exception {
        LinearLayout entries = main.findViewById(R.id.dashboard_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            Button button = (Button) entries.getChildAt(i);
            if (button.getText().toString().equals(entry)) {
                button.performClick();
                return follow(main);
            }
        }
        throw new AssertionError("no dashboard entry " + entry);
    }

    /** Taps a dashboard entry and leaves the screen it opens at once, before its first answer; then runs the main thread. */
    public static void leaveAtOnce(MainActivity main, String entry) throws Exception {
        LinearLayout entries = main.findViewById(R.id.dashboard_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (((Button) entries.getChildAt(i)).getText().toString().equals(entry)) {
                entries.getChildAt(i).performClick();
            }
        }
        leaveAtOnce(main);
    }

    /** Leaves the screen that the activity has just opened at once, before its first answer; then runs the main thread. */
    public static void leaveAtOnce(Activity from) throws Exception {
        Robolectric.buildActivity(ServiceControler.class, shadowOf(from).getNextStartedActivity()).create().start().stop().destroy();
        for (int i = 0; i < 20; i++) {
            idle(50);
            Thread.sleep(50);
        }
    }

    /** The fragment that the router activity shows now. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T screen(FragmentActivity activity) {
        idle(300);
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.frame_service);
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main thread until the condition holds (server answers arrive there), at most 15 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle(50);
            Thread.sleep(20);
        }
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The texts on the shown views under root, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void writePng(Activity activity, File file) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Material's snackbar queue holds a snackbar that waits for the shown one by a weak reference
     * only, so a collection could drop it before it shows. The host keeps the last one shown (the
     * only one that can wait). Registered for every test in robolectric.properties.
     */
    @Implements(value = BaseTransientBottomBar.class, isInAndroidSdk = false)
    public static class SnackbarQueue {
        private static BaseTransientBottomBar<?> last;

        @RealObject
        private BaseTransientBottomBar<?> bar;

        @Implementation
        protected void show() {
            last = bar;
            reflector(Bar.class, bar).show();
        }

        @ForType(BaseTransientBottomBar.class)
        interface Bar {
            @Direct
            void show();
        }
    }
}
