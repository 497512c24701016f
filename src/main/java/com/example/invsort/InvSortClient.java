/*
 * Adds two buttons beside any handled screen whose handler is a class_1723, and each button sends
 * a preview request for one SortDirection to the server. When the server answers with a
 * SortPreviewResponsePayload, the client opens a SortAmountScreen over the current screen. That
 * screen later calls sendExecuteRequest to send the chosen amounts back. The client keeps no state
 * between the two packets; the direction travels as its integer id in each payload.
 */
package com.example.invsort;

import com.example.invsort.mixin.HandledScreenAccessor;
import com.example.invsort.network.SortExecuteRequestPayload;
import com.example.invsort.network.SortPreviewRequestPayload;
import com.example.invsort.network.SortPreviewResponsePayload;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.Screens;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_465;

/**
 * Client side of InvSort — adds the put and take buttons to the player's
 * inventory screen, opens the item preview screen when the server replies,
 * and sends the commit packet when the player confirmed quantities.
 */
@Environment(EnvType.CLIENT)
public class InvSortClient implements ClientModInitializer {
    private static final int BUTTON_WIDTH = 90;
    private static final int BUTTON_HEIGHT = 20;

    @Override
    public void onInitializeClient() {
        // Add buttons to the player's inventory screen.
        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            // The pattern variable is only bound when the screen is a class_465, so every other
            // screen returns here without buttons.
            if (!(screen instanceof class_465<?> handledScreen)) return;
            if (!(handledScreen.method_17577() instanceof class_1723)) return;

            HandledScreenAccessor accessor = (HandledScreenAccessor) handledScreen;
            // The buttons sit 6 pixels right of the screen's background; for example, an x of 100
            // with a background width of 176 gives a buttonX of 282.
            int buttonX = accessor.invsort$getX() + accessor.invsort$getBackgroundWidth() + 6;
            int baseY = accessor.invsort$getY();

            addButtons(screen, buttonX, baseY, () -> sendPreviewRequest(SortDirection.PUT_INTO_CONTAINERS),
                    () -> sendPreviewRequest(SortDirection.TAKE_FROM_CONTAINERS));
        });

        // Open preview screen when the server replies with a preview.
        ClientPlayNetworking.registerGlobalReceiver(SortPreviewResponsePayload.ID, (payload, context) -> {
            // Marshal onto client thread.
            context.client().execute(() -> {
                // The current screen is captured before the switch, so closing the preview screen
                // returns to whatever screen was open when the reply arrived.
                class_437 current = context.client().field_1755;
                // An id matching no constant falls back to PUT_INTO_CONTAINERS through
                // SortDirection.fromId.
                SortDirection direction = SortDirection.fromId(payload.direction());
                context.client().method_1507(new SortAmountScreen(current, direction, payload.groups()));
            });
        });
    }

    /**
     * Both buttons share buttonX, and the take button sits 24 pixels below the put button (offsets
     * 4 and 28), which leaves 4 pixels between the two 20-pixel-tall buttons.
     */
    private static void addButtons(class_437 screen, int buttonX, int baseY, Runnable onPut, Runnable onTake) {
        Screens.getButtons(screen).add(class_4185.method_46430(class_2561.method_43471("invsort.button.put"), btn -> {
            onPut.run();
        }).method_46434(buttonX, baseY + 4, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        Screens.getButtons(screen).add(class_4185.method_46430(class_2561.method_43471("invsort.button.take"), btn -> {
            onTake.run();
        }).method_46434(buttonX, baseY + 28, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());
    }

    /**
     * Only the direction id is sent; the server finds the containers and counts the items itself.
     */
    public static void sendPreviewRequest(SortDirection direction) {
        ClientPlayNetworking.send(new SortPreviewRequestPayload(direction.getId()));
    }

    /** Called by {@link SortAmountScreen} to commit the player's amounts. */
    public static void sendExecuteRequest(SortDirection direction, List<ItemAmount> amounts) {
        ClientPlayNetworking.send(new SortExecuteRequestPayload(direction.getId(), amounts));
    }
}
