/*
 * Blocks here are plain objects made when the class loads, holding only the listed properties;
 * Create's real entries come from its registry during mod loading.
 */
package com.simibubi.create;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.AXIS;

/** Stand-in for Create's AllBlocks: the blocks the mod works on, with their properties. */
public class AllBlocks {
    private static final Property<?>[] SIDES = PipeBlock.PROPERTY_BY_DIRECTION.values().toArray(new Property<?>[0]);

    public static final BlockEntry SHAFT = entry("shaft", AXIS);
    public static final BlockEntry ANDESITE_ENCASED_SHAFT = entry("andesite_encased_shaft", AXIS);
    public static final BlockEntry BRASS_ENCASED_SHAFT = entry("brass_encased_shaft", AXIS);
    public static final BlockEntry ANDESITE_CASING = entry("andesite_casing");
    public static final BlockEntry BRASS_CASING = entry("brass_casing");
    public static final BlockEntry COPPER_CASING = entry("copper_casing");
    public static final BlockEntry FLUID_PIPE = entry("fluid_pipe", SIDES);
    public static final BlockEntry ENCASED_FLUID_PIPE = entry("encased_fluid_pipe", SIDES);
    public static final BlockEntry GLASS_FLUID_PIPE = entry("glass_fluid_pipe", AXIS);

    private static BlockEntry entry(String name, Property<?>... properties) {
        return new BlockEntry(new Block("create:" + name, properties));
    }

    /** A registered block, as Create's registry hands it out. */
    public record BlockEntry(Block get) {
        public BlockState getDefaultState() {
            return get.m_49966_();
        }

        public Item m_5456_() {
            return get.asItem();
        }
    }
}
