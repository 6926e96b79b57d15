/*
 * Handles a right-click made with the activation key held and a copper casing in hand on a plain
 * fluid pipe, and acts only on the server. After confirmInteraction, it plays one sound at the
 * clicked pipe and gathers the connected plain pipes. Each pipe is then replaced by an encased
 * fluid pipe state that keeps every property both blocks share. The reverse conversion is handled
 * by EncasedPipeWrenchHandler.
 */
package dev.obnedor.interlocked.event;

import com.simibubi.create.AllBlocks;

import dev.obnedor.interlocked.utils.InterlockHelper;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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
public class FluidPipeEncaseHandler {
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

        BlockState startState = level.m_8055_(startPos);

        // 未点击管道
        if (!startState.m_60713_(AllBlocks.FLUID_PIPE.get())) {
            return;
        }

        // 未手持铜外壳
        if (!stack.m_150930_(AllBlocks.COPPER_CASING.m_5456_())) {
            return;
        }

        // 确认交互
        InterlockHelper.confirmInteraction(event);

        // The sound is centred horizontally on the block and placed one block above its base, with
        // volume 3 and pitch 1. For example, a click at (10, 64, -3) plays the sound at (10.5, 65,
        // -2.5).
        level.m_6263_(
                null,
                startPos.m_123341_() + 0.5,
                startPos.m_123342_() + 1,
                startPos.m_123343_() + 0.5,
                SoundEvents.f_144119_,
                SoundSource.BLOCKS,
                3,
                1
        );

        // The predicate matches only plain pipes, so glass or already encased pipes break the
        // connected group.
        Set<BlockPos> targets = InterlockHelper.getConnectedTargets(
                level,
                startPos,
                targetState -> targetState.m_60713_(AllBlocks.FLUID_PIPE.get())
        );

        for (BlockPos currentPos : targets) {
            BlockState currentState = level.m_8055_(currentPos);

            // Each state is read again, so a position that is no longer a plain pipe is skipped.
            if (!currentState.m_60713_(AllBlocks.FLUID_PIPE.get())) {
                continue;
            }

            // The new state starts from the encased pipe's default state, and the loop below
            // overwrites only the shared properties.
            BlockState newState = AllBlocks.ENCASED_FLUID_PIPE
                    .get()
                    .m_49966_();

            for (Property<?> property : currentState.m_61147_()) {
                if (!newState.m_61138_(property)) {
                    continue;
                }

                newState = copyProperty(currentState, newState, property);
            }

            // Here only m_46597_ is called; m_46961_ is not called first, unlike the
            // encased-to-plain direction.
            level.m_46597_(currentPos, newState);
        }
    }

    /**
     * Takes a raw Property so the value read from one state can be passed to m_61124_ on the
     * other. Callers check that the target state has the property.
     */
    private static BlockState copyProperty(
            BlockState from,
            BlockState to,
            Property property
    ) {
        return (BlockState) to.m_61124_(property, from.m_61143_(property));
    }
}
