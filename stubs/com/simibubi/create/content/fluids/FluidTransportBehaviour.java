package com.simibubi.create.content.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** Stand-in for Create's FluidTransportBehaviour: there is no fluid simulation here to reload. */
public class FluidTransportBehaviour {
    public static void loadFlows(Level level, BlockPos pos) {
    }
}
