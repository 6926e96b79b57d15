/*
 * Blocks sit in a plain map: setBlockAndUpdate only stores the state, with none of the game's
 * neighbour updates or client sync, and destroyBlock ignores its drop flag, so nothing ever drops.
 */
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft's Level: blocks by position, air where none is set; no block entities, no sound. */
public class Level {
    private static final BlockState AIR = new Block("minecraft:air").m_49966_();

    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean m_5776_() {
        return isClientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public BlockState m_8055_(BlockPos pos) {
        return getBlockState(pos);
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return setBlockAndUpdate(pos, state);
    }

    public boolean destroyBlock(BlockPos pos, boolean drop) {
        return blocks.remove(pos) != null;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        return destroyBlock(pos, drop);
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return null;
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
    }
}
