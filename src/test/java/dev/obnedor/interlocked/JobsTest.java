/*
 * Drives the mod end to end through ExampleHost. Setup holds left Alt so the client tick sends the
 * key state to the server. Each test then lays blocks in the host's server level, right-clicks one
 * with an item, and checks which positions changed. The helpers acts and ignored assert whether a
 * handler cancelled the click with SUCCESS.
 */
package dev.obnedor.interlocked;

import static com.simibubi.create.AllBlocks.*;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.AllItems;

import dev.obnedor.interlocked.event.CasingRemoveHandler;
import dev.obnedor.interlocked.utils.InterlockHelper;

import host.ExampleHost;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** The jobs through the mod as the host starts it: left Alt held on the client, clicks on the server. */
class JobsTest {
    private static final Axis X = Axis.X, Y = Axis.Y, Z = Axis.Z;
    private static final BlockPos O = new BlockPos(0, 0, 0);
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private static final ItemStack WRENCH = new ItemStack(AllItems.WRENCH, 1),
            ANDESITE = new ItemStack(ANDESITE_CASING.m_5456_(), 1),
            BRASS = new ItemStack(BRASS_CASING.m_5456_(), 1),
            COPPER = new ItemStack(COPPER_CASING.m_5456_(), 1);
    private ExampleHost host;

    @BeforeEach
    void start() throws Exception {
        host = new ExampleHost();
        host.pressKey(GLFW.GLFW_KEY_LEFT_ALT, true);
    }

    /**
     * ActivateKeyHandler's sentState is static and outlives the host, so a test that ended with
     * the key down would leave it true; the next host's press would then send nothing for its new
     * player, whose UUID was never activated.
     */
    @AfterEach
    void releaseKey() {
        host.pressKey(GLFW.GLFW_KEY_LEFT_ALT, false);
    }

