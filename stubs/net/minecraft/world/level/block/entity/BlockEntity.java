package net.minecraft.world.level.block.entity;

/** Stand-in for Minecraft's BlockEntity; the stand-in level holds none. */
public class BlockEntity {
}
