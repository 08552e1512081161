/*
 * Registers sound events, music disc items and a creative tab through deferred registers, and also
 * adds the discs to the vanilla tools tab. Static fields initialise top to bottom when the class
 * loads. For each track, one helper queues a sound event, another builds a jukebox song key with
 * the same name, and a third queues a disc item bound to that key. The loader then calls the
 * constructor with the mod event bus, which attaches every deferred register to that bus so the
 * queued entries are created during registration. Item holders are read with get() only inside
 * callbacks that run after registration.
 */
package com.synevan.skydudesmusicdiscs;

import com.mojang.logging.LogUtils;

import java.util.function.Supplier;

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
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * The annotation value ties this class to the mod id, so the loader constructs it as the mod's
 * entry point.
 */
@Mod(SkydudesMusicDiscs.MODID)
public class SkydudesMusicDiscs {
    /**
     * Every identifier built below uses this as its namespace; changing it changes every sound,
     * song, item and tab id.
     */
    public static final String MODID = "skydudesmusicdiscs";
    /**
     * Shared logger, also used by the client class for its setup message.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Block register. It is attached to the mod bus in the constructor like the others, though no
     * blocks are queued on it.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);

    /**
     * Holds every disc item and the blank disc; entries only become real items once this register
     * is attached to the mod bus.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    /**
     * Tab register keyed by the registry key, while the sound register below is created from the
     * built-in registry object; both forms name a registry for create().
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    /**
     * Sound events queued here get ids matching their entry names, which the sound and song
     * helpers rely on.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, MODID);

    // SOUND AND THEN MUSIC DISC REGISTRIES.
    // OSTINATOS FALL UNDER SLIPSTREAM, AS WELL AS DRUMS, HUM, LEAD, AND BASS.

    //--- MUSIC ---//

    private static Supplier<SoundEvent> register_sound_event(String name)
    {

        // Returns the deferred holder typed as a Supplier. The SoundEvent is built by the lambda
        // during registration, so get() works only after that. The id reuses the entry name, e.g.
        // "fjords" gives skydudesmusicdiscs:fjords. A variable-range event lets hearing distance
        // scale with volume instead of using a fixed range.
        return SOUNDS.register(name, () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(MODID, name)));
    }

    /**
     * Builds only a key naming an entry in the jukebox song registry and registers nothing. A disc
     * bound to this key plays only if that registry holds an entry with the same id, e.g.
     * skydudesmusicdiscs:metazoa.
     */
    private static ResourceKey<JukeboxSong> register_jukebox_song(String name)
    {
        return ResourceKey.create(Registries.JUKEBOX_SONG, Identifier.fromNamespaceAndPath(MODID, name));
    }

    /**
     * Queues an item whose properties make it jukebox-playable with the given song key, cap stacks
     * at one and mark it uncommon. Item::new receives those properties when the item is built
     * during registration.
     */
    private static DeferredItem<Item> create_music_disc(String name, ResourceKey<JukeboxSong> song_key) {

        // The properties lambda captures song_key when this helper is called, so the key passed in
        // must already be non-null at that moment.
        return ITEMS.registerItem(name, Item::new, p -> p.jukeboxPlayable(song_key).stacksTo(1).rarity(Rarity.UNCOMMON));
    }

    // r3nagada
    public static final Supplier<SoundEvent> R3NAGADA = register_sound_event("r3nagada");
    /**
     * The key field must stay above the disc field: static fields initialise in textual order, and
     * moving the disc first would hand create_music_disc a null key.
     */
    public static final ResourceKey<JukeboxSong> R3NAGADA_KEY = register_jukebox_song("r3nagada");

    /**
     * The item id is the track name plus "_music_disc", here
     * skydudesmusicdiscs:r3nagada_music_disc; every track below follows this pattern.
     */
    public static final DeferredItem<Item> R3NAGADA_MUSIC_DISC = create_music_disc("r3nagada_music_disc", R3NAGADA_KEY);

