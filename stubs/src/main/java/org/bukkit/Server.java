/*
 * Unlike Bukkit, where Server is an interface the server software implements, this is a concrete
 * class with its own main loop.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit server: loads each plugin jar in plugins/, then turns each line of
 * standard input, "player action ...", into the event a real server would fire (see README.md),
 * and disables the plugins when the input ends.
 */
public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Bukkit.setServer(server);
        File folder = new File("plugins");
        folder.mkdirs();
        for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
            server.enablePlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}), folder);
        }
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            try {
                server.handle(line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.err.println("Skipped \"" + line + "\": " + e);
            }
        }
        server.disablePlugins();
    }

    /** Loads a plugin as a server does: plugin.yml and the main class from its class loader, data folder plugins/name/. */
    public JavaPlugin enablePlugin(ClassLoader loader, File pluginsFolder) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        plugins.add(plugin);
        plugin.setEnabled(true);
        return plugin;
    }

    public void disablePlugins() {
        plugins.forEach(plugin -> plugin.setEnabled(false));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    /** One line of input, split into words; the player "-" is no player, in world "world". */
    private void handle(String[] words) {
        // Players exist from the first line that names them and stay in getOnlinePlayers for the
        // rest of the run; nothing here joins or quits them as a real server would.
        Player player = words[0].equals("-") ? null : players.computeIfAbsent(words[0], Player::new);
        World world = player == null ? new World("world") : player.getLocation().getWorld();
        ItemStack held = player == null ? null : player.getInventory().getItemInMainHand();
        Object event = switch (words[1]) {
            case "at" -> {
                player.teleport(location(new World(words[2]), words, 3));
                yield null;
            }
            case "hold" -> {
                player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2])));
                yield null;
            }
            case "break" -> new BlockBreakEvent(block(world, words, 2), player);
            case "place" -> new BlockPlaceEvent(block(world, words, 2), player);
            case "ignite" -> new BlockIgniteEvent(block(world, words, 2), player);
            case "sign" -> new SignChangeEvent(block(world, words, 2), player);
            case "enchant" -> new EnchantItemEvent(player,
                    new Block(Material.ENCHANTING_TABLE, location(world, words, 2)), held);
            case "kill" -> new EntityDeathEvent(new LivingEntity(location(world, words, 3), player),
                    EntityType.valueOf(words[2]));
            case "click" -> {
                Action action = Action.valueOf(words[2]);
                Block block = action.name().endsWith("_AIR") ? null : block(world, words, 3);
                yield new PlayerInteractEvent(player, action, block, held.getType());
            }
            case "itembreak" -> new PlayerItemBreakEvent(player, held);
            default -> throw new IllegalArgumentException("unknown action " + words[1]);
        };
        if (event != null) {
            pluginManager.callEvent(event);
        }
    }

    private static Block block(World world, String[] words, int index) {
        return new Block(Material.valueOf(words[index]), location(world, words, index + 1));
    }

    private static Location location(World world, String[] words, int index) {
        return new Location(world, Integer.parseInt(words[index]), Integer.parseInt(words[index + 1]),
                Integer.parseInt(words[index + 2]));
    }
}
