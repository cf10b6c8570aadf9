package com.example.examplemod.opt;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EntityCuller {

    @SubscribeEvent
    public void onRenderEntity(RenderLivingEvent.Pre<?, ?> event) {
        if (!ModConfig.ENABLE_ENTITY_CULLING.get()) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        Entity entity = event.getEntity();
        
        // Don't cull the player itself or entities riding together with the player
        if (entity == mc.f_91074_ || entity.m_20363_(mc.f_91074_) || entity.m_20365_(mc.f_91074_)) return;

        Camera camera = mc.f_91063_.m_109153_();
        Vec3 cameraPos = camera.m_90583_();
        Vec3 entityPos = entity.m_20182_();

        // Distance based culling
        int maxDist = ModConfig.ENTITY_CULL_DISTANCE.get();
        // Squared distances avoid a sqrt; the default 48 compares against 2304.
        double distSq = cameraPos.m_82557_(entityPos);

        // At most 128 * 128 = 16384, well within int.
        if (distSq > (maxDist * maxDist)) {
            event.setCanceled(true);
            return;
        }

        // Basic frustum/dot product culling (entities behind the camera)
        Vec3 lookVec = Vec3.m_82498_(camera.m_90589_(), camera.m_90590_());
        // With both vectors unit length, the dot product is the cosine of the angle from the view;
        // -0.2 is about 101.5 degrees off axis.
        Vec3 toEntityVec = entityPos.m_82546_(cameraPos).m_82541_();

        double dotProduct = lookVec.m_82526_(toEntityVec);

        // The body reaches at most its width plus its height from its feet; that spans this angle
        double bodyAngle = Math.asin(Math.min(1.0D, (entity.m_20205_() + entity.m_20206_()) / Math.sqrt(distSq)));

        // If even the nearest edge of the body is more than -0.2 off (roughly behind camera, taking FOV into account)
        if (Math.acos(dotProduct) - bodyAngle > Math.acos(-0.2)) {
            event.setCanceled(true);
        }
    }
}
