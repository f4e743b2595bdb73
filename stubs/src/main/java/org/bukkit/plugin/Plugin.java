package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

/** Stand-in for the Bukkit API: a plugin as the server and libraries see it. */
public interface Plugin {

    File getDataFolder();

    PluginDescriptionFile getDescription();

    Logger getLogger();

    boolean isEnabled();
}
