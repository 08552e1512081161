/*
 * Boots the mod once through Main.boot with standard error captured, then checks its sound events
 * and items, what its own creative tab and the game's tools tab contain, the lines it logged and
 * what a jukebox plays for each disc. Every test only reads the static state that boot leaves
 * behind: the shared registries, the mod bus and the captured log text.
 */
package com.synevan.skydudesmusicdiscs;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.main.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SkydudesMusicDiscsTest {
    // the songs in the order of the mod tab's displayItems
    static final String[] SONGS = ("r3nagada metazoa fjords fizzy_drink hateful_dog missed_the_train oblivious_boy belvedere mogue phases"
            + " fjords_left fjords_right t_c_t archipelagos birdy elevator_dog slipstream slipstream_ostinato1 slipstream_ostinato2"
            + " slipstream_ostinato3 slipstream_drums slipstream_hum slipstream_bass slipstream_lead").split(" ");
    static IEventBus modBus;
    static String log;

    @BeforeAll
    static void boot() {
        // The log lines are read from System.err, so it is swapped for a buffer while the game
        // boots and put back afterwards.
        PrintStream err = System.err;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setErr(new PrintStream(captured, true));
        modBus = Main.boot("Alex");
        // Posted inside the capture so the server-start message also lands in log.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        System.setErr(err);
        log = captured.toString();
    }

    static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(SkydudesMusicDiscs.MODID, path);
    }

    static Item item(String path) {
        return BuiltInRegistries.ITEM.getValue(id(path));
    }

    @Test
    void registersSoundEventsAndItems() {
        // SONGS has 24 names, each with one sound event, and the items are those 24 discs plus the
        // blank one; the counts cover whole registries, so any extra entry fails here.
        assertEquals(24, BuiltInRegistries.SOUND_EVENT.entries().size());
        assertEquals(25, BuiltInRegistries.ITEM.entries().size());
        for (String song : SONGS) {
            assertEquals(new SoundEvent(id(song), Optional.empty()), BuiltInRegistries.SOUND_EVENT.getValue(id(song)));
            Item.Properties disc = item(song + "_music_disc").properties;
            // Each disc stacks to 1, is uncommon and points at the song of the same name, e.g.
            // birdy_music_disc at MODID:birdy.
            assertEquals(List.of(1, Rarity.UNCOMMON, id(song)), List.of(disc.maxStackSize, disc.rarity, disc.jukeboxSong.location()));
        }
        Item.Properties blank = item("blank_music_disc").properties;
        assertEquals(List.of(64, Rarity.COMMON), List.of(blank.maxStackSize, blank.rarity));
        // Having no song key is what makes Main.play refuse this item.
        assertNull(blank.jukeboxSong);
    }

    @Test
    void fillsTheModTabAndToolsAndUtilities() {
        List<Item> expected = new ArrayList<>();
        for (String song : SONGS) {
            expected.add(item(song + "_music_disc"));
        }
        expected.add(item("blank_music_disc"));
        CreativeModeTab tab = SkydudesMusicDiscs.EXAMPLE_TAB.get();
        assertEquals("Skydudes Music Discs", tab.title.getString());
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.tabsBefore);
        assertSame(expected.get(0), tab.iconGenerator.get().item());
        // buildTab runs the tab's own generator and then posts the event to the mod bus, so this
        // checks the full list: SONGS order with the blank disc last.
        assertEquals(expected, Main.buildTab(modBus, ResourceKey.create(Registries.CREATIVE_MODE_TAB, id(SkydudesMusicDiscs.MODID)), tab));
        CreativeModeTab tools = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(CreativeModeTabs.TOOLS_AND_UTILITIES.location());
        // boot registers the tools tab with no items, so every entry here comes from a mod
        // listener.
        assertEquals(expected, Main.buildTab(modBus, CreativeModeTabs.TOOLS_AND_UTILITIES, tools));
        // An unrelated tab key gets nothing added.
        assertEquals(List.of(), Main.buildTab(modBus, CreativeModeTabs.COMBAT, CreativeModeTab.builder().build()));
    }

    @Test
    void logsSetupAndServerStart() {
        for (String line : List.of("HELLO FROM COMMON SETUP", "HELLO FROM CLIENT SETUP", "MINECRAFT NAME >> Alex", "HELLO from server starting")) {
            assertTrue(log.contains(line), log);
        }
    }

    @Test
    void jukeboxPlaysEachDiscsOwnSoundEventAndRefusesTheBlankDisc() {
        BuiltInRegistries.ITEM.entries().forEach((id, item) -> {
            if (item.properties.jukeboxSong != null) {
                // Each disc must reach the sound event of the same name, e.g.
                // fjords_left_music_disc plays MODID:fjords_left, by way of its song data,
                // sounds.json and sound file.
                assertEquals(id(id.path().replace("_music_disc", "")), Main.play(id.path()).soundEvent().location());
            }
        });
        // The blank disc is registered, so this is the not-a-music-disc refusal.
        assertThrows(IllegalArgumentException.class, () -> Main.play("blank_music_disc"));
    }
}