    // metazoa
    public static final Supplier<SoundEvent> METAZOA = register_sound_event("metazoa");
    /**
     * The song key string matches the sound event name, so the sound and the song share the id
     * skydudesmusicdiscs:metazoa.
     */
    public static final ResourceKey<JukeboxSong> METAZOA_KEY = register_jukebox_song("metazoa");

    public static final DeferredItem<Item> METAZOA_MUSIC_DISC = create_music_disc("metazoa_music_disc", METAZOA_KEY);

    // fjords
    public static final Supplier<SoundEvent> FJORDS = register_sound_event("fjords");
    /**
     * Plain fjords is a separate entry from fjords_left and fjords_right below, each with its own
     * sound, song key and disc.
     */
    public static final ResourceKey<JukeboxSong> FJORDS_KEY = register_jukebox_song("fjords");

    public static final DeferredItem<Item> FJORDS_MUSIC_DISC = create_music_disc("fjords_music_disc", FJORDS_KEY);

    // fizzy drink
    public static final Supplier<SoundEvent> FIZZY_DRINK = register_sound_event("fizzy_drink");
    public static final ResourceKey<JukeboxSong> FIZZY_DRINK_KEY = register_jukebox_song("fizzy_drink");

    public static final DeferredItem<Item> FIZZY_DRINK_MUSIC_DISC = create_music_disc("fizzy_drink_music_disc", FIZZY_DRINK_KEY);

    // hateful dog
    public static final Supplier<SoundEvent> HATEFUL_DOG = register_sound_event("hateful_dog");
    public static final ResourceKey<JukeboxSong> HATEFUL_DOG_KEY = register_jukebox_song("hateful_dog");

    public static final DeferredItem<Item> HATEFUL_DOG_MUSIC_DISC = create_music_disc("hateful_dog_music_disc", HATEFUL_DOG_KEY);

    // missed the train
    public static final Supplier<SoundEvent> MISSED_THE_TRAIN = register_sound_event("missed_the_train");
    public static final ResourceKey<JukeboxSong> MISSED_THE_TRAIN_KEY = register_jukebox_song("missed_the_train");

    public static final DeferredItem<Item> MISSED_THE_TRAIN_MUSIC_DISC = create_music_disc("missed_the_train_music_disc", MISSED_THE_TRAIN_KEY);

    // oblivious boy
    public static final Supplier<SoundEvent> OBLIVIOUS_BOY = register_sound_event("oblivious_boy");
    public static final ResourceKey<JukeboxSong> OBLIVIOUS_BOY_KEY = register_jukebox_song("oblivious_boy");

    public static final DeferredItem<Item> OBLIVIOUS_BOY_MUSIC_DISC = create_music_disc("oblivious_boy_music_disc", OBLIVIOUS_BOY_KEY);

    // belvedere
    public static final Supplier<SoundEvent> BELVEDERE = register_sound_event("belvedere");
    public static final ResourceKey<JukeboxSong> BELVEDERE_KEY = register_jukebox_song("belvedere");

    public static final DeferredItem<Item> BELVEDERE_MUSIC_DISC = create_music_disc("belvedere_music_disc", BELVEDERE_KEY);

    // mogue
    public static final Supplier<SoundEvent> MOGUE = register_sound_event("mogue");
    public static final ResourceKey<JukeboxSong> MOGUE_KEY = register_jukebox_song("mogue");

    public static final DeferredItem<Item> MOGUE_MUSIC_DISC = create_music_disc("mogue_music_disc", MOGUE_KEY);

    // phases
    public static final Supplier<SoundEvent> PHASES = register_sound_event("phases");
    public static final ResourceKey<JukeboxSong> PHASES_KEY = register_jukebox_song("phases");

    public static final DeferredItem<Item> PHASES_MUSIC_DISC = create_music_disc("phases_music_disc", PHASES_KEY);

    // fjords left
    public static final Supplier<SoundEvent> FJORDS_LEFT = register_sound_event("fjords_left");
    /**
     * Its own song key lets this disc play a different song from the plain fjords disc, although
     * all three names start with "fjords".
     */
    public static final ResourceKey<JukeboxSong> FJORDS_LEFT_KEY = register_jukebox_song("fjords_left");

