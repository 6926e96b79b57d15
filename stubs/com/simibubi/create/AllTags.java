/*
 * Both tags are fixed sets here rather than data-driven tags, so CASING holds exactly these three
 * blocks.
 */
package com.simibubi.create;

import java.util.Set;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Create's tags: the wrench tag and the casing tag. */
public class AllTags {
    public enum AllItemTags {
        WRENCH;

        public boolean matches(ItemStack stack) {
            return stack.is(AllItems.WRENCH);
        }
    }

    public enum AllBlockTags {
        CASING(AllBlocks.ANDESITE_CASING.get(), AllBlocks.BRASS_CASING.get(), AllBlocks.COPPER_CASING.get());

        private final Set<Block> blocks;

        AllBlockTags(Block... blocks) {
            this.blocks = Set.of(blocks);
        }

        public boolean matches(BlockState state) {
            return blocks.contains(state.m_60734_());
        }
    }
}
