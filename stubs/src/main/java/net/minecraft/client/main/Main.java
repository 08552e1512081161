// Stand-in for the game client's start: does the loader's and the game's part for this mod.
package net.minecraft.client.main;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.List;
import java.util.Objects;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synevan.skydudesmusicdiscs.SkydudesMusicDiscs;
import com.synevan.skydudesmusicdiscs.SkydudesMusicDiscsClient;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Main {
    /**
     * Unlike the game's Main, which parses its options and starts the client, this one needs
     * --username NAME first, then boots only this mod, prints each registered tab with its items
     * and tries every further argument in a jukebox.
     */
    public static void main(String[] args) {
        if (args.length < 2 || !args[0].equals("--username")) {
            System.err.println("usage: Main --username NAME [ITEM...]");
            System.exit(2);
        }
        IEventBus modBus = boot(args[1]);
        BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> {
            System.out.println("tab " + id + " \"" + tab.title.getString() + "\" after " + tab.tabsBefore.stream().map(ResourceKey::location).toList()
                    + " icon " + (tab.iconGenerator == null ? null : BuiltInRegistries.ITEM.getKey(tab.iconGenerator.get().item())));
            for (Item item : buildTab(modBus, ResourceKey.create(Registries.CREATIVE_MODE_TAB, id), tab)) {
                System.out.println("  " + BuiltInRegistries.ITEM.getKey(item) + " \"" + Component.translatable(item.getDescriptionId()).getString()
                        + "\" x" + item.properties.maxStackSize + " " + item.properties.rarity);
            }
        });
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        for (int i = 2; i < args.length; i++) {
            try {
                JukeboxSong song = play(args[i]);
                System.out.println("jukebox plays " + args[i] + ": " + song.soundEvent().location() + " \"" + song.description() + "\" "
                        + song.lengthInSeconds() + " s, comparator " + song.comparatorOutput());
            } catch (IllegalArgumentException e) {
                System.out.println("jukebox refuses " + args[i] + ": " + e.getMessage());
            }
        }
    }

    // the loader's part up to client setup
    public static IEventBus boot(String username) {
        new Minecraft(new Minecraft.User(username));
        json("assets/" + SkydudesMusicDiscs.MODID + "/lang/en_us.json").entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        // Unlike the loader, which finds @Mod and @EventBusSubscriber classes by scanning, boot
        // constructs the mod classes and registers the client listener class on the mod bus by
        // hand.
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer();
        new SkydudesMusicDiscs(modBus, container);
        new SkydudesMusicDiscsClient(container);
        modBus.register(SkydudesMusicDiscsClient.class);
        // the game's own tab, its own items left out
        BuiltInRegistries.CREATIVE_MODE_TAB.register(CreativeModeTabs.TOOLS_AND_UTILITIES.location(), CreativeModeTab.builder().title(Component.translatable("itemGroup.tools")).build());
        // Only these four registries get a RegisterEvent here, not every registry as in the
        // loader.
        modBus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        modBus.post(new RegisterEvent(BuiltInRegistries.SOUND_EVENT));
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
        modBus.post(new RegisterEvent(BuiltInRegistries.CREATIVE_MODE_TAB));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        return modBus;
    }

    public static List<Item> buildTab(IEventBus modBus, ResourceKey<CreativeModeTab> key, CreativeModeTab tab) {
        BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(key);
        tab.displayItemsGenerator.accept(new CreativeModeTab.ItemDisplayParameters(), event);
        return modBus.post(event).getEntries();
    }

    // a jukebox: the item's song key, its data entry, its sound event and that event's sound file
    public static JukeboxSong play(String name) {
        Item item = BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath(SkydudesMusicDiscs.MODID, name));
        if (item == null || item.properties.jukeboxSong == null) {
            throw new IllegalArgumentException(item == null ? "no such item" : "not a music disc");
        }
        Identifier songId = item.properties.jukeboxSong.location();
        JsonObject song = json("data/" + songId.namespace() + "/jukebox_song/" + songId.path() + ".json");
        Identifier soundId = Identifier.parse(song.get("sound_event").getAsString());
        SoundEvent sound = Objects.requireNonNull(BuiltInRegistries.SOUND_EVENT.getValue(soundId), "unregistered " + soundId);
        Identifier file = Identifier.parse(json("assets/" + soundId.namespace() + "/sounds.json").getAsJsonObject(soundId.path()).getAsJsonArray("sounds").get(0).getAsString());
        resource("assets/" + file.namespace() + "/sounds/" + file.path() + ".ogg");
        return new JukeboxSong(sound, song.get("description").getAsString(), song.get("length_in_seconds").getAsFloat(), song.get("comparator_output").getAsInt());
    }

    private static URL resource(String path) {
        return Objects.requireNonNull(Main.class.getClassLoader().getResource(path), "missing " + path);
    }

    private static JsonObject json(String path) {
        try (Reader reader = new InputStreamReader(resource(path).openStream())) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
