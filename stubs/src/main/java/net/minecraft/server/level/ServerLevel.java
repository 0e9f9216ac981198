// Stand-in for Minecraft 1.18.2's ServerLevel (not the game): particles sent are recorded in
// sentParticles.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    public final List<ParticleOptions> sentParticles = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    /** getServer */
    public MinecraftServer m_7654_() {
        return server;
    }

    /** sendParticles: the number of players in the level that they are sent to. */
    public <T extends ParticleOptions> int m_8767_(T particles, double x, double y, double z, int count,
            double xDist, double yDist, double zDist, double speed) {
        sentParticles.add(particles);
        return (int) entities.stream().filter(ServerPlayer.class::isInstance).count();
    }
}
