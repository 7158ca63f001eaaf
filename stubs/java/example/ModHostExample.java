// Example host: does the mod loader's and the game's part for 002, 006 and 007, and no more.
package example;

import com.torberia.TorbeRia;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.venturecraft.gliders.util.GliderUtil;
import org.eldevex.fabric.renderer_registries_v1.generated.GeneratedEntryPoint;
import strm.emfcompat.gliders.compat.ReliableGlidersCompat;
import strm.emfcompat.gliders.compat.VCGlidersCompat;

public final class ModHostExample {
    private ModHostExample() {}

    public static void main(String[] args) {
        new TorbeRia();
        new GeneratedEntryPoint(BusBuilder.builder().build());
        for (int tick = 0; tick < TorbeRia.MEMORY_REPORT_INTERVAL_TICKS; tick++) {
            NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
        }

        Player glider = new Player();
        Player walker = new Player();
        com.evandev.reliable_gliders.api.GlidingState.setGliding(glider, true);
        GliderUtil.setGlidingWithActiveGlider(glider, true);
        System.out.println("Reliable Gliders: gliding player " + ReliableGlidersCompat.isGliding(glider)
                + ", other player " + ReliableGlidersCompat.isGliding(walker) + ", null " + ReliableGlidersCompat.isGliding(null));
        System.out.println("VC Gliders: gliding player " + VCGlidersCompat.isGliding(glider)
                + ", other player " + VCGlidersCompat.isGliding(walker) + ", null " + VCGlidersCompat.isGliding(null));

        AbstractClientPlayer deploying = new AbstractClientPlayer();
        deploying.gliders_getModifierLayer().setAnimation(new KeyframeAnimationPlayer(100));
        for (int age = 1; age <= 40; age++) {
            deploying.gliders_getModifierLayer().tick();
            if (age == 10 || age == 40) {
                System.out.println("VC Gliders: glider animation " + age + " ticks old, deploying "
                        + VCGlidersCompat.isDeploying(deploying));
            }
        }
    }
}
