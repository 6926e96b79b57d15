/*
 * Builds the mod's "interlocked:main" channel and registers ActivateStatePacket on it. register
 * must run before sendActivateState is used, so the channel knows how to encode the message.
 */
package dev.obnedor.interlocked.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class InterlockedNetwork {

    /**
     * Both sides accept only this exact string, so a client and server with different values
     * refuse the channel.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(ResourceLocation.fromNamespaceAndPath("interlocked", "main"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(PROTOCOL_VERSION::equals)
            .serverAcceptedVersions(PROTOCOL_VERSION::equals)
            .simpleChannel();

    public static void register() {
        // Index 0 identifies this message on the wire and is valid only client-to-server;
        // consumerMainThread runs handle on the server main thread, not the network thread.
        CHANNEL.messageBuilder(ActivateStatePacket.class, 0, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ActivateStatePacket::encode)
                .decoder(ActivateStatePacket::decode)
                .consumerMainThread(ActivateStatePacket::handle)
                .add();
    }

    /**
     * Called on the client to push the player's current activated flag to the server.
     */
    public static void sendActivateState(boolean activated) {
        CHANNEL.sendToServer(new ActivateStatePacket(activated));
    }
}
