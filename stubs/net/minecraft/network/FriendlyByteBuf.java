package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** Stand-in for Minecraft's FriendlyByteBuf: the calls the mod makes, over netty's buffer. */
public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }
}
