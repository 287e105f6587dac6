// Stand-in for NeoForge's mod loading and a Minecraft server, with a small world where the mixin targets act.
package host.game;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.commands.*;
import net.minecraft.commands.arguments.ResourceArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.projectile.hurtingprojectile.*;
import net.minecraft.world.level.ServerExplosion;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

public class Server {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer(Path.of(args[0]), new PlayerList(new ArrayList<>()));
        Map<String, CommandSourceStack> sources = new HashMap<>(Map.of("console", new CommandSourceStack(server, null, 4)));
        for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
            String[] player = arg.split(":");
            ServerPlayer online = new ServerPlayer(player[0], new ClientInformation(player[1]));
            server.getPlayerList().getPlayers().add(online);
            sources.put(player[0], new CommandSourceStack(server, online, Integer.parseInt(player[2])));
        }
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        CommandBuildContext context = new CommandBuildContext();
        ResourceArgument<EntityType<?>> entity = ResourceArgument.resource(context, Registries.ENTITY_TYPE);
        dispatcher.register(Commands.literal("explode").then(Commands.argument("entity", entity).executes(ctx -> {
            EntityType<?> type = entityType(ctx);
            Set<BlockPos> blocks = blocks();
            new ServerExplosion(blocks, type == EntityType.FIREBALL ? new Fireball() : type == EntityType.WITHER_SKULL ? new WitherSkull() : new Entity(type)).explode();
            return reply(ctx, (3 - blocks.size()) + " of 3 blocks broke");
        })));
        dispatcher.register(Commands.literal("enderman").executes(ctx -> {
            EnderMan enderman = new EnderMan();
            enderman.setCarriedBlock(new BlockState("minecraft:grass_block"));
            enderman.aiStep();
            return reply(ctx, "Enderman carries " + (enderman.getCarriedBlock() == null ? "nothing" : enderman.getCarriedBlock().block()));
        }));
        dispatcher.register(Commands.literal("dragon").executes(ctx -> reply(ctx, "Dragon broke blocks: " + new EnderDragon().checkWalls(blocks()))));
        dispatcher.register(Commands.literal("zombie").then(Commands.argument("entity", entity)
                .executes(ctx -> reply(ctx, "Zombie can break doors: " + new Zombie(entityType(ctx)).canBreakDoors()))));

        // NeoForge's part: the mod's @Mod and @EventBusSubscriber classes, read with ASM
        ClassLoader loader = Server.class.getClassLoader();
        List<Method> listeners = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent())) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations != null && node.visibleAnnotations.stream().anyMatch(a -> a.desc.startsWith("Lnet/neoforged/fml/common/"))) {
                    Class<?> type = Class.forName(node.name.replace('/', '.'), true, loader);
                    if (type.isAnnotationPresent(Mod.class)) {
                        type.getConstructor().newInstance();
                    } else if (type.isAnnotationPresent(EventBusSubscriber.class)) {
                        Stream.of(type.getMethods()).filter(method -> method.isAnnotationPresent(SubscribeEvent.class)).forEach(listeners::add);
                    }
                }
            }
        }
        for (Object event : List.of(new RegisterCommandsEvent(dispatcher, context), new ServerStartedEvent(server))) {
            for (Method listener : listeners) {
                if (listener.getParameterTypes()[0].isInstance(event)) {
                    listener.invoke(null, event);
                }
            }
        }

        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            String[] typed = line.split(" ", 2);
            CommandSourceStack source = sources.get(typed[0]);
            try {
                if (source == null || typed.length < 2) {
                    System.out.println("Unknown player: " + typed[0]);
                } else if (typed[1].startsWith("?")) {
                    List<String> offered = dispatcher.getCompletionSuggestions(typed[1].substring(1), source).join().getList();
                    source.sendSystemMessage(Component.literal(String.join(" ", offered)));
                } else {
                    dispatcher.execute(typed[1].substring(1), source);
                }
            } catch (CommandSyntaxException e) {
                source.sendSystemMessage(Component.literal(e.getMessage()));
            }
        }
    }

    private static int reply(CommandContext<CommandSourceStack> ctx, String text) {
        ctx.getSource().sendSystemMessage(Component.literal(text));
        return 1;
    }

    private static EntityType<?> entityType(CommandContext<CommandSourceStack> ctx) {
        return ResourceArgument.getResource(ctx, "entity", Registries.ENTITY_TYPE).value();
    }

    private static Set<BlockPos> blocks() {
        return new HashSet<>(Set.of(new BlockPos(0, 64, 0), new BlockPos(1, 64, 0), new BlockPos(0, 65, 0)));
    }
}
