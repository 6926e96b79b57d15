package com.simibubi.create;

import net.minecraft.world.item.Item;

/** Stand-in for Create's AllItems: the wrench. */
public class AllItems {
    public static final Item WRENCH = new Item();
}
