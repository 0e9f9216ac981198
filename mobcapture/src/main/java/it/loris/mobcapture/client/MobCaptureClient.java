/*
 * Client-only listener on the mod event bus that binds the capture orb projectile type to
 * ThrownItemRenderer when renderers are registered. The entity type is fetched here because its
 * RegistryObject resolves only after registration.
 */
package it.loris.mobcapture.client;

import it.loris.mobcapture.MobCaptureMod;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
    modid = MobCaptureMod.MOD_ID,
    bus = Mod.EventBusSubscriber.Bus.MOD,
    value = Dist.CLIENT
)
public final class MobCaptureClient {
    private MobCaptureClient() {
    }

    @SubscribeEvent
    public static void registerRenderers(final EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(MobCaptureMod.CAPTURE_ORB_PROJECTILE.get(), ThrownItemRenderer::new);
    }
}
