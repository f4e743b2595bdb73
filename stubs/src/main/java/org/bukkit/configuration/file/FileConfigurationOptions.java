package org.bukkit.configuration.file;

/** Stand-in for the Bukkit API: whether saving a configuration copies its defaults in. */
public class FileConfigurationOptions {

    boolean copyDefaults;

    public FileConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }
}
