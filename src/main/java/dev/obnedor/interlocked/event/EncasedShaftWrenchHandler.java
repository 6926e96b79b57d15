/*
 * Handles a right-click made with the activation key held and a wrench in hand on an andesite or
 * brass encased shaft, and acts only on the server. It reads the clicked shaft's axis and collects
 * a straight line of encased shafts along that axis through InterlockHelper.getLineTargets. Each
 * position in the line is passed to m_46961_ and then set to a plain SHAFT with the same axis.
 */
package dev.obnedor.interlocked.event;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllTags;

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
public class EncasedShaftWrenchHandler {
    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        ItemStack stack = event.getItemStack();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);

        // 仅服务器端执行
        if (level.m_5776_()) {
            return;
        }

        // 未按下激活键
        if (!InterlockHelper.isActivated(event)) {
            return;
        }

        // 未手持扳手
        if (!AllTags.AllItemTags.WRENCH.matches(stack)) {
            return;
        }

        // 未点击包装过的转轴
        if (!state.m_60713_(AllBlocks.ANDESITE_ENCASED_SHAFT.get()) &&
                !state.m_60713_(AllBlocks.BRASS_ENCASED_SHAFT.get())
        ) {
            return;
        }

        // 确认交互
        InterlockHelper.confirmInteraction(event);

        // The axis is read without an m_61138_ check; only the clicked block, already known to be
        // an encased shaft, is read this way.
        Direction.Axis axis = state.m_61143_(BlockStateProperties.f_61365_);

        // Both casing types qualify, so a line that mixes andesite and brass encased shafts is
        // converted in one pass. A shaft on another axis fails the predicate.
        Set<BlockPos> targets = InterlockHelper.getLineTargets(
                pos,
                axis,
                level,
                targetState ->
                        (
                                targetState.m_60713_(AllBlocks.ANDESITE_ENCASED_SHAFT.get()) ||
                                        targetState.m_60713_(AllBlocks.BRASS_ENCASED_SHAFT.get())
                        ) &&
                        targetState.m_61138_(BlockStateProperties.f_61365_) &&
                        targetState.m_61143_(BlockStateProperties.f_61365_) == axis
        );

        // States are not read again in this loop; the collected set is trusted as it stands.
        for (BlockPos targetPos : targets) {
            level.m_46961_(targetPos, false);

            // For example, a brass encased shaft on axis X becomes a plain shaft with axis X, so
            // the casing type is not kept.
            BlockState newState = AllBlocks.SHAFT.getDefaultState()
                    .m_61124_(BlockStateProperties.f_61365_, axis);

            level.m_46597_(targetPos, newState);
        }
    }
}
