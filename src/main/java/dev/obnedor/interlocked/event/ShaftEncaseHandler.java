/*
 * Handles a right-click made with the activation key held and an andesite or brass casing in hand
 * on a plain shaft, and acts only on the server. It reads the shaft's axis and collects a straight
 * line of shafts along that axis with InterlockHelper.getLineTargets. After confirmInteraction,
 * each position is passed to m_46961_ and then set to an encased shaft on that axis. The held
 * casing chooses between andesite and brass. EncasedShaftWrenchHandler performs the reverse
 * conversion.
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
public class ShaftEncaseHandler {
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

        // 未手持外壳
        if (!stack.m_150930_(AllBlocks.ANDESITE_CASING.m_5456_()) &&
            !stack.m_150930_(AllBlocks.BRASS_CASING.m_5456_())
        ) {
            return;
        }

        // 未点击转轴
        if (!state.m_60713_(AllBlocks.SHAFT.get())) {
            return;
        }

        // The axis is read only after the SHAFT check, since that check ensures the clicked block
        // is a shaft.
        Direction.Axis axis = state.m_61143_(BlockStateProperties.f_61365_);

        Set<BlockPos> targets = InterlockHelper.getLineTargets(
                pos,
                axis,
                level,
                targetState ->
                        targetState.m_60713_(AllBlocks.SHAFT.get()) &&
                        targetState.m_61138_(BlockStateProperties.f_61365_) &&
                        targetState.m_61143_(BlockStateProperties.f_61365_) == axis
        );

        // 确认交互
        InterlockHelper.confirmInteraction(event);

        for (BlockPos targetPos : targets) {
            level.m_46961_(targetPos, false);

            // An andesite state is built for every target and replaced when the held item is a
            // brass casing. For example, holding brass casing on a line of three X-axis shafts
            // yields three brass encased shafts with axis X.
            BlockState newState = AllBlocks.ANDESITE_ENCASED_SHAFT.getDefaultState()
                    .m_61124_(BlockStateProperties.f_61365_, axis);

            if (stack.m_150930_(AllBlocks.BRASS_CASING.m_5456_())) {
                newState = AllBlocks.BRASS_ENCASED_SHAFT.getDefaultState()
                        .m_61124_(BlockStateProperties.f_61365_, axis);
            }

            level.m_46597_(targetPos, newState);
        }
    }
}
