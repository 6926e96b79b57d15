/*
 * Positions here have no mutable variant, unlike the game's BlockPos with its mutable subclass.
 */
package net.minecraft.core;

/** Stand-in for Minecraft's BlockPos: a block's coordinates, equal by value. */
public record BlockPos(int x, int y, int z) {
    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    public BlockPos relative(Direction.Axis axis, int amount) {
        return new BlockPos(
                axis == Direction.Axis.X ? x + amount : x,
                axis == Direction.Axis.Y ? y + amount : y,
                axis == Direction.Axis.Z ? z + amount : z);
    }

    public BlockPos relative(Direction direction) {
        return relative(direction.getAxis(), direction.step);
    }
}
