// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.root = new Yaml().load(Files.readString(file.toPath()));
        } catch (IOException e) {
            // Throws here, whereas Bukkit logs the error and returns an empty configuration.
            throw new UncheckedIOException(e);
        }
        return config;
    }
}
