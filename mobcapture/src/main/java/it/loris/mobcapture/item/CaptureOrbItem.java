package it.loris.mobcapture.item;

import it.loris.mobcapture.entity.CaptureOrbProjectile;

import java.util.function.DoubleSupplier;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A throwable orb. Using it throws a CaptureOrbProjectile that carries the thrown stack, so a
 * refund gives back the same kind of orb.
 */
public final class CaptureOrbItem extends Item {
    /**
     * Read at each throw, not at registration, so the reinforced orb follows the loaded config.
     */
    private final DoubleSupplier captureMultiplier;

    public CaptureOrbItem(Item.Properties properties) {
        this(properties, () -> 1.0D);
    }

    public CaptureOrbItem(Item.Properties properties, DoubleSupplier captureMultiplier) {
        super(properties);
        this.captureMultiplier = captureMultiplier;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            CaptureOrbProjectile orb = new CaptureOrbProjectile(level, player, captureMultiplier.getAsDouble());
            orb.m_37446_(stack);
            orb.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.5F, 1.0F);
            level.m_7967_(orb);
        }
        // Creative players keep the orb.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
