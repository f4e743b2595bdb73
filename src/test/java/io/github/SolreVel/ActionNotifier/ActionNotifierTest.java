/*
 * Checks the plugin's player notices end to end: each test may write a config.yml, enables the
 * plugin through Server.enablePlugin, fires events and compares the exact text captured from
 * standard output. Player.sendMessage prints "[name] message", so an expected string lists every
 * notice in firing order, one per line, and an empty string means nothing was sent. Log lines are
 * collected by a filter on the logger that JavaPlugin.init looks up by the plugin's name. Within
 * one fire call, order matters: a notice starts a per-player cooldown that can silence later
 * events for that player.
 */
package io.github.SolreVel.ActionNotifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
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
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Loads the plugin as the stand-in server does, fires events through its plugin manager and reads
 * what the players were sent on standard output.
 */
class ActionNotifierTest {

    private static final File PLUGINS = new File("target/plugins");
    /**
     * The data folder is the plugins folder plus the name in plugin.yml, so this path holds only
     * while plugin.yml names the plugin ActionNotifier.
     */
    private static final File CONFIG = new File(PLUGINS, "ActionNotifier/config.yml");
    /**
     * Kept in a static field so java.util.logging hands JavaPlugin.init this same named instance,
     * and the filter set on it sees the plugin's messages.
     */
    private static final Logger LOGGER = Logger.getLogger("ActionNotifier");

    private final Server server = new Server();
    /**
     * Each test gets new players with new random unique ids and a newly constructed plugin, so no
     * cooldown carries over from an earlier test.
     */
    private final Player alice = new Player("alice");
    private final Player bob = new Player("bob");
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private final List<String> log = new ArrayList<>();

    @BeforeEach
    void setUp() {
        // Removes the previous test's file, so a test that passes no settings starts from the
        // bundled defaults alone.
        CONFIG.delete();
        // sendMessage prints to System.out, so while a test runs every notice lands in sent;
        // tearDown puts the real stream back.
        System.setOut(new PrintStream(sent, true));
        // Records each log message; the filter lets all of them through.
        LOGGER.setFilter(record -> log.add(record.getMessage()));
    }

    @AfterEach
    void tearDown() {
        System.setOut(stdout);
        // LOGGER is static and outlives this test instance, so the filter must go or it would keep
        // appending to this test's list.
        LOGGER.setFilter(null);
    }

    /** Saves the given "Key: value" settings under Notifications, then enables the plugin. */
    private void enable(String... settings) throws Exception {
        if (settings.length > 0) {
            CONFIG.getParentFile().mkdirs();
            // For example, enable("BlockBreak: false", "CooldownSeconds: 1") writes
            // "Notifications:\n  BlockBreak: false\n  CooldownSeconds: 1\n", which the
            // configuration flattens to the paths Notifications.BlockBreak and
            // Notifications.CooldownSeconds.
            Files.writeString(CONFIG.toPath(), "Notifications:\n  " + String.join("\n  ", settings) + "\n");
        }
        // The test class loader finds plugin.yml and the plugin's main class on the test
        // classpath, as a jar's loader would.
        server.enablePlugin(getClass().getClassLoader(), PLUGINS);
    }

    /** What the players were sent while the events ran. */
    private String fire(Object... events) {
        // Clears earlier output so the result holds only what these events sent.
        sent.reset();
        for (Object event : events) {
            // callEvent runs the handlers at once on this thread and rethrows a handler's
            // exception, so a failing listener fails the test instead of going unseen.
            server.getPluginManager().callEvent(event);
        }
        return sent.toString();
    }

    private static Location at(int x, int y, int z) {
        return new Location(new World("world"), x, y, z);
    }

    private static Block block(Material type) {
        // Every block in these tests sits at 1, 2, 3 in world "world", which is where the "[x: 1,
        // y: 2, z: 3]" in the expected notices comes from.
        return new Block(type, at(1, 2, 3));
    }

