package com.mojang.blaze3d.platform;

/** Stand-in for Minecraft's InputConstants: the kinds of input a key mapping binds. */
public class InputConstants {
    public enum Type { KEYSYM }
}
