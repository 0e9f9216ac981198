// Stand-in for Minecraft 1.18.2's Vec3 (not the game): a point, whose coordinates nothing here
// reads.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

public class Vec3 {
    public Vec3(double x, double y, double z) {
    }

    /** atCenterOf */
    public static Vec3 m_82512_(Vec3i pos) {
        return new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
    }
}
