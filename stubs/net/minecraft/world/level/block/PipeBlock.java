/*
 * The map stays mutable here, unlike the game's immutable one.
 */
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

/** Stand-in for Minecraft's PipeBlock: the open-side property for each direction. */
public class PipeBlock {
    public static final Map<Direction, Property<Boolean>> PROPERTY_BY_DIRECTION = new EnumMap<>(Direction.class);

    static {
        for (Direction direction : Direction.values()) {
            PROPERTY_BY_DIRECTION.put(direction, new Property<>(direction.name().toLowerCase(Locale.ROOT), false));
        }
    }
}
