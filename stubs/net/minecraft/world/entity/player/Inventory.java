package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/** Stand-in for Minecraft's Inventory: the stacks added to it, in order. */
public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public boolean m_150079_(ItemStack stack) {
        return items.add(stack);
    }
}
