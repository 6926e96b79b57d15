package net.minecraft.world.level.block.state.properties;

/** Stand-in for Minecraft's Property: a named block state property and its default value. */
public record Property<T>(String name, T defaultValue) {
    @Override
    public String toString() {
        return name;
    }
}
