package dev.obnedor.interlocked.utils;

import com.simibubi.create.AllBlocks;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class InterlockHelper {
    /** Players holding the activate key, by UUID: a respawned player is a new object. */
    private static final Set<UUID> ACTIVATED = ConcurrentHashMap.newKeySet();

    public static boolean isActivated(PlayerInteractEvent event) {
        Player player = event.getEntity();
        return player != null && ACTIVATED.contains(player.getUUID());
    }

    public static void setActivated(Player player, boolean activated) {
        if (activated) {
            ACTIVATED.add(player.getUUID());
        } else {
            ACTIVATED.remove(player.getUUID());
        }
    }

    /** Cancels the click with SUCCESS: the game's own use and the other handlers leave it alone. */
    public static void confirmInteraction(PlayerInteractEvent event) {
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    /** The start and every passing position reached from it through faces of passing positions. */
    public static Set<BlockPos> getConnectedTargets(Level level, BlockPos start, Predicate<BlockState> predicate) {
        Set<BlockPos> targets = new LinkedHashSet<>(List.of(start));
        Deque<BlockPos> queue = new ArrayDeque<>(targets);

        while (!queue.isEmpty()) {
            BlockPos pos = queue.poll();

            for (Direction direction : Direction.values()) {
                BlockPos next = pos.relative(direction);

                if (predicate.test(level.getBlockState(next)) && targets.add(next)) {
                    queue.add(next);
                }
            }
        }

        return targets;
    }

    /** The start and the unbroken runs of passing positions on both sides of it along the axis. */
    public static Set<BlockPos> getLineTargets(
            BlockPos start,
            Direction.Axis axis,
            Level level,
            Predicate<BlockState> predicate
    ) {
        Set<BlockPos> targets = new LinkedHashSet<>(List.of(start));

        for (int step : new int[] {1, -1}) {
            BlockPos pos = start.relative(axis, step);

            while (predicate.test(level.getBlockState(pos))) {
                targets.add(pos);
                pos = pos.relative(axis, step);
            }
        }

        return targets;
    }

    /** The axis of a pipe open at both ends of one axis and nowhere else; else null. */
    public static Direction.Axis getAxis(BlockState pipeState) {
        for (Direction.Axis axis : Direction.Axis.values()) {
            if (Arrays.stream(Direction.values()).allMatch(direction ->
                    isOpen(pipeState, direction) == (direction.getAxis() == axis))) {
                return axis;
            }
        }

        return null;
    }

    /**
     * The plain pipe that replaces a glass pipe: open at both ends of its axis, and on each other
     * side where the neighbouring pipe is open toward it.
     */
    public static BlockState toRegularPipe(Level level, BlockPos pos, BlockState glassState) {
        Direction.Axis axis = glassState.getValue(BlockStateProperties.AXIS);
        BlockState pipe = AllBlocks.FLUID_PIPE.getDefaultState();

        for (Direction direction : Direction.values()) {
            BlockState neighbour = level.getBlockState(pos.relative(direction));
            boolean open = direction.getAxis() == axis
                    || (neighbour.is(AllBlocks.FLUID_PIPE.get()) || neighbour.is(AllBlocks.ENCASED_FLUID_PIPE.get()))
                            && isOpen(neighbour, direction.getOpposite())
                    || neighbour.is(AllBlocks.GLASS_FLUID_PIPE.get())
                            && neighbour.getValue(BlockStateProperties.AXIS) == direction.getAxis();

            pipe = pipe.setValue(PipeBlock.PROPERTY_BY_DIRECTION.get(direction), open);
        }

        return pipe;
    }

    private static boolean isOpen(BlockState pipeState, Direction side) {
        return pipeState.getValue(PipeBlock.PROPERTY_BY_DIRECTION.get(side));
    }
}
