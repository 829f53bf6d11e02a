// Example start: does Forge's part of loading the mod (client side) in the stand-in host, then prints what it registered.
// Run with the argument "opencomputers" to start as if OpenComputers were loaded.
package example;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Fully qualified name of the mod's entry class. load loads the class by this name, and the
 * class's package, minus its last segment, sets where scan looks.
 */
public class ExampleStart {
    public static final String MOD_CLASS = "ru.pelbevia.stargatefighters.main.Main";
    /**
     * Holds the constructed mod once load has built it. It is set before the lifecycle handlers
     * run, so if a handler throws, later load calls return this half-started instance and do not
     * run the events again.
     */
    private static Object mod;

    public static void main(String[] args) throws Exception {
        // The OpenComputers mark is on only when some argument equals "opencomputers" exactly;
        // other arguments are ignored.
        load(Arrays.asList(args).contains("opencomputers"));
        System.out.println("items: " + ForgeRegistries.ITEMS.getValuesCollection().stream().map(i -> i.getRegistryName().toString()).collect(Collectors.toList()));
        System.out.println("blocks: " + ForgeRegistries.BLOCKS.getValuesCollection().stream().map(b -> b.getRegistryName().toString()).collect(Collectors.toList()));
        System.out.println("tile entities: " + GameRegistry.tileEntities.keySet());
        System.out.println("sounds: " + ForgeRegistries.SOUND_EVENTS.getValuesCollection().stream().map(s -> s.getRegistryName().toString()).collect(Collectors.toList()));
        // Prints one line per network channel, listing the simple names of the message classes in
        // that channel's messages map.
        for (SimpleNetworkWrapper channel : NetworkRegistry.INSTANCE.channels) {
            System.out.println("messages on " + channel.name + ": " + channel.messages.values().stream().map(Class::getSimpleName).collect(Collectors.toList()));
        }
        System.out.println("world generators: " + GameRegistry.worldGenerators.stream().map(g -> g.getClass().getName()).collect(Collectors.toList()));
        for (Map.Entry<?, ?> smelt : GameRegistry.smelting.entrySet()) {
            // Each smelting key is cast to Item and each value to ItemStack, so an entry of any
            // other type ends main with a ClassCastException.
            System.out.println("smelting: " + name(smelt.getKey()) + " -> " + name(((net.minecraft.item.ItemStack) smelt.getValue()).func_77973_b()));
        }
        System.out.println("recipes: " + GameRegistry.recipes.keySet());
        // ocWrapper must be a public static field of the mod class that holds a non-null value
        // after load; otherwise this reflective read throws.
        System.out.println("OpenComputers wrapper: " + mod.getClass().getField("ocWrapper").get(null).getClass().getSimpleName());
    }

    private static String name(Object item) { return ((net.minecraft.item.Item) item).getRegistryName().toString(); }

    /** Loads the mod once per JVM, as Forge does on the client: scan, construct, inject, subscribe, then the lifecycle events. */
    public static synchronized Object load(boolean openComputers) throws Exception {
        // Together with synchronized, this makes load do its work at most once per JVM, and the
        // openComputers argument of any later call has no effect.
        if (mod != null) {
            return mod;
        }
        if (openComputers) {
            // Added before Class.forName below initializes the mod class, so the class's static
            // initializers already see OpenComputers as loaded.
            Loader.loadedMods.add("opencomputers");
        }
        Class<?> modClass = Class.forName(MOD_CLASS);
        // Drops the last package segment: ru.pelbevia.stargatefighters.main becomes
        // ru.pelbevia.stargatefighters, so the scan also covers sibling packages. A package name
        // with no dot stays as it is.
        String root = modClass.getPackage().getName().replaceAll("\\.[^.]+$", "");
        for (Class<?> type : scan(modClass, root)) {
            // Registers only subscribers whose side list names CLIENT. The class object goes on
            // the bus, so only its static handlers get events.
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class) && Arrays.asList(type.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(Side.CLIENT)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(CapabilityInject.class)) {
                    // Fields are only queued here, and the whole scan finishes before the mod is
                    // constructed.
                    CapabilityManager.INSTANCE.injectFields.add(field);
                }
            }
        }
        // Needs an accessible no-argument constructor.
        mod = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                // Only fields declared on the mod class itself are filled, and they are set with a
                // null target, so they must be static.
                field.set(null, mod);
            }
            if (field.isAnnotationPresent(SidedProxy.class)) {
                // Each proxy field gets a new instance of the class named in clientSide; the
                // server-side name is never read.
                field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).newInstance());
            }
        }
        // Set before any lifecycle event, so every handler runs with this mod id as the active
        // one.
        Loader.activeModId = modClass.getAnnotation(Mod.class).modid();
        // The events go in a fixed order: pre-initialization, with a config directory named config
        // relative to the working directory, then initialization, then post-initialization.
        for (Object event : new Object[] {new FMLPreInitializationEvent(Side.CLIENT, new File("config")), new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            for (Method method : modClass.getMethods()) {
                // Matches public methods, inherited ones included, whose first parameter type is
                // exactly this event's class. Every matching handler is invoked, in whatever order
                // getMethods returns them.
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(mod, event);
                }
            }
        }
        return mod;
    }

    /**
     * Lists every class file under the root package's directory. The code source must be a
     * directory on the file system, because the package path is resolved against it and walked as
     * a folder.
     */
    private static List<Class<?>> scan(Class<?> modClass, String root) throws Exception {
        URI location = modClass.getProtectionDomain().getCodeSource().getLocation().toURI();
        Path base = Paths.get(location);
        List<Class<?>> classes = new ArrayList<Class<?>>();
        try (Stream<Path> files = Files.walk(base.resolve(root.replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // For example, ru/pelbevia/stargatefighters/main/Main.class relative to base
                // becomes ru.pelbevia.stargatefighters.main.Main once the six-character suffix is
                // cut and the separators become dots.
                String name = base.relativize(file).toString();
                if (name.endsWith(".class")) {
                    // Passing false keeps static initializers from running during the scan. Nested
                    // classes are included under their $ names.
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace(File.separatorChar, '.'), false, modClass.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
