// Stand-in for the physics library's per-level store of structures (sub-levels), found by id, and
// of the fixed joints between them, which it keeps.
package dev.ryanhcode.sable.sublevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;

import org.joml.Quaterniond;
import org.joml.Vector3d;

public class SubLevelContainer {
    private static final Map<ServerLevel, SubLevelContainer> CONTAINERS = new WeakHashMap<>();

    private final Map<UUID, SubLevel> subLevels = new ConcurrentHashMap<>();
    private final List<FixedJoint> joints = new ArrayList<>();

    /** A rigid joint holding the child at a fixed pose relative to the parent. */
    public record FixedJoint(SubLevel parent, Vector3d parentLocalPoint, SubLevel child, Vector3d childLocalPoint,
                             Quaterniond relativeRotation) {}

    public static synchronized SubLevelContainer get(ServerLevel level) {
        return CONTAINERS.computeIfAbsent(level, unused -> new SubLevelContainer());
    }

    public SubLevel add(SubLevel subLevel) {
        this.subLevels.put(subLevel.getId(), subLevel);
        return subLevel;
    }

    /** The structure with this id, or null. */
    public SubLevel getSubLevel(UUID id) {
        return this.subLevels.get(id);
    }

    public synchronized FixedJoint addFixedJoint(SubLevel parent, Vector3d parentLocalPoint, SubLevel child,
                                                 Vector3d childLocalPoint, Quaterniond relativeRotation) {
        FixedJoint joint = new FixedJoint(parent, parentLocalPoint, child, childLocalPoint, relativeRotation);
        this.joints.add(joint);
        return joint;
    }

    public synchronized List<FixedJoint> getJoints() {
        return List.copyOf(this.joints);
    }
}
