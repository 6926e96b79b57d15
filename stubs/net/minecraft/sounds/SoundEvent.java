package net.minecraft.sounds;

/** Stand-in for Minecraft's SoundEvent: a sound's identity; nothing here plays it. */
public class SoundEvent {
}