    public static final DeferredItem<Item> FJORDS_LEFT_MUSIC_DISC = create_music_disc("fjords_left_music_disc", FJORDS_LEFT_KEY);

    // fjords right
    public static final Supplier<SoundEvent> FJORDS_RIGHT = register_sound_event("fjords_right");
    /**
     * The right-hand counterpart to fjords_left, with the id skydudesmusicdiscs:fjords_right.
     */
    public static final ResourceKey<JukeboxSong> FJORDS_RIGHT_KEY = register_jukebox_song("fjords_right");

    public static final DeferredItem<Item> FJORDS_RIGHT_MUSIC_DISC = create_music_disc("fjords_right_music_disc", FJORDS_RIGHT_KEY);

    // t_c_t
    public static final Supplier<SoundEvent> T_C_T = register_sound_event("t_c_t");
    /**
     * The name is used unchanged in all three ids, e.g. skydudesmusicdiscs:t_c_t_music_disc.
     */
    public static final ResourceKey<JukeboxSong> T_C_T_KEY = register_jukebox_song("t_c_t");

    public static final DeferredItem<Item> T_C_T_MUSIC_DISC = create_music_disc("t_c_t_music_disc", T_C_T_KEY);

    // archipelagos
    public static final Supplier<SoundEvent> ARCHIPELAGOS = register_sound_event("archipelagos");
    public static final ResourceKey<JukeboxSong> ARCHIPELAGOS_KEY = register_jukebox_song("archipelagos");

    public static final DeferredItem<Item> ARCHIPELAGOS_MUSIC_DISC = create_music_disc("archipelagos_music_disc", ARCHIPELAGOS_KEY);

    // birdy
    public static final Supplier<SoundEvent> BIRDY = register_sound_event("birdy");
    public static final ResourceKey<JukeboxSong> BIRDY_KEY = register_jukebox_song("birdy");

    public static final DeferredItem<Item> BIRDY_MUSIC_DISC = create_music_disc("birdy_music_disc", BIRDY_KEY);

    // slipstream
    public static final Supplier<SoundEvent> SLIPSTREAM = register_sound_event("slipstream");
    /**
     * The full slipstream track. The SS_ entries that follow are separate sounds, songs and discs
     * that share this prefix in their registry names.
     */
    public static final ResourceKey<JukeboxSong> SLIPSTREAM_KEY = register_jukebox_song("slipstream");

    public static final DeferredItem<Item> SLIPSTREAM_MUSIC_DISC = create_music_disc("slipstream_music_disc", SLIPSTREAM_KEY);

    /**
     * Field names shorten to SS_, but the registry names keep the full "slipstream_" prefix,
     * giving ids such as skydudesmusicdiscs:slipstream_ostinato1_music_disc.
     */
    public static final Supplier<SoundEvent> SS_1 = register_sound_event("slipstream_ostinato1");
    public static final ResourceKey<JukeboxSong> SS_1_KEY = register_jukebox_song("slipstream_ostinato1");

    public static final DeferredItem<Item> SS_1_MUSIC_DISC = create_music_disc("slipstream_ostinato1_music_disc", SS_1_KEY);

    /**
     * A second ostinato entry. A numbered suffix keeps each registry name unique, and registering
     * a duplicate name on the same register fails.
     */
    public static final Supplier<SoundEvent> SS_2 = register_sound_event("slipstream_ostinato2");
    public static final ResourceKey<JukeboxSong> SS_2_KEY = register_jukebox_song("slipstream_ostinato2");

    public static final DeferredItem<Item> SS_2_MUSIC_DISC = create_music_disc("slipstream_ostinato2_music_disc", SS_2_KEY);

    public static final Supplier<SoundEvent> SS_3 = register_sound_event("slipstream_ostinato3");
    public static final ResourceKey<JukeboxSong> SS_3_KEY = register_jukebox_song("slipstream_ostinato3");

    public static final DeferredItem<Item> SS_3_MUSIC_DISC = create_music_disc("slipstream_ostinato3_music_disc", SS_3_KEY);

