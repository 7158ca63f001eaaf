// Stand-in for the game's loader starting Mixin: boots it with the mixin configs that the
// project's META-INF/neoforge.mods.toml names, moves it to the DEFAULT phase and applies its
// transformer to every class loaded after start(). Classes loaded before start() stay unpatched.
package mixinhost;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.bytebuddy.agent.ByteBuddyAgent;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinHost {
    private static final Pattern CONFIG_LINE = Pattern.compile("^\\s*config\\s*=\\s*\"([^\"]+)\"");
    private static boolean started;

    private MixinHost() {}

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        MixinBootstrap.init();
        addConfigsFromModsToml();
        MixinHostService service = (MixinHostService) MixinService.getService();
        service.gotoPhase(MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = service.createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                                    ProtectionDomain domain, byte[] bytes) {
                if (loader == null || className == null) {
                    return null;
                }
                // The JVM drops what a transformer throws, so it is printed here.
                try {
                    String name = className.replace('/', '.');
                    byte[] transformed = transformer.transformClassBytes(name, name, bytes);
                    return transformed == bytes ? null : transformed;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    private static void addConfigsFromModsToml() {
        try {
            for (URL toml : Collections.list(MixinHost.class.getClassLoader().getResources("META-INF/neoforge.mods.toml"))) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8))) {
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        // Any line shaped like config = "name" is taken as a mixin config,
                        // whatever table it sits in, and the file is never parsed as TOML;
                        // NeoForge's loader parses the file and takes only the config keys of its
                        // [[mixins]] entries.
                        Matcher config = CONFIG_LINE.matcher(line);
                        if (config.find()) {
                            Mixins.addConfiguration(config.group(1));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