    @Test
    void enablingSavesConfigWithDefaultsAndStartsMetrics() throws Exception {
        File metricsConfig = new File(PLUGINS, "bStats/config.yml");
        // Deleted first so the assertion below shows this enable wrote the file.
        metricsConfig.delete();
        enable("BlockBreak: false");
        // The whole list must match, so any other message the plugin logs while enabling fails
        // this test.
        assertEquals(List.of("[ActionNotifier] Action Notifier version 1.0 has been enabled.",
                "[ActionNotifier] Developed by: SolreVel"), log);
        // BlockBreak keeps the user's false and stays first because it was already a value when
        // save appended the missing defaults in bundled order; the text begins with no "#" line,
        // so no header was set.
        assertEquals("Notifications:\n  BlockBreak: false\n  BlockIgnite: true\n  SignChange: true\n"
                + "  EnchantItem: true\n  EntityDamage: true\n  PlayerInteract: true\n  ItemBreak: true\n"
                + "  CooldownSeconds: 5\n", Files.readString(CONFIG.toPath()));
        // Only a serverUuid line is checked, since its value is random per run.
        assertTrue(Files.readString(metricsConfig.toPath()).contains("serverUuid: "));
    }

    @Test
    void disablingLogs() throws Exception {
        enable();
        server.disablePlugins();
        // The two enable lines come first, so only the last entry is the disable message.
        assertEquals("[ActionNotifier] Action Notifier Disabled.", log.get(log.size() - 1));
    }

    @Test
    void breakNotifies() throws Exception {
        enable();
        // The break notice puts its coordinates as "[1, 2, 3]" before the world, unlike the "[x:
        // .., y: .., z: ..]" form the other notices use.
        assertEquals("[alice] You just broke STONE at [1, 2, 3] in world world\n",
                fire(new BlockBreakEvent(block(Material.STONE), alice)));
    }

    @Test
    void placeNotifies() throws Exception {
        enable();
        assertEquals("[alice] You just placed DIRT in world world at [x: 1, y: 2, z: 3]\n",
                fire(new BlockPlaceEvent(block(Material.DIRT), alice)));
    }

    @Test
    void igniteNotifies() throws Exception {
        enable();
        assertEquals("[alice] You just ignited TNT in world world at [x: 1, y: 2, z: 3]\n",
                fire(new BlockIgniteEvent(block(Material.TNT), alice)));
    }

    @Test
    void signChangeNotifies() throws Exception {
        enable();
        assertEquals("[alice] You just changed a OAK_SIGN in world world at [x: 1, y: 2, z: 3]\n",
                fire(new SignChangeEvent(block(Material.OAK_SIGN), alice)));
    }

    @Test
    void enchantNotifies() throws Exception {
        enable();
        assertEquals("[alice] You just enchanted a BOOK in world world at [x: 1, y: 2, z: 3]\n",
                fire(new EnchantItemEvent(alice, block(Material.ENCHANTING_TABLE), new ItemStack(Material.BOOK))));
    }

