/*
 * Runs the plugin compiled into target/classes on the stub server and checks what gets printed.
 * Before each test, start redirects System.out into the out buffer, builds a server over a fresh
 * temporary plugins folder, and loads and enables the plugin. Each test then sends text commands
 * to Server.run and searches the captured output.
 */
package me.brivavio.vitalityLimiter;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class PluginTest {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;
    @TempDir Path plugins;

    @BeforeEach
    void start() throws Exception {
        System.setOut(new PrintStream(out));
        server = new Server(plugins.toFile());
        server.load(new File("target/classes"));
    }

    /**
     * Clears the buffer first, so only output from these actions is searched; on failure the
     * assertion message shows the whole buffer.
     */
    void expect(String printed, String... actions) {
        out.reset();
        for (String action : actions) server.run(action);
        assertTrue(out.toString().contains(printed), out::toString);
    }

    @Test
    void startWritesTheBundledConfig() {
        assertTrue(out.toString().contains("\u001B[0;32m Plugin enabled!"));
        assertTrue(Files.exists(plugins.resolve("VitalityLimiter/config.yml")));
    }

    @Test
    void anEditedConfigIsKeptAndApplies() throws Exception {
        Files.writeString(plugins.resolve("VitalityLimiter/config.yml"), "limitedItems:\n  ENDER_PEARL: 0\n");
        // Loading again must keep the edited file instead of copying the bundled one over it;
        // golden apples are not in that file, so they go unlimited.
        start();
        expect("holds 20", "pickup GOLDEN_APPLE 20");
        expect("cancelled true, holds 0", "pickup ENDER_PEARL 1");
    }

    @Test
    void stopPrintsTheDisabledLine() {
        server.stop();
        assertTrue(out.toString().contains("\u001B[0;31m Plugin disabled!"));
    }

    @Test
    void pickupTakesOnlyTheRoomLeftUnderTheLimitInSurvival() {
        // Holding 10, a 20-apple pickup is cut to the 6 that bring the total to 16, leaving 14 on
        // the ground with a pickup delay of 40.
        expect("[sound] ENTITY_ITEM_PICKUP\ncancelled true, holds 16, ground 14 GOLDEN_APPLE, delay 40",
                "pickup GOLDEN_APPLE 10", "pickup GOLDEN_APPLE 20");
        expect("holds 30", "mode CREATIVE", "pickup GOLDEN_APPLE 14");
        for (int i = 0; i < 33; i++) server.run("pickup DIAMOND_SWORD 1");
        expect("ground 9 ENDER_PEARL", "mode SURVIVAL", "pickup ENDER_PEARL 9");
    }

    @Test
    void clicksOverTheLimit() {
        // With 10 held, 6 of the 20 go to the cursor and 14 stay in the slot.
        expect("cancelled true, slot 14 GOLDEN_APPLE, cursor 6 GOLDEN_APPLE",
                "pickup GOLDEN_APPLE 10", "chest 0 GOLDEN_APPLE 20", "click 0 PICKUP_ALL");
        expect("cancelled true", "cursor AIR 0", "chest 0 GOLDEN_APPLE 13", "click 0 PICKUP_HALF");
        expect("cancelled false", "chest 0 GOLDEN_APPLE 11", "click 0 PICKUP_HALF");
        // Raw slot 27 is the first slot of the player's own inventory, just past the 27 chest
        // slots.
        expect("cancelled false", "click 27 PICKUP_ALL");
        expect("cancelled true", "chest 0 GOLDEN_APPLE 1", "click 0 MOVE_TO_OTHER_INVENTORY SHIFT_LEFT RESULT");
        expect("cancelled true", "cursor GOLDEN_APPLE 1", "click 0 COLLECT_TO_CURSOR");
    }

    @Test
    void enchantingOffersAreCapped() {
        expect("offer2: PROTECTION_ENVIRONMENTAL, 4", "enchant DAMAGE_ALL:5 DURABILITY:5 PROTECTION_ENVIRONMENTAL:4");
        assertTrue(out.toString().endsWith("level 3!\noffers [DAMAGE_ALL:3, DURABILITY:5, PROTECTION_ENVIRONMENTAL:3]\n"));
        // A dash leaves the middle offer null.
        expect("offers [DAMAGE_ALL:2, null, PROTECTION_ENVIRONMENTAL:3]", "enchant DAMAGE_ALL:2 - PROTECTION_ENVIRONMENTAL:4");
    }

    @Test
    void aClickedEnchantedStackIsCapped() {
        expect("level 3!\ncancelled false, slot 1 DIAMOND_SWORD {DAMAGE_ALL=3, DURABILITY=4}",
                "mode CREATIVE", "chest 0 DIAMOND_SWORD 1 DAMAGE_ALL 5 DURABILITY 4", "click 0 PICKUP_ALL");
    }
}
