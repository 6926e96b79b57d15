package dev.obnedor.interlocked.client.key;

import dev.obnedor.interlocked.network.InterlockedNetwork;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "interlocked",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = Dist.CLIENT
)
public class ActivateKeyHandler {
    /** The state the server was last told, so only a press or a release is sent. */
    private static boolean sentState;

    /**
     * Tells the server when the activate key is pressed or released.
     */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // In no world there is no server to tell.
        if (Minecraft.getInstance().level == null) {
            return;
        }

        boolean down = EncaseKeyMapping.ACTIVATE.isDown();

        if (down != sentState) {
            sentState = down;
            InterlockedNetwork.sendActivateState(down);
        }
    }
}