    /**
     * The drums, hum, bass and lead entries repeat the same three-step pattern with the
     * slipstream_ prefix.
     */
    public static final Supplier<SoundEvent> SS_DRUMS = register_sound_event("slipstream_drums");
    public static final ResourceKey<JukeboxSong> SS_DRUMS_KEY = register_jukebox_song("slipstream_drums");

    public static final DeferredItem<Item> SS_DRUMS_MUSIC_DISC = create_music_disc("slipstream_drums_music_disc", SS_DRUMS_KEY);

    public static final Supplier<SoundEvent> SS_HUM = register_sound_event("slipstream_hum");
    public static final ResourceKey<JukeboxSong> SS_HUM_KEY = register_jukebox_song("slipstream_hum");

    public static final DeferredItem<Item> SS_HUM_MUSIC_DISC = create_music_disc("slipstream_hum_music_disc", SS_HUM_KEY);

    public static final Supplier<SoundEvent> SS_BASS = register_sound_event("slipstream_bass");
    public static final ResourceKey<JukeboxSong> SS_BASS_KEY = register_jukebox_song("slipstream_bass");

    public static final DeferredItem<Item> SS_BASS_MUSIC_DISC = create_music_disc("slipstream_bass_music_disc", SS_BASS_KEY);

    public static final Supplier<SoundEvent> SS_LEAD = register_sound_event("slipstream_lead");
    public static final ResourceKey<JukeboxSong> SS_LEAD_KEY = register_jukebox_song("slipstream_lead");

    public static final DeferredItem<Item> SS_LEAD_MUSIC_DISC = create_music_disc("slipstream_lead_music_disc", SS_LEAD_KEY);

    // elevator dog
    public static final Supplier<SoundEvent> ELEVATOR_DOG = register_sound_event("elevator_dog");
    public static final ResourceKey<JukeboxSong> ELEVATOR_DOG_KEY = register_jukebox_song("elevator_dog");

    /**
     * Last track registered. It is still listed before the slipstream group in both tabs, because
     * tab order comes from the accept calls, not field order.
     */
    public static final DeferredItem<Item> ELEVATOR_DOG_MUSIC_DISC = create_music_disc("elevator_dog_music_disc", ELEVATOR_DOG_KEY);


    // blank music disc, stackable and not playable
    public static final DeferredItem<Item> BLANK_MUSIC_DISC = ITEMS.registerItem("blank_music_disc", Item::new, p -> p.stacksTo(64));