    private static BlockPos at(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    private static BlockState onAxis(BlockEntry block, Axis axis) {
        return block.getDefaultState().setValue(BlockStateProperties.AXIS, axis);
    }

    private static BlockState pipe(BlockEntry block, Direction... open) {
        BlockState state = block.getDefaultState();
        for (Direction side : open) {
            state = state.setValue(PipeBlock.PROPERTY_BY_DIRECTION.get(side), true);
        }
        return state;
    }

    private void put(BlockState state, BlockPos... positions) {
        List.of(positions).forEach(pos -> host.level.setBlockAndUpdate(pos, state));
    }

    private BlockState stateAt(BlockPos pos) {
        return host.level.getBlockState(pos);
    }

    /** A handler took the click and confirmed it. */
    private void acts(BlockPos pos, ItemStack stack) {
        PlayerInteractEvent.RightClickBlock event = host.rightClick(pos, stack);
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
    }

    /** The click was left to the game. */
    private void ignored(BlockPos pos, ItemStack stack) {
        assertFalse(host.rightClick(pos, stack).isCanceled());
    }

    @Test
    void activateKeyIsSentOnPressAndReleaseWhileInAWorld() {
        // Two shafts along X: the casing click at O must reach the neighbour, and that needs the
        // key state to be on the server already.
        put(onAxis(SHAFT, X), O, at(1, 0, 0));
        acts(O, ANDESITE);
        assertEquals(onAxis(ANDESITE_ENCASED_SHAFT, X), stateAt(at(1, 0, 0)));

        // Releasing sends false, so a wrench click on the encased shaft is now left to the game.
        host.pressKey(GLFW.GLFW_KEY_LEFT_ALT, false);
        ignored(O, WRENCH);

        // With no client level the tick handler returns before comparing, so this press is never
        // sent and the server still sees the key up; the shaft stays encased.
        Minecraft.getInstance().level = null;
        host.pressKey(GLFW.GLFW_KEY_LEFT_ALT, true);
        ignored(O, WRENCH);
        assertEquals(onAxis(ANDESITE_ENCASED_SHAFT, X), stateAt(at(1, 0, 0)));
    }

    @Test
    void casingEncasesTheShaftLineUpToAGapOrAnotherAxis() {
        // Worked example: X shafts at x=0,1,2,4 and a Y shaft at x=-1; clicking x=1 spreads both
        // ways, stopping at the empty x=3 and the Y shaft, so only x=0..2 change.
        put(onAxis(SHAFT, X), O, at(1, 0, 0), at(2, 0, 0), at(4, 0, 0));
        put(onAxis(SHAFT, Y), at(-1, 0, 0));
        acts(at(1, 0, 0), BRASS);

        for (BlockPos pos : List.of(O, at(1, 0, 0), at(2, 0, 0))) {
            assertEquals(onAxis(BRASS_ENCASED_SHAFT, X), stateAt(pos));
        }
        assertEquals(onAxis(SHAFT, X), stateAt(at(4, 0, 0)));
        assertEquals(onAxis(SHAFT, Y), stateAt(at(-1, 0, 0)));
    }

    @Test
    void casingChangesAMixedEncasedLineAndWrenchStripsIt() {
        // Andesite at z=0 and z=2 around brass at z=1: the line runs over both encased kinds, and
        // all three end up brass.
        put(onAxis(ANDESITE_ENCASED_SHAFT, Z), O, at(0, 0, 2));
        put(onAxis(BRASS_ENCASED_SHAFT, Z), at(0, 0, 1));
        ItemStack stack = new ItemStack(BRASS_CASING.m_5456_(), 5);
        acts(O, stack);

        for (int z = 0; z < 3; z++) {
            assertEquals(onAxis(BRASS_ENCASED_SHAFT, Z), stateAt(at(0, 0, z)));
        }
        assertEquals(5, stack.getCount());

        // Clicking the middle with a wrench strips the whole line to bare shafts, and no casing
        // item lands in the inventory.
        acts(at(0, 0, 1), WRENCH);
        for (int z = 0; z < 3; z++) {
            assertEquals(onAxis(SHAFT, Z), stateAt(at(0, 0, z)));
        }
        assertTrue(host.player.m_150109_().items.isEmpty());
    }

    @Test
    void copperCasingEncasesThePipeNetworkAndWrenchStripsIt() {
        // O is open east and west, the bend at x=1 is open west and up, and the pipe above it is
        // open down; the copper click at O encases both of the others.
        BlockState bend = pipe(FLUID_PIPE, WEST, UP);
        put(pipe(FLUID_PIPE, EAST, WEST), O);
        put(bend, at(1, 0, 0));
        put(pipe(FLUID_PIPE, DOWN), at(1, 1, 0));
        acts(O, COPPER);

        assertEquals(pipe(ENCASED_FLUID_PIPE, WEST, UP), stateAt(at(1, 0, 0)));
        assertEquals(pipe(ENCASED_FLUID_PIPE, DOWN), stateAt(at(1, 1, 0)));

        // Wrenching the top pipe strips the whole network, and each pipe keeps the open sides it
        // had before encasing.
        acts(at(1, 1, 0), WRENCH);
        assertEquals(bend, stateAt(at(1, 0, 0)));
        assertEquals(pipe(FLUID_PIPE, EAST, WEST), stateAt(O));
    }

    @Test
    void wrenchTurnsAStraightPipeLineIntoWindowsAndBack() {
        // O and y=1 are straight on Y, y=2 is open up only, and a pipe at x=1,y=1 opens west
        // toward y=1.
        BlockState straight = pipe(FLUID_PIPE, UP, DOWN);
        put(straight, O, at(0, 1, 0));
        put(pipe(FLUID_PIPE, UP), at(0, 2, 0));
        put(pipe(FLUID_PIPE, WEST, SOUTH), at(1, 1, 0));
        acts(O, WRENCH);

        assertEquals(onAxis(GLASS_FLUID_PIPE, Y), stateAt(at(0, 1, 0)));
        assertEquals(pipe(FLUID_PIPE, UP), stateAt(at(0, 2, 0)));

        acts(at(0, 1, 0), WRENCH);
        assertEquals(straight, stateAt(O));
        // Worked example: axis Y gives up and down, and the x=1 pipe, open west toward this one,
        // adds east; its south side plays no part.
        assertEquals(pipe(FLUID_PIPE, UP, DOWN, EAST), stateAt(at(0, 1, 0)));
    }

    @Test
    void wrenchRemovesConnectedCasingsOfTheClickedKindWithDropsForSurvivalOnly() {
        BlockState air = stateAt(at(9, 9, 9));
        // Three andesite casings touch face to face, with brass beside O; the wrench at O takes
        // the andesite group and gives a survival player three andesite casing items.
        put(ANDESITE_CASING.getDefaultState(), O, at(0, 1, 0), at(0, 1, 1));
        put(BRASS_CASING.getDefaultState(), at(1, 0, 0));
        acts(O, WRENCH);

        assertEquals(air, stateAt(at(0, 1, 1)));
        assertEquals(BRASS_CASING.getDefaultState(), stateAt(at(1, 0, 0)));
        List<ItemStack> items = host.player.m_150109_().items;
        assertEquals(3, items.size());
        assertTrue(items.stream().allMatch(stack -> stack.is(ANDESITE_CASING.m_5456_())));

        host.player.creative = true;
        acts(at(1, 0, 0), WRENCH);
        assertEquals(air, stateAt(at(1, 0, 0)));
        assertEquals(3, items.size());
    }

    @Test
    void clicksThatNoJobTakesAreLeftAlone() {
        BlockState shaft = onAxis(SHAFT, X);
        BlockState bend = pipe(FLUID_PIPE, UP, EAST);
        BlockState casing = ANDESITE_CASING.getDefaultState();
        put(shaft, O, at(1, 0, 0));
        put(bend, at(0, 5, 0));
        put(casing, at(0, 9, 0));

        // The wrong item on a shaft, casing on the wrong block, and a wrench on a bend.
        ignored(O, WRENCH);
        ignored(O, COPPER);
        ignored(at(0, 5, 0), BRASS);
        ignored(at(0, 5, 0), WRENCH);
        assertEquals(bend, stateAt(at(0, 5, 0)));

        // A wrench click on a casing that another listener has already cancelled.
        PlayerInteractEvent.RightClickBlock cancelled =
                new PlayerInteractEvent.RightClickBlock(host.player, HAND, at(0, 9, 0));
        cancelled.setCanceled(true);
        // Called directly rather than through the bus, so the handler itself must see the cancel
        // and leave the casing.
        CasingRemoveHandler.onRightClick(cancelled);
        assertEquals(casing, stateAt(at(0, 9, 0)));

        // A click on the client side, even by an activated player.
        Player clientPlayer = new Player(new Level(true));
        clientPlayer.level().setBlockAndUpdate(O, shaft);
        clientPlayer.setItemInHand(HAND, BRASS);
        InterlockHelper.setActivated(clientPlayer, true);
        // Level(true) is client side, like the host's own client level; even for an activated
        // player the click is not cancelled and the shaft stays bare.
        assertFalse(host.forgeBus.post(new PlayerInteractEvent.RightClickBlock(clientPlayer, HAND, O)));
        assertEquals(shaft, clientPlayer.level().getBlockState(O));

        // Without the key held.
        host.pressKey(GLFW.GLFW_KEY_LEFT_ALT, false);
        // Releasing sends false for the host's player, so brass on the shaft is ignored.
        ignored(O, BRASS);
        assertEquals(shaft, stateAt(at(1, 0, 0)));
    }
}
