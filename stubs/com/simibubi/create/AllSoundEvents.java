package com.simibubi.create;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** Stand-in for Create's AllSoundEvents: there is no audio device here, so nothing plays. */
public enum AllSoundEvents {
    WRENCH_REMOVE;

    public void playOnServer(Level level, BlockPos pos, float volume, float pitch) {
    }
}