    @Test
    void killNotifiesWithTheHeldItemAndStartsTheCooldown() throws Exception {
        enable();
        // Set before firing because the kill notice names the killer's main-hand item.
        alice.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_SWORD));
        // Two deaths in one call yield a single line: the first notice starts alice's cooldown and
        // the second is silenced.
        assertEquals("[alice] You just killed a ZOMBIE with a DIAMOND_SWORD in world world at [x: 5, y: 64, z: -3]\n",
                fire(new EntityDeathEvent(new LivingEntity(at(5, 64, -3), alice), EntityType.ZOMBIE),
                        new EntityDeathEvent(new LivingEntity(at(5, 64, -3), alice), EntityType.ZOMBIE)));
    }

    @Test
    void rightClickOnABlockNotifies() throws Exception {
        enable();
        // Moving alice to another world shows that the notice reports the clicked block's location
        // and, separately, her own; the BOW comes from the event's material, not from her
        // inventory, which still holds AIR.
        alice.teleport(new Location(new World("nether"), 4, 5, 6));
        assertEquals("[alice] You just clicked CHEST in world world at [x: 1, y: 2, z: 3] with BOW in world nether"
                + " at [x: 4, y: 5, z: 6]\n",
                fire(new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, block(Material.CHEST), Material.BOW)));
    }

    @Test
    void itemBreakNotifies() throws Exception {
        enable();
        // 0, 64, 0 is where every Player starts, so this is alice's own location.
        assertEquals("[alice] You just broke a BOW in world world at [x: 0, y: 64, z: 0]\n",
                fire(new PlayerItemBreakEvent(alice, new ItemStack(Material.BOW))));
    }

    @Test
    void cooldownIsSharedByTheListenersPerPlayerAndEnds() throws Exception {
        // A one-second cooldown keeps the wait below short.
        enable("CooldownSeconds: 1");
        String placed = "[alice] You just placed DIRT in world world at [x: 1, y: 2, z: 3]\n";
        assertEquals(placed, fire(new BlockPlaceEvent(block(Material.DIRT), alice)));
        // alice's break is silent because the place notice just started her cooldown, even though
        // a different listener handles breaks.
        assertEquals("", fire(new BlockBreakEvent(block(Material.STONE), alice)));
        // bob has his own cooldown entry, so he is not affected by alice's.
        assertEquals("[bob] You just broke STONE at [1, 2, 3] in world world\n",
                fire(new BlockBreakEvent(block(Material.STONE), bob)));
        // 1100 ms passes the 1000 ms cooldown with a 100 ms margin; isOnCooldown uses a strict
        // less-than, so the cooldown is over once its end time is reached.
        Thread.sleep(1100);
        assertEquals(placed, fire(new BlockPlaceEvent(block(Material.DIRT), alice)));
    }

    @Test
    void signEditStartsCooldownWhenOffAndItemBreakIgnoresIt() throws Exception {
        enable("SignChange: false");
        // The sign edit sends nothing while SignChange is false, yet the place right after is also
        // silent, showing the edit still started alice's cooldown.
        assertEquals("", fire(new SignChangeEvent(block(Material.OAK_SIGN), alice),
                new BlockPlaceEvent(block(Material.DIRT), alice)));
        // Sent even though alice is still on cooldown.
        assertEquals("[alice] You just broke a BOW in world world at [x: 0, y: 64, z: 0]\n",
                fire(new PlayerItemBreakEvent(alice, new ItemStack(Material.BOW))));
    }

    @Test
    void aToggleSetFalseSilencesItsNoticeButPlaceHasNone() throws Exception {
        enable("BlockBreak: false", "BlockIgnite: false", "SignChange: false", "EnchantItem: false",
                "EntityDamage: false", "PlayerInteract: false", "ItemBreak: false");
        // Every alice event is silenced by its own toggle, while bob's place still shows, so
        // placing has no toggle to turn it off.
        assertEquals("[bob] You just placed DIRT in world world at [x: 1, y: 2, z: 3]\n", fire(
                new BlockBreakEvent(block(Material.STONE), alice),
                new BlockIgniteEvent(block(Material.TNT), alice),
                new EnchantItemEvent(alice, block(Material.ENCHANTING_TABLE), new ItemStack(Material.BOOK)),
                new EntityDeathEvent(new LivingEntity(at(1, 2, 3), alice), EntityType.COW),
                new PlayerInteractEvent(alice, Action.RIGHT_CLICK_BLOCK, block(Material.CHEST), Material.AIR),
                new PlayerItemBreakEvent(alice, new ItemStack(Material.BOW)),
                new SignChangeEvent(block(Material.OAK_SIGN), alice),
                new BlockPlaceEvent(block(Material.DIRT), bob)));
    }

    @Test
    void ignitionsAndDeathsWithoutAPlayerAndOtherClicksSendNothing() throws Exception {
        enable();
        // In order: an ignition with no entity, one by a non-player entity, a death with no
        // killer, a left click and a right click on air with no block; none of these sends
        // anything.
        assertEquals("", fire(new BlockIgniteEvent(block(Material.GRASS_BLOCK), null),
                new BlockIgniteEvent(block(Material.TNT), new LivingEntity(at(1, 2, 3), null)),
                new EntityDeathEvent(new LivingEntity(at(1, 2, 3), null), EntityType.PIG),
                new PlayerInteractEvent(alice, Action.LEFT_CLICK_BLOCK, block(Material.CHEST), Material.AIR),
                new PlayerInteractEvent(alice, Action.RIGHT_CLICK_AIR, null, Material.AIR)));
    }
}
