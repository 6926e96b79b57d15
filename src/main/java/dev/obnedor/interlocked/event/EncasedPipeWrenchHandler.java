/*
 * Handles a right-click made with the activation key held and a wrench in hand on an encased fluid
 * pipe, and acts only on the server. After confirmInteraction, it gathers the connected encased
 * pipes. Each one is rebuilt as a plain FLUID_PIPE state that carries over every property both
 * blocks share. The position is passed to m_46961_ and then to m_46597_ with that state, which
 * reverses the conversion done by FluidPipeEncaseHandler.
 */
package dev.obnedor.interlocked.event;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllTags;

import dev.obnedor.interlocked.utils.InterlockHelper;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "interlocked",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class EncasedPipeWrenchHandler {
    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        ItemStack stack = event.getItemStack();
        BlockPos startPos = event.getPos();

        // 仅服务器端执行
        if (level.m_5776_()) {
            return;
        }

        // 未按下激活键
        if (!InterlockHelper.isActivated(event)) {
            return;
        }

        // The state is read only after the client and activation checks, so those early exits skip
        // the lookup.
        BlockState startState = level.m_8055_(startPos);

        // 未点击包装过的管道
        if (!startState.m_60713_(AllBlocks.ENCASED_FLUID_PIPE.get())) {
            return;
        }

        // 未手持扳手
        if (!AllTags.AllItemTags.WRENCH.matches(stack)) {
            return;
        }

        // 确认交互
        InterlockHelper.confirmInteraction(event);

        Set<BlockPos> targets = InterlockHelper.getConnectedTargets(
                level,
                startPos,
                targetState -> targetState.m_60713_(AllBlocks.ENCASED_FLUID_PIPE.get())
        );

        for (BlockPos currentPos : targets) {
            // Targets are checked again against the encased pipe, so a position whose block has
            // changed since collection is skipped.
            BlockState currentState = level.m_8055_(currentPos);

            if (!currentState.m_60713_(AllBlocks.ENCASED_FLUID_PIPE.get())) {
                continue;
            }

            // Starting from the default state means any property the plain pipe has but the
            // encased one lacks keeps its default value.
            BlockState newState = AllBlocks.FLUID_PIPE.get().m_49966_();

            for (Property<?> property : currentState.m_61147_()) {
                // Only properties present on both states are copied, because copyProperty would be
                // given a property the new state does not have.
                if (!newState.m_61138_(property)) {
                    continue;
                }

                newState = copyProperty(currentState, newState, property);
            }

            // Unlike FluidPipeEncaseHandler, which only calls m_46597_, this direction passes the
            // position to m_46961_ with false first.
            level.m_46961_(currentPos, false);
            level.m_46597_(currentPos, newState);
        }
    }

    /**
     * Takes a raw Property so the value read from one state can be passed to m_61124_ on the other
     * without a wildcard type mismatch. Callers must check beforehand that the target state has
     * the property.
     */
    private static BlockState copyProperty(
            BlockState from,
            BlockState to,
            Property property
    ) {
        return (BlockState) to.m_61124_(property, from.m_61143_(property));
    }
}
