package com.synevan.skydudesmusicdiscs;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = SkydudesMusicDiscs.MODID, dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = SkydudesMusicDiscs.MODID, value = Dist.CLIENT)
public class SkydudesMusicDiscsClient {
    /**
     * The body is empty. The loader constructs this class only on the physical client and passes
     * in the container.
     */
    public SkydudesMusicDiscsClient(ModContainer container) {
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event)
    {
        // Some client setup code
        SkydudesMusicDiscs.LOGGER.info("HELLO FROM CLIENT SETUP");
        // Minecraft.getInstance() exists only on the client, so this call belongs here and not in
        // the common class. getUser() gives the account that is signed in.
        SkydudesMusicDiscs.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
