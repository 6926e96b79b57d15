/*
 * Holds a single static KeyMapping whose default binding is the left Alt keysym, with translation
 * keys for its name and category.
 */
package dev.obnedor.interlocked.client.key;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

import org.lwjgl.glfw.GLFW;

public class EncaseKeyMapping {
    public static final KeyMapping ACTIVATE = new KeyMapping(
            "key.interlocked.activate",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_LEFT_ALT,
            "key.interlocked.categories"
    );
}
