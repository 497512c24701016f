/*
 * Registers the three payload types, then two server receivers whose work runs through the
 * server's execute queue. A preview request is answered with a SortPreviewResponsePayload that
 * lists item groups. An execute request hands the client's chosen amounts to
 * SortLogic.handleNearby. The server does not remember the preview, so an execute request scans
 * the containers again and checks eligibility again on its own. The initializer also registers an
 * invsort radius command that reports the configured radius, or sets it when a value is given.
 */
package com.example.invsort;

import com.example.invsort.config.InvSortConfig;
import com.example.invsort.network.SortExecuteRequestPayload;
import com.example.invsort.network.SortPreviewRequestPayload;
import com.example.invsort.network.SortPreviewResponsePayload;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

/**
 * Server side of InvSort — sorts items between the player's inventory and
 * nearby inventories. The transfer direction depends on the button the
 * player chose, and the player can choose the quantity of every item via a
 * slider screen.
 */
public class InvSortMod implements ModInitializer {

    @Override
    public void onInitialize() {
        // Each payload type is registered for the direction it travels: the two requests go
        // client-to-server and the response goes server-to-client.
        PayloadTypeRegistry.playC2S().register(SortPreviewRequestPayload.ID, SortPreviewRequestPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(SortPreviewResponsePayload.ID, SortPreviewResponsePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(SortExecuteRequestPayload.ID, SortExecuteRequestPayload.CODEC);

        // Receive "give me item counts" request. A reply is only sent when there
        // is something to move; otherwise the player just gets feedback.
        ServerPlayNetworking.registerGlobalReceiver(SortPreviewRequestPayload.ID, (payload, context) -> {
            // The handler queues its work with execute instead of touching the player and world
            // directly inside the networking callback.
            context.server().execute(() -> {
                SortDirection direction = SortDirection.fromId(payload.direction());
                List<ItemGroup> groups = SortLogic.preview(context.player(), direction);
                // preview returns null only after it has already sent the player a message about
                // no containers or nothing to move, so no response packet goes out and the client
                // opens no screen.
                if (groups != null) {
                    ServerPlayNetworking.send(
                        context.player(),
                        new SortPreviewResponsePayload(direction.getId(), groups)
                    );
                }
            });
        });

        // Receive commit request from the client preview screen.
        ServerPlayNetworking.registerGlobalReceiver(SortExecuteRequestPayload.ID, (payload, context) ->
            context.server().execute(() -> SortLogic.handleNearby(
                context.player(),
                SortDirection.fromId(payload.direction()),
                payload.amounts()
            ))
        );

        // Registration only adds a callback to CommandRegistrationCallback.EVENT; the command tree
        // is built whenever that event fires.
        registerCommands();
    }

    private void registerCommands() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
            class_2170.method_9247("invsort")
                .then(class_2170.method_9247("radius")
                    .executes(ctx -> {
                        // Reading the radius has no requires check; only the branch with a value
                        // below needs permission level 2.
                        int radius = InvSortConfig.get().radius;
                        ctx.getSource().method_9226(
                            () -> class_2561.method_43469("invsort.command.radius_get", radius),
                            false
                        );
                        // Returning 1 reports one successful execution to Brigadier.
                        return 1;
                    })
                    .then(class_2170.method_9244("value", IntegerArgumentType.integer(InvSortConfig.MIN_RADIUS, InvSortConfig.MAX_RADIUS))
                        .requires(source -> source.method_9259(2))
                        .executes(ctx -> {
                            // IntegerArgumentType has already rejected values outside
                            // MIN_RADIUS..MAX_RADIUS, so the value reaching setRadius is in that
                            // range.
                            int value = IntegerArgumentType.getInteger(ctx, "value");
                            InvSortConfig config = InvSortConfig.get();
                            config.setRadius(value);
                            // The reply reads config.radius after setRadius, so it shows what the
                            // config now holds rather than the raw argument.
                            ctx.getSource().method_9226(
                                () -> class_2561.method_43469("invsort.command.radius_set", config.radius),
                                true
                            );
                            return 1;
                        })
                    )
                )
        ));
    }
}
