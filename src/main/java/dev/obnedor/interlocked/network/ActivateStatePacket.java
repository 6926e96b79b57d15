/*
 * Carries one boolean from client to server: encode and decode write and read it as a single byte,
 * and handle stores it for the sending player through InterlockHelper.setActivated.
 */
package dev.obnedor.interlocked.network;

import dev.obnedor.interlocked.utils.InterlockHelper;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ActivateStatePacket {
    private final boolean activated;

    public ActivateStatePacket(boolean activated) {
        this.activated = activated;
    }

    public static void encode(ActivateStatePacket pkt, FriendlyByteBuf buf) {
        buf.writeBoolean(pkt.activated);
    }

    public static ActivateStatePacket decode(FriendlyByteBuf buf) {
        return new ActivateStatePacket(buf.readBoolean());
    }

    public static void handle(ActivateStatePacket pkt, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ServerPlayer player = ctx.getSender();
        // A packet with no sending player has nobody to store the flag for, so it is ignored.
        if (player == null) return;
        InterlockHelper.setActivated(player, pkt.activated);
    }
}
