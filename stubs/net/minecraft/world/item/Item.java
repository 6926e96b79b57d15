package net.minecraft.world.item;

/** Stand-in for Minecraft's Item: an item kind, equal by identity. */
public class Item {
}
