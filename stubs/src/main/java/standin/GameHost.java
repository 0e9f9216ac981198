// Stand-in for the game itself (not Minecraft nor Forge): it loads a mod as Forge does, plays a
// client with its integrated server, lets a player join, and shows a stack's tooltip.
package standin;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

public final class GameHost {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = server.m_129783_();
    /** The entity renderers that the client registered. */
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers;

    private GameHost(Map<EntityType<?>, EntityRendererProvider<?>> renderers) {
        this.renderers = renderers;
    }

    /**
     * Loads one mod, once a JVM: constructs its @Mod class with the mod bus, registers the
     * client's @Mod.EventBusSubscriber classes found beside it, then fires the registry events,
     * common setup and renderer registration.
     */
    public static GameHost boot(Class<?> modClass, Path gameDir) throws Exception {
        List.of(EntityType.f_20496_, Items.f_42686_); // the game's own content registers first
        FMLPaths.loadAbsolutePaths(gameDir);
        IEventBus modBus = new EventBus();
        new FMLJavaModLoadingContext(modBus);
        modClass.getConstructor().newInstance();
        for (Class<?> subscriber : classesBeside(modClass)) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            if (annotation != null && Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
                (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
            }
        }
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
        modBus.post(new FMLCommonSetupEvent());
        var renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        return new GameHost(renderers.renderers);
    }

    private static List<Class<?>> classesBeside(Class<?> modClass) throws Exception {
        Path source = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (FileSystem jar = Files.isDirectory(source) ? null : FileSystems.newFileSystem(source);
                Stream<Path> files = Files.walk(jar == null ? source : jar.getPath("/"))) {
            Path root = jar == null ? source : jar.getPath("/");
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name, false, modClass.getClassLoader()));
            }
        }
        return classes;
    }

    /** A player joins the server from the client, with a connection. */
    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(server, level,
                new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name));
        new ServerGamePacketListenerImpl(server, player);
        level.m_7967_(player);
        SimpleChannel.clientPlayer = player;
        return player;
    }

    /** The tooltip the client shows while a stack is hovered: its name, then what listeners add. */
    public List<Component> hover(ItemStack stack) {
        List<Component> tooltip = new ArrayList<>(List.of(stack.m_41786_()));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, tooltip));
        return tooltip;
    }
}
