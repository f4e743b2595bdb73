package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: a configuration read from and saved to a YAML file. */
public class YamlConfiguration extends FileConfiguration {

    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    /** An empty configuration when the file does not exist. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.isFile()) {
            try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                flatten("", new Yaml().load(reader), config.values::put);
            } catch (IOException e) {
                // Unlike Bukkit, whose loadConfiguration logs a read or YAML error and returns the
                // configuration anyway, this stub throws, both on I/O errors and on YAML it cannot
                // parse.
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    /** The host's part: takes each value of a YAML stream, such as a bundled config.yml, as a default. */
    public void addDefaults(InputStream stream) {
        flatten("", new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8)), this::addDefault);
    }

    @Override
    public YamlConfigurationOptions options() {
        return options;
    }

    /**
     * Only explicit values count here; in Bukkit, isSet also counts defaults while copyDefaults is
     * on.
     */
    public boolean isSet(String path) {
        return values.containsKey(path);
    }

    public void addDefault(String path, Object value) {
        defaults.put(path, value);
    }

    /** Writes the values as nested YAML maps, under the header; with copyDefaults, missing defaults first become values. */
    @SuppressWarnings("unchecked")
    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            defaults.forEach(values::putIfAbsent);
        }
        Map<String, Object> root = new LinkedHashMap<>();
        values.forEach((path, value) -> {
            Map<String, Object> map = root;
            String[] keys = path.split("\\.");
            for (int i = 0; i < keys.length - 1; i++) {
                map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
            }
            map.put(keys[keys.length - 1], value);
        });
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        String header = options.header == null ? ""
                : options.header.lines().map(line -> "# " + line + "\n").collect(Collectors.joining());
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), header + new Yaml(dumperOptions).dump(root));
    }

    private static void flatten(String path, Object node, BiConsumer<String, Object> into) {
        if (node instanceof Map<?, ?> map) {
            map.forEach((key, value) -> flatten(path.isEmpty() ? "" + key : path + "." + key, value, into));
        } else if (node != null) {
            into.accept(path, node);
        }
    }
}
