/*
 * Registers the activate key mapping on the client's mod bus, so the key exists before
 * ActivateKeyHandler reads it each tick.
 */
package dev.obnedor.interlocked.client;

import dev.obnedor.interlocked.client.key.EncaseKeyMapping;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod bus carries loading events such as key registration, unlike the game bus that
 * ActivateKeyHandler listens on.
 */
@Mod.EventBusSubscriber(
        modid = "interlocked",
        bus = Mod.EventBusSubscriber.Bus.MOD,
        value = Dist.CLIENT
)
public class ClientModEvents {
    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(EncaseKeyMapping.ACTIVATE);
    }
}
