/*
 * Constructs each @Mod class and registers each subscriber as Forge's loader would, but puts every
 * subscriber on its bus whatever its Dist, where Forge registers one only on the side it names;
 * client and server handlers therefore share forgeBus, and one player acts as both.
 */
package host;

import com.simibubi.create.AllBlocks;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/** Stand-in for the game and Forge's loader, for the tests and the example: starts the mod, plays one player. */
public class ExampleHost {
    public final EventBus forgeBus = new EventBus();
    public final EventBus modBus = new EventBus();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);

    public ExampleHost() throws Exception {
        // The loader finds the mod's classes among all the classes beside this one.
        Path root = Path.of(ExampleHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                classes.add(Class.forName(name, false, ExampleHost.class.getClassLoader()));
            }
        }

        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(type);
            }
        }
        modBus.post(new RegisterKeyMappingsEvent(keyMappings));

        Minecraft.getInstance().level = new Level(true);
        Minecraft.getInstance().connectedAs = player;
    }

    /** The player presses or lets go of a key, then the client ticks. */
    public void pressKey(int key, boolean down) {
        for (KeyMapping mapping : keyMappings) {
            if (mapping.matches(key, 0)) {
                mapping.setDown(down);
            }
        }
        // One client tick per key change here, where the game ticks the client continuously.
        forgeBus.post(new TickEvent.ClientTickEvent());
    }

    /** The player right-clicks a block holding the stack, posted on the server. */
    public PlayerInteractEvent.RightClickBlock rightClick(BlockPos pos, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        PlayerInteractEvent.RightClickBlock event =
                new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos);
        forgeBus.post(event);
        return event;
    }

    /** Holds left Alt and right-clicks a line of bare shafts with brass casing. */
    public static void main(String[] args) throws Exception {
        ExampleHost host = new ExampleHost();
        // Four shafts along X, then one along Y, off the line.
        for (int x = 0; x < 5; x++) {
            host.level.setBlockAndUpdate(new BlockPos(x, 64, 0), AllBlocks.SHAFT.getDefaultState()
                    .setValue(BlockStateProperties.AXIS, x < 4 ? Direction.Axis.X : Direction.Axis.Y));
        }
        host.print("before:");

        host.pressKey(GLFW.GLFW_KEY_LEFT_ALT, true);
        host.rightClick(new BlockPos(1, 64, 0), new ItemStack(AllBlocks.BRASS_CASING.m_5456_(), 1));
        host.print("after a right-click on x=1 with brass casing, left Alt held:");
    }

    private void print(String heading) {
        System.out.println(heading);
        for (int x = 0; x < 5; x++) {
            System.out.println("  x=" + x + "  " + level.getBlockState(new BlockPos(x, 64, 0)));
        }
    }
}
