package net.minecraft.client;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/**
 * Stand-in for Minecraft's client: the level it is in (null in none), and the server player its
 * connection speaks for, both set by the host.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Level level;
    public ServerPlayer connectedAs;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
