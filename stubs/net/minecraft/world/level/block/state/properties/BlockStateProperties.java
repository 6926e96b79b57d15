package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

/** Stand-in for Minecraft's BlockStateProperties: the axis property, under both its names. */
public class BlockStateProperties {
    public static final Property<Direction.Axis> AXIS = new Property<>("axis", Direction.Axis.Y);
    public static final Property<Direction.Axis> f_61365_ = AXIS;
}
