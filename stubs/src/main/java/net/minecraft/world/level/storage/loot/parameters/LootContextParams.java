// Stand-in for Minecraft 1.18.2's LootContextParams (not the game).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * These parameters hold no name, unlike the game's.
 */
public class LootContextParams {
    /** THIS_ENTITY */
    public static final LootContextParam<Entity> f_81455_ = new LootContextParam<>();
    /** LAST_DAMAGE_PLAYER */
    public static final LootContextParam<Player> f_81456_ = new LootContextParam<>();
    /** DAMAGE_SOURCE */
    public static final LootContextParam<DamageSource> f_81457_ = new LootContextParam<>();
    /** KILLER_ENTITY */
    public static final LootContextParam<Entity> f_81458_ = new LootContextParam<>();
    /** ORIGIN */
    public static final LootContextParam<Vec3> f_81460_ = new LootContextParam<>();
}
