// Stand-in for the game's item: keeps the properties it was made with.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    /**
     * The game's item keeps no Properties object but turns it into its own fields and components;
     * here the properties stay readable as they were set.
     */
    public final Properties properties;
    private final String descriptionId;

    public Item(Properties properties) {
        this.properties = properties;
        // as in the game, an item whose properties have no id can't be made
        this.descriptionId = "item." + properties.id.location().namespace() + "." + properties.id.location().path();
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this, 1);
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    @Override
    public Item asItem() {
        return this;
    }

    public static class Properties {
        public ResourceKey<Item> id;
        public ResourceKey<JukeboxSong> jukeboxSong;
        public int maxStackSize = 64;
        public Rarity rarity = Rarity.COMMON;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties jukeboxPlayable(ResourceKey<JukeboxSong> song) {
            this.jukeboxSong = song;
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
