// Stand-in for Forge's loader: it finds the mod on the class path and starts it on the client.
package net.minecraftforge.fml;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {

    /** Loads the mod whose META-INF/mods.toml is on the class path, and returns its instance. */
    public static Object load() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the class path");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                .matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        if (!modId.find()) throw new IllegalStateException("No modId in " + toml);
        // Only the first modId found in the file is loaded; Forge loads every mod that a mods.toml
        // lists.
        String id = modId.group(1);

        // The classes of the folder or jar that holds mods.toml
        URI uri = toml.toURI();
        if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
        Path root = Path.of(uri).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        }

        Object mod = null;
        for (Class<?> type : classes) {
            Mod mark = type.getAnnotation(Mod.class);
            if (mark != null && mark.value().equals(id)) mod = type.getConstructor().newInstance();
        }
        if (mod == null) throw new IllegalStateException("No @Mod(\"" + id + "\") class");
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber mark = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Forge puts such a class on the bus its annotation names, the game bus by default,
            // and checks the side it runs on; this stub always uses the game bus and assumes the
            // client.
            if (mark != null && mark.modid().equals(id) && Arrays.asList(mark.value()).contains(Dist.CLIENT)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        modBus.post(setup);
        // Forge runs queued setup work later on the main thread; here it runs right after the
        // post.
        setup.work.forEach(Runnable::run);
        return mod;
    }
}
