package dev.obnedor.interlocked;

import dev.obnedor.interlocked.network.InterlockedNetwork;

import net.minecraftforge.fml.common.Mod;

/** The mod's entry point. The handlers and the key join the game through their subscriber classes. */
@Mod("interlocked")
public class Interlocked {
    public Interlocked() {
        InterlockedNetwork.register();
    }
}
