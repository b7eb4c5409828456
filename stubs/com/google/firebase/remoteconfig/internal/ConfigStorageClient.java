// Stand-in for Firebase Remote Config's ConfigStorageClient: the stored values are a properties file.
package com.google.firebase.remoteconfig.internal;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class ConfigStorageClient {
    private final File file;

    public ConfigStorageClient(File file) {
        this.file = file;
    }

    /** The stored values, or null when nothing was stored. */
    public Properties read() throws IOException {
        // Firebase's client reads a JSON ConfigContainer, while this one returns the entries of a
        // properties file.
        if (!file.exists()) {
            return null;
        }
        Properties values = new Properties();
        try (Reader reader = new FileReader(file)) {
            values.load(reader);
        }
        return values;
    }
}
