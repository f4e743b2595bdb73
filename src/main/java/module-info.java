/**
 * The plugin compiles against the Bukkit API, bStats and the JDK logging module only.
 */
module ActionNotifier {
	requires org.bukkit;
	requires bstats.bukkit;
	requires java.logging;
}
