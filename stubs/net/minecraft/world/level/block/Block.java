/*
 * Each call to m_49966_ builds a new state object, equal to the others only by value, while the
 * game shares one instance per state; m_49874_ ignores tool and player.
 */
package net.minecraft.world.level.block;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** Stand-in for Minecraft's Block: a name, its properties with their defaults, and its item. */
public class Block {
    private final String name;
    private final Map<Property<?>, Object> defaults = new LinkedHashMap<>();
    private final Item item = new Item();

    public Block(String name, Property<?>... properties) {
        this.name = name;
        for (Property<?> property : properties) {
            defaults.put(property, property.defaultValue());
        }
    }

    public BlockState m_49966_() {
        return new BlockState(this, Collections.unmodifiableMap(defaults));
    }

    public Item asItem() {
        return item;
    }

    /** A block drops one of its own item. */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos,
                                           BlockEntity blockEntity, Player player, ItemStack tool) {
        return List.of(new ItemStack(state.m_60734_().asItem(), 1));
    }

    @Override
    public String toString() {
        return name;
    }
}
