/*
 * Server-side right-click handler that recases a run of encased shafts at once. When interlock is
 * active and a player right-clicks an andesite or brass encased shaft while holding andesite or
 * brass casing, it reads the clicked shaft's axis. InterlockHelper.getLineTargets then gathers
 * positions from the clicked block along that axis, keeping only encased shafts of either kind
 * that share the axis. The interaction is confirmed, and each target is replaced by the encased
 * shaft matching the held casing, on the same axis.
 */
package dev.obnedor.interlocked.event;

import com.simibubi.create.AllBlocks;

import dev.obnedor.interlocked.utils.InterlockHelper;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "interlocked",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class EncasedShaftReplaceHandler {
    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        ItemStack stack = event.getItemStack();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);

        // World edits are made only on the logical server; the client copy of the event stops
        // here.
        if (level.isClientSide) {return;}
        // The activated flag is stored per player on the server by ActivateStatePacket.handle.
        if (!InterlockHelper.isActivated(event)) {return;}
        if (!(stack.is(AllBlocks.ANDESITE_CASING.get().asItem()) ||
                stack.is(AllBlocks.BRASS_CASING.get().asItem()))) {return;}
        if (!(state.is(AllBlocks.ANDESITE_ENCASED_SHAFT.get()) ||
                state.is(AllBlocks.BRASS_ENCASED_SHAFT.get()))) {return;}

        // Safe to read without a hasProperty check because the block was just confirmed to be an
        // encased shaft.
        Direction.Axis axis = state.getValue(BlockStateProperties.AXIS);
        Set<BlockPos> targets = InterlockHelper.getLineTargets(
                pos,
                axis,
                level,
                s -> (s.is(AllBlocks.ANDESITE_ENCASED_SHAFT.get()) ||
                        s.is(AllBlocks.BRASS_ENCASED_SHAFT.get())) &&
                        s.hasProperty(BlockStateProperties.AXIS) &&
                        s.getValue(BlockStateProperties.AXIS) == axis);

        InterlockHelper.confirmInteraction(event);

        for (BlockPos target : targets) {
            // Passing false drops no items, so the old casing is lost rather than returned; this
            // loop also never shrinks the held stack.
            level.destroyBlock(target,false);
            // Andesite is the default; it is switched to brass only when brass casing is held, so
            // a brass shaft clicked with andesite casing becomes andesite.
            BlockState newShaft = AllBlocks.ANDESITE_ENCASED_SHAFT.getDefaultState()
                    .setValue(BlockStateProperties.AXIS, axis);
            if (stack.is(AllBlocks.BRASS_CASING.get().asItem())) {
                newShaft = AllBlocks.BRASS_ENCASED_SHAFT.getDefaultState()
                        .setValue(BlockStateProperties.AXIS, axis);
            }
            level.setBlockAndUpdate(target, newShaft);
        }
    }
}
