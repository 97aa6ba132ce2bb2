/*
 * Loads the system build.prop from the Android root directory into a Properties table, then
 * answers lookups with caller defaults.
 */
package fm.jihua.here.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProperties {

    private final Properties properties;

    private BuildProperties() throws IOException {
        properties = new Properties();
        FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(),
                "build.prop"));
        // The finally block closes the stream even when parsing fails; the IOException still
        // reaches the caller of load().
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    public String getProperty(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }

    /**
     * Each call rereads the file; nothing is cached between calls.
     */
    public static BuildProperties load() throws IOException {
        return new BuildProperties();
    }
}
