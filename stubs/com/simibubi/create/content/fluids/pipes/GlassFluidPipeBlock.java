package com.simibubi.create.content.fluids.pipes;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

/** Stand-in for Create's GlassFluidPipeBlock: its axis property, the game's axis property. */
public class GlassFluidPipeBlock {
    public static final Property<Direction.Axis> f_55923_ = BlockStateProperties.AXIS;
}
