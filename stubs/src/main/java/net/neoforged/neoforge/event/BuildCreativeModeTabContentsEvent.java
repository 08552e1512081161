// Stand-in for the loader's event that fills a creative tab while it is built.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;

/**
 * Collects the tab's items in insertion order and throws if the same item is accepted twice.
 */
public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final List<Item> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) {
        this.tabKey = tabKey;
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public List<Item> getEntries() {
        return entries;
    }

    @Override
    public void accept(ItemLike item) {
        if (entries.contains(item.asItem())) {
            throw new IllegalArgumentException("Item already in tab " + tabKey.location());
        }
        entries.add(item.asItem());
    }
}
