/*
 * Forwards magnetic gun actions from a server player (start with a payload, stop, distance change,
 * freeze toggle) to the static MagneticGunServerService, and hands pre-physics tick and player
 * logout events to the shared ServerServices.MAGNETIC_GUN object.
 */
package com.zensalio.aeronauticsstructuretool;

import com.zensalio.aeronauticsstructuretool.server.ServerServices;
import com.zensalio.aeronauticsstructuretool.toolgun.magnetic.MagneticGunServerService;

import dev.ryanhcode.sable.neoforge.event.ForgeSablePrePhysicsTickEvent;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@Deprecated
public final class MagneticGunServerController {

    public static void start(ServerPlayer player, MagneticGunStartPayload payload) {
        MagneticGunServerService.start(player, payload);
    }

    public static void stop(ServerPlayer player) {
        MagneticGunServerService.stop(player);
    }

    public static void adjustDistance(ServerPlayer player, double delta) {
        MagneticGunServerService.adjustDistance(player, delta);
    }

    public static void setFrozen(ServerPlayer player, boolean frozen) {
        MagneticGunServerService.setFrozen(player, frozen);
    }

    /**
     * Both handlers are instance methods, so they only fire when an instance of this class is
     * registered on the event bus; registering the class itself covers static handlers only.
     */
    @SubscribeEvent
    public void onPrePhysicsTick(ForgeSablePrePhysicsTickEvent event) {
        ServerServices.MAGNETIC_GUN.onPrePhysicsTick(event);
    }

    @SubscribeEvent
    public void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        ServerServices.MAGNETIC_GUN.onPlayerLogout(event);
    }
}
