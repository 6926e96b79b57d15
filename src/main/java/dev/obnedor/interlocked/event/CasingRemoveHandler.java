/*
 * Handles a right-click made with the activation key held and a wrench in hand on a block tagged
 * as casing, and acts only on the server. It collects the connected positions through
 * InterlockHelper.getConnectedTargets, matching blocks of the same Block as the one clicked. It
 * plays Create's wrench removal sound once and calls m_21011_ with the event's hand. Each target
 * is then handled in turn: when player.m_7500_() is true the position is only passed to m_46961_.
 * Otherwise the drops are computed first, the position is passed to m_46961_, and each non-empty
 * drop is handed to the player.
 */
package dev.obnedor.interlocked.event;

import com.simibubi.create.AllSoundEvents;
import com.simibubi.create.AllTags;
import com.simibubi.create.Create;

import dev.obnedor.interlocked.utils.InterlockHelper;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "interlocked",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class CasingRemoveHandler {
    @SubscribeEvent
    public static void onRightClick(
            PlayerInteractEvent.RightClickBlock event
    ) {
        Level level = event.getLevel();
        ItemStack heldItem = event.getItemStack();
        BlockPos startPos = event.getPos();
        // The state is read before any guard runs, so the casing test and the predicate below both
        // compare against this single snapshot of the clicked block.
        BlockState blockState = level.m_8055_(startPos);

        // 已取消
        if (event.isCanceled()) {
            return;
        }

        // 未按下激活键
        if (!InterlockHelper.isActivated(event)) {
            return;
        }

        // 仅服务器端执行
        if (level.m_5776_()) {
            return;
        }

        // 未手持扳手
        if (!AllTags.AllItemTags.WRENCH.matches(heldItem)) {
            return;
        }

        // 未点击外壳方块
        if (!AllTags.AllBlockTags.CASING.matches(blockState)) {
            return;
        }

        Player player = event.getEntity();

        // 玩家为空
        if (player == null) {
            return;
        }

        // 确认交互
        InterlockHelper.confirmInteraction(event);

        // The predicate compares Block and not the full state, so connected casings of a different
        // casing type are not collected.
        Set<BlockPos> targets = InterlockHelper.getConnectedTargets(
                level,
                startPos,
                targetState -> targetState.m_60713_(blockState.m_60734_())
        );

        AllSoundEvents.WRENCH_REMOVE.playOnServer(
                level,
                player.m_20183_(),
                1,
                Create.RANDOM.nextFloat() * 0.5f + 0.5f
        );
        player.m_21011_(event.getHand(), true);

        for (BlockPos currentPos : targets) {
            // Each state is read again inside the loop, so a position whose block no longer
            // matches the clicked Block is skipped.
            BlockState currentState = level.m_8055_(currentPos);

            if (!currentState.m_60713_(blockState.m_60734_())) {
                continue;
            }

            if (player.m_7500_()) {
                level.m_46961_(currentPos, false);

                continue;
            }

            // Drops are computed before m_46961_ is called for the position, while the state and
            // the m_7702_ value still belong to the casing. The cast to ServerLevel relies on the
            // client-side return above.
            List<ItemStack> drops = Block.m_49874_(
                    currentState,
                    (ServerLevel) level,
                    currentPos,
                    level.m_7702_(currentPos),
                    player,
                    heldItem
            );

            level.m_46961_(currentPos, false);

            // Empty stacks are filtered out, so only real drops reach m_150079_.
            for (ItemStack drop : drops) {
                if (!drop.m_41619_()) {
                    player.m_150109_().m_150079_(drop);
                }
            }
        }
    }
}
