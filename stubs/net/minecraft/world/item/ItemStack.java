package net.minecraft.world.item;

/** Stand-in for Minecraft's ItemStack: an item and a count. */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    /**
     * Count is final here, unlike the game's ItemStack, which can grow and shrink.
     */
    private final int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean is(Item item) {
        return this.item == item;
    }

    public boolean m_150930_(Item item) {
        return is(item);
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public int getCount() {
        return count;
    }
}