    // Registry for the mod's own creative tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> EXAMPLE_TAB = CREATIVE_MODE_TABS.register("skydudesmusicdiscs", () -> CreativeModeTab.builder()
            .title(Component.translatable("itemGroup.skydudesmusicdiscs")) //The language key for the title of your CreativeModeTab
            .withTabsBefore(CreativeModeTabs.COMBAT)
            .icon(() -> R3NAGADA_MUSIC_DISC.get().getDefaultInstance())
            .displayItems((parameters, output) -> {
                // Runs each time the tab contents are built, which is after registration, so get()
                // resolves here. Items appear in call order, and the tab icon set above is this
                // first disc.
                output.accept(R3NAGADA_MUSIC_DISC.get());
                output.accept(METAZOA_MUSIC_DISC.get());
                output.accept(FJORDS_MUSIC_DISC.get());
                output.accept(FIZZY_DRINK_MUSIC_DISC.get());
                output.accept(HATEFUL_DOG_MUSIC_DISC.get());
                output.accept(MISSED_THE_TRAIN_MUSIC_DISC.get());
                output.accept(OBLIVIOUS_BOY_MUSIC_DISC.get());
                output.accept(BELVEDERE_MUSIC_DISC.get());
                output.accept(MOGUE_MUSIC_DISC.get());
                output.accept(PHASES_MUSIC_DISC.get());
                output.accept(FJORDS_LEFT_MUSIC_DISC.get());
                output.accept(FJORDS_RIGHT_MUSIC_DISC.get());
                output.accept(T_C_T_MUSIC_DISC.get());
                output.accept(ARCHIPELAGOS_MUSIC_DISC.get());
                output.accept(BIRDY_MUSIC_DISC.get());
                // Elevator dog is placed before the slipstream group here even though it is
                // declared after it, so moving fields does not reorder the tab.
                output.accept(ELEVATOR_DOG_MUSIC_DISC.get());
                // The slipstream track is followed by its ostinato, drums, hum, bass and lead
                // discs, keeping the group together.
                output.accept(SLIPSTREAM_MUSIC_DISC.get());
                output.accept(SS_1_MUSIC_DISC.get());
                output.accept(SS_2_MUSIC_DISC.get());
                output.accept(SS_3_MUSIC_DISC.get());
                output.accept(SS_DRUMS_MUSIC_DISC.get());
                output.accept(SS_HUM_MUSIC_DISC.get());
                output.accept(SS_BASS_MUSIC_DISC.get());
                output.accept(SS_LEAD_MUSIC_DISC.get());
                // The blank disc comes last; unlike the playable discs it stacks to 64 and has no
                // jukebox song.
                output.accept(BLANK_MUSIC_DISC.get());
            }).build());

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public SkydudesMusicDiscs(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register the Deferred Register to the mod event bus so sound events get registered
        SOUNDS.register(modEventBus);

        // Register ourselves for server and other game events we are interested in.
        // Note that this is necessary if and only if we want *this* class to respond directly to events.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in this class, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        // Register the discs to a vanilla creative tab
        modEventBus.addListener(this::addCreative);
    }

    /**
     * Added as a mod-bus listener in the constructor for the common setup phase; its only action
     * is a log line.
     */
    private void commonSetup(FMLCommonSetupEvent event)
    {
        // Some common setup code
        LOGGER.info("HELLO FROM COMMON SETUP");

    }

    // Add the discs to the Tools and Utilities tab
    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
        // Called once for each tab being filled. The check limits additions to the tools and
        // utilities tab, so the discs appear there as well as in the mod's own tab.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {

            // Passes the DeferredItem itself, which is accepted as an item-like. The later calls
            // pass the resolved Item via get() instead, and both forms add the same item.
            event.accept(R3NAGADA_MUSIC_DISC);
            event.accept(METAZOA_MUSIC_DISC);
            event.accept(FJORDS_MUSIC_DISC);
            event.accept(FIZZY_DRINK_MUSIC_DISC);
            event.accept(HATEFUL_DOG_MUSIC_DISC);
            event.accept(MISSED_THE_TRAIN_MUSIC_DISC);
            event.accept(OBLIVIOUS_BOY_MUSIC_DISC);
            event.accept(BELVEDERE_MUSIC_DISC);
            event.accept(MOGUE_MUSIC_DISC);
            event.accept(PHASES_MUSIC_DISC);
            // From here on each holder is resolved with get(), which is valid because tab contents
            // are built after registration.
            event.accept(FJORDS_LEFT_MUSIC_DISC.get());
            event.accept(FJORDS_RIGHT_MUSIC_DISC.get());
            event.accept(T_C_T_MUSIC_DISC.get());
            event.accept(ARCHIPELAGOS_MUSIC_DISC.get());
            event.accept(BIRDY_MUSIC_DISC.get());
            // Same ordering as the mod tab: elevator dog comes before the slipstream group.
            event.accept(ELEVATOR_DOG_MUSIC_DISC.get());
            event.accept(SLIPSTREAM_MUSIC_DISC.get());
            event.accept(SS_1_MUSIC_DISC.get());
            event.accept(SS_2_MUSIC_DISC.get());
            event.accept(SS_3_MUSIC_DISC.get());
            event.accept(SS_DRUMS_MUSIC_DISC.get());
            event.accept(SS_HUM_MUSIC_DISC.get());
            event.accept(SS_BASS_MUSIC_DISC.get());
            event.accept(SS_LEAD_MUSIC_DISC.get());
            // Blank disc last, matching its place in the mod's own tab.
            event.accept(BLANK_MUSIC_DISC.get());
        }
    }

    // You can use SubscribeEvent and let the Event Bus discover methods to call
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        // Do something when the server starts
        LOGGER.info("HELLO from server starting");

    }
}
