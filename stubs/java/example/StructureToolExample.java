// Example host: does the game's and the physics library's part for the structure tool (003), and no
// more. It constructs the mod, makes a level with structures and a player, drives each job through
// the mod's forwarders and the game's bus, and prints the poses.
package example;

import com.zensalio.aeronauticsstructuretool.AeronauticsStructureTool;
import com.zensalio.aeronauticsstructuretool.MagneticGunServerController;
import com.zensalio.aeronauticsstructuretool.MagneticGunStartPayload;
import com.zensalio.aeronauticsstructuretool.RotationAxisMode;
import com.zensalio.aeronauticsstructuretool.ToolgunRotationManager;
import com.zensalio.aeronauticsstructuretool.ToolgunSimpleWeldManager;
import com.zensalio.aeronauticsstructuretool.ToolgunTranslateManager;

import dev.ryanhcode.sable.neoforge.event.ForgeSablePrePhysicsTickEvent;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.SubLevelContainer;

import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public final class StructureToolExample {
    private StructureToolExample() {}

    private static void print(String step, SubLevel subLevel) {
        Vector3d p = subLevel.position();
        Quaterniond q = subLevel.orientation();
        System.out.println(String.format(Locale.ROOT, "%-44s position (%.3f, %.3f, %.3f) orientation (x %.3f, y %.3f, z %.3f, w %.3f)",
                step, p.x, p.y, p.z, q.x, q.y, q.z, q.w));
    }

    public static void main(String[] args) throws IOException {
        new AeronauticsStructureTool();
        ServerLevel level = new ServerLevel();
        SubLevelContainer structures = SubLevelContainer.get(level);
        SubLevel ship = structures.add(new SubLevel(UUID.randomUUID(), new Vector3d(10, 64, 10), new Quaterniond()));
        SubLevel dock = structures.add(new SubLevel(UUID.randomUUID(), new Vector3d(0, 60, 0),
                new Quaterniond().fromAxisAngleDeg(0, 1, 0, 90)));
        SubLevel crate = structures.add(new SubLevel(UUID.randomUUID(), new Vector3d(0, 65, 0), new Quaterniond()));
        ServerPlayer player = new ServerPlayer(level);
        UUID playerId = player.getUUID();
        print("ship at start", ship);

        ToolgunRotationManager.begin(level, playerId, ship.getId(), new Vector3d(2, 0, 0));
        ToolgunRotationManager.adjust(level, playerId, RotationAxisMode.Y, 90);
        print("rotate 90 deg about Y, pivot (2, 0, 0)", ship);
        ToolgunRotationManager.finish(level, playerId, true);
        print("rotation kept", ship);
        ToolgunRotationManager.begin(level, playerId, ship.getId(), new Vector3d(0, 0, 0));
        ToolgunRotationManager.adjust(level, playerId, RotationAxisMode.X, 45);
        print("rotate 45 deg about X, pivot (0, 0, 0)", ship);
        ToolgunRotationManager.finish(level, playerId, false);
        print("rotation undone", ship);

        ToolgunTranslateManager.begin(level, playerId, ship.getId(), new Vector3d());
        ToolgunTranslateManager.adjust(level, playerId, RotationAxisMode.X, 5);
        ToolgunTranslateManager.finish(level, playerId, true);
        print("move 5 along X, kept", ship);
        ToolgunTranslateManager.begin(level, playerId, ship.getId(), new Vector3d());
        ToolgunTranslateManager.adjust(level, playerId, RotationAxisMode.Z, -3);
        print("move -3 along Z", ship);
        ToolgunTranslateManager.finish(level, playerId, false);
        print("move undone", ship);

        ToolgunTranslateManager.teleportToWorldPosition(level, ship.getId(), new Vector3d(100, 70, -20));
        print("teleport to (100, 70, -20)", ship);

        print("dock", dock);
        ToolgunSimpleWeldManager.apply(level, ship.getId(), dock.getId(), new Vector3d(0, 0, 1), new Vector3d(1, 2, 0),
                new Quaterniond().fromAxisAngleDeg(1, 0, 0, 90), new Vector3d(0, 1, 0));
        print("ship welded to dock", ship);
        System.out.println("ship's point (0, 0, 1) in the world: " + ship.toWorld(new Vector3d(0, 0, 1)).toString(java.text.NumberFormat.getInstance(Locale.ROOT))
                + ", dock's point (1, 3, 0): " + dock.toWorld(new Vector3d(1, 3, 0)).toString(java.text.NumberFormat.getInstance(Locale.ROOT))
                + ", joints: " + structures.getJoints().size());

        player.setEyePosition(new Vec3(0, 65, 0));
        player.setLookAngle(new Vec3(1, 0, 0));
        print("crate", crate);
        MagneticGunServerController.start(player, new MagneticGunStartPayload(crate.getId(), new Vector3d(0, 0.5, 0), 5));
        NeoForge.EVENT_BUS.post(new ForgeSablePrePhysicsTickEvent(level));
        print("held 5 ahead, looking +X", crate);
        player.setLookAngle(new Vec3(0, 0, 1));
        MagneticGunServerController.adjustDistance(player, 3);
        NeoForge.EVENT_BUS.post(new ForgeSablePrePhysicsTickEvent(level));
        print("held 8 ahead, looking +Z", crate);
        MagneticGunServerController.setFrozen(player, true);
        player.setLookAngle(new Vec3(-1, 0, 0));
        NeoForge.EVENT_BUS.post(new ForgeSablePrePhysicsTickEvent(level));
        print("frozen, looking -X", crate);
        MagneticGunServerController.setFrozen(player, false);
        NeoForge.EVENT_BUS.post(new ForgeSablePrePhysicsTickEvent(level));
        print("unfrozen, looking -X", crate);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.setLookAngle(new Vec3(0, 1, 0));
        NeoForge.EVENT_BUS.post(new ForgeSablePrePhysicsTickEvent(level));
        print("after logout, looking +Y", crate);
    }
}
