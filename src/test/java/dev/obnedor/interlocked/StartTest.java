/*
 * Checks that sending the key state fails until the network channel is registered, and that once a
 * host has constructed the mod, a held key lets a casing click on a shaft be taken.
 */
package dev.obnedor.interlocked;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.AllBlocks;

import dev.obnedor.interlocked.network.InterlockedNetwork;

import host.ExampleHost;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Runs in a JVM of its own (see the pom), so the channel starts unregistered. */
class StartTest {
    @Test
    void constructingTheModRegistersTheChannelSoTheKeyReachesTheServer() throws Exception {
        // No host has run yet, so the send meets an unregistered channel and throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> InterlockedNetwork.sendActivateState(true));

        ExampleHost host = new ExampleHost();
        host.pressKey(GLFW.GLFW_KEY_LEFT_ALT, true);
        BlockPos pos = new BlockPos(0, 0, 0);
        host.level.setBlockAndUpdate(pos, AllBlocks.SHAFT.getDefaultState());

        assertTrue(host.rightClick(pos, new ItemStack(AllBlocks.ANDESITE_CASING.m_5456_(), 1)).isCanceled());
    }
}
