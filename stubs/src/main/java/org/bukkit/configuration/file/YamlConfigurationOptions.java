package org.bukkit.configuration.file;

/** Stand-in for the Bukkit API: the options of a YAML configuration, with its header comment. */
public class YamlConfigurationOptions extends FileConfigurationOptions {

    String header;

    @Override
    public YamlConfigurationOptions copyDefaults(boolean value) {
        super.copyDefaults(value);
        return this;
    }

    public YamlConfigurationOptions header(String value) {
        header = value;
        return this;
    }
}
