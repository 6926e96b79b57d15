package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Stand-in for Minecraft's Player: its level, UUID, held items, inventory and game mode. */
public class Player {
    public boolean creative;
    private final Level level;
    /**
     * Random for each Player object here; the game's players take theirs from their profile, so a
     * respawned player keeps it.
     */
    private final UUID uuid = UUID.randomUUID();
    private final Inventory inventory = new Inventory();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public boolean m_7500_() {
        return creative;
    }

    public BlockPos m_20183_() {
        return new BlockPos(0, 0, 0);
    }

    /** Swings the arm, which only a renderer shows. */
    public void m_21011_(InteractionHand hand, boolean updateSelf) {
    }

    public Inventory m_150109_() {
        return inventory;
    }
}
