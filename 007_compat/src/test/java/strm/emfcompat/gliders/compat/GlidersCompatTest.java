package strm.emfcompat.gliders.compat;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evandev.reliable_gliders.api.GlidingState;

import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.entity.player.Player;
import net.venturecraft.gliders.util.GliderUtil;

import org.junit.jupiter.api.Test;

class GlidersCompatTest {

    /**
     * Gives a client player a glider animation lengthTicks long and ticks it age times; the
     * animation stops counting once it reaches its length.
     */
    private static AbstractClientPlayer playerWithGliderAnimation(int lengthTicks, int age) {
        AbstractClientPlayer player = new AbstractClientPlayer();
        player.gliders_getModifierLayer().setAnimation(new KeyframeAnimationPlayer(lengthTicks));
        for (int i = 0; i < age; i++) {
            player.gliders_getModifierLayer().tick();
        }
        return player;
    }

    @Test
    void deployingIsAnActiveGliderAnimationUnder40TicksOld() {
        assertTrue(VCGlidersCompat.isDeploying(playerWithGliderAnimation(100, 39)));
        // Age 39 counts as deploying and 40 does not; a 5-tick animation ticked 5 times is no
        // longer active, so even that young age gives false.
        assertFalse(VCGlidersCompat.isDeploying(playerWithGliderAnimation(100, 40)));
        assertFalse(VCGlidersCompat.isDeploying(playerWithGliderAnimation(5, 5)));
        // No animation, a player that is not a client player, and null all give false.
        assertFalse(VCGlidersCompat.isDeploying(new AbstractClientPlayer()));
        assertFalse(VCGlidersCompat.isDeploying(new Player()));
        assertFalse(VCGlidersCompat.isDeploying(null));
    }

    @Test
    void glidingIsWhatEachGliderModReports() {
        Player glider = new Player();
        Player walker = new Player();
        GlidingState.setGliding(glider, true);
        // Only the glider has state set in both glider mods, so the walker must read false in
        // each.
        GliderUtil.setGlidingWithActiveGlider(glider, true);

        assertTrue(ReliableGlidersCompat.isGliding(glider));
        assertFalse(ReliableGlidersCompat.isGliding(walker));
        assertFalse(ReliableGlidersCompat.isGliding(null));
        assertTrue(VCGlidersCompat.isGliding(glider));
        assertFalse(VCGlidersCompat.isGliding(walker));
        assertFalse(VCGlidersCompat.isGliding(null));
    }
}
