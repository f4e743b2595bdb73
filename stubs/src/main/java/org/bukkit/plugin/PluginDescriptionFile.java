package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: what a plugin's plugin.yml says of it. */
public class PluginDescriptionFile {

    private final String name;
    private final String version;
    private final String main;
    private final List<String> authors;

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        // Unlike Bukkit, which throws when name, version or main is missing, this stub checks
        // nothing, and a missing version reads "null".
        Map<String, Object> yaml = new Yaml().load(stream);
        name = (String) yaml.get("name");
        version = String.valueOf(yaml.get("version"));
        main = (String) yaml.get("main");
        authors = (List<String>) yaml.getOrDefault("authors", List.of());
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public List<String> getAuthors() {
        return authors;
    }
}
