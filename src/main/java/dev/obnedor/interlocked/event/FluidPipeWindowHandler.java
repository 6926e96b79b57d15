/*
 * Toggles a straight line of fluid pipes between the regular and the glass form when the
 * activation key is held and a wrench is in hand, acting only on the server. A click on a regular
 * pipe uses the axis from InterlockHelper.getAxis and collects regular pipes with that same axis.
 * A click on a glass pipe uses its axis property and collects glass pipes on that axis. In both
 * branches confirmInteraction runs after the targets are collected, and
 * FluidTransportBehaviour.loadFlows is called right after each position is set.
 */
package dev.obnedor.interlocked.event;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllTags;
import com.simibubi.create.content.fluids.FluidTransportBehaviour;
import com.simibubi.create.content.fluids.pipes.GlassFluidPipeBlock;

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
public class FluidPipeWindowHandler {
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

        // 未点击管道或玻璃管道
        if (!state.m_60713_(AllBlocks.FLUID_PIPE.get()) &&
                !state.m_60713_(AllBlocks.GLASS_FLUID_PIPE.get())
        ) {
            return;
        }

        // 未手持扳手
        if (!AllTags.AllItemTags.WRENCH.matches(stack)) {
            return;
        }

        if (state.m_60713_(AllBlocks.FLUID_PIPE.get())) {
            // getAxis can return null for a regular pipe. The handler then returns before
            // confirmInteraction, so the event is left unconfirmed and nothing changes.
            Direction.Axis axis = InterlockHelper.getAxis(state);

            if (axis == null) {
                return;
            }

            Set<BlockPos> targets = InterlockHelper.getLineTargets(
                    pos,
                    axis,
                    level,
                    targetState ->
                            targetState.m_60713_(AllBlocks.FLUID_PIPE.get()) &&
                                    InterlockHelper.getAxis(targetState) == axis
            );

            // 确认交互
            InterlockHelper.confirmInteraction(event);

            for (BlockPos targetPos : targets) {
                // The glass state is built from the default state with
                // GlassFluidPipeBlock.f_55923_ set to the axis. No other property of the regular
                // pipe is carried over.
                BlockState newState = AllBlocks.GLASS_FLUID_PIPE.getDefaultState()
                        .m_61124_(GlassFluidPipeBlock.f_55923_, axis);

                level.m_46597_(targetPos, newState);

                // Flows are reloaded for each position right after its state is set, not once
                // after the whole loop.
                FluidTransportBehaviour.loadFlows(level, targetPos);
            }
        } else if (state.m_60713_(AllBlocks.GLASS_FLUID_PIPE.get())) {
            // In this branch the axis is read from BlockStateProperties.f_61365_, both for the
            // clicked pipe and in the predicate, without an m_61138_ check.
            Direction.Axis axis = state.m_61143_(BlockStateProperties.f_61365_);

            Set<BlockPos> targets = InterlockHelper.getLineTargets(
                    pos,
                    axis,
                    level,
                    targetState ->
                            targetState.m_60713_(AllBlocks.GLASS_FLUID_PIPE.get()) &&
                                    targetState.m_61143_(BlockStateProperties.f_61365_) == axis
            );

            // 确认交互
            InterlockHelper.confirmInteraction(event);

            for (BlockPos targetPos : targets) {
                BlockState targetState = level.m_8055_(targetPos);
                // Unlike the glass branch, each target's state is read again and passed with the
                // level and position to InterlockHelper.toRegularPipe, which supplies the
                // replacement state.
                BlockState newState = InterlockHelper.toRegularPipe(
                        level,
                        targetPos,
                        targetState
                );

                level.m_46597_(targetPos, newState);

                FluidTransportBehaviour.loadFlows(level, targetPos);
            }
        }
    }
}
