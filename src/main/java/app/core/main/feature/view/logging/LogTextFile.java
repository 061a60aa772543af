package app.core.main.feature.view.logging;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * The app's request log: each line is appended, with the time, to Logs/log.txt in the folder
 * given (the app's own storage, which other apps can't read). When the file can't be written the
 * line goes to logcat instead.
 */
public class LogTextFile {

    private final File dir;

    public LogTextFile(File appDir) {
        dir = new File(appDir, "Logs");
    }

    public void append(String text) {
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "log.txt"), true)) {
            writer.write(new Date() + " " + text + "\n");
        } catch (IOException e) {
            Log.d("LogTextFile", text);
        }
    }
}
