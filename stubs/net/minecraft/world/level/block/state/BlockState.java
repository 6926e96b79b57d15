/*
 * Each setValue builds a new state, equal to others only by value, while the game returns one
 * shared instance per combination; values are not checked against a property's allowed set.
 */
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** Stand-in for Minecraft's BlockState: a block and its property values, immutable and equal by value. */
public record BlockState(Block block, Map<Property<?>, Object> values) {
    public Block m_60734_() {
        return block;
    }

    public boolean is(Block block) {
        return this.block == block;
    }

    public boolean m_60713_(Block block) {
        return is(block);
    }

    public Collection<Property<?>> m_61147_() {
        return values.keySet();
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    public boolean m_61138_(Property<?> property) {
        return hasProperty(property);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Property<T> property) {
        if (!hasProperty(property)) {
            throw new IllegalArgumentException(block + " has no property " + property);
        }
        return (T) values.get(property);
    }

    public <T> T m_61143_(Property<T> property) {
        return getValue(property);
    }

    public <T, V extends T> BlockState setValue(Property<T> property, V value) {
        getValue(property); // fails, as the game does, on a property the block has not
        Map<Property<?>, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, Collections.unmodifiableMap(changed));
    }

    public <T, V extends T> BlockState m_61124_(Property<T> property, V value) {
        return setValue(property, value);
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}
