package app.core.main.feature.view.logging;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * The app's request log: each line is appended, with the time, to Logs/log.txt on the device's
 * storage. When the file can't be written the line goes to logcat instead.
 */
public class LogTextFile {

    public void append(String text) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Logs");
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, "log.txt"), true)) {
            writer.write(new Date() + " " + text + "\n");
        } catch (IOException e) {
            Log.d("LogTextFile", text);
        }
    }
}
