package com.example.invsort.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Persistent configuration. Currently holds only the radius.
 *
 * <p>Lives in memory as a singleton; {@code save()} flushes changes to
 * {@code <minecraft-config>/invsort.json}. Reads from disk happen exactly
 * once, on the first call to {@link #get()}.
 */
public final class InvSortConfig {
    public static final int MIN_RADIUS = 1;
    public static final int MAX_RADIUS = 32;
    public static final int DEFAULT_RADIUS = 7;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("invsort.json");

    private static InvSortConfig instance;

    public int radius = DEFAULT_RADIUS;

    private InvSortConfig() {
        // Default-construct only — all loading goes through load().
    }

    /**
     * Synchronized so two threads making the first call cannot both load and write the file.
     */
    public static synchronized InvSortConfig get() {
        if (instance == null) instance = load();
        return instance;
    }

    /**
     * Clamps to the supported [MIN_RADIUS, MAX_RADIUS] range.
     */
    public static int clampRadius(int value) {
        // For example, 0 becomes 1, 100 becomes 32, and 7 stays 7.
        return Math.max(MIN_RADIUS, Math.min(MAX_RADIUS, value));
    }

    public void setRadius(int radius) {
        // Every call writes the file, even if the value did not change.
        this.radius = clampRadius(radius);
        this.save();
    }

    private static InvSortConfig load() {
        // A missing, unreadable or malformed file falls through to defaults, and the defaults then
        // overwrite it.
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
                InvSortConfig loaded = GSON.fromJson(reader, InvSortConfig.class);
                // Gson yields null for an empty file, which is treated like a missing one.
                if (loaded != null) {
                    // The file may be hand-edited, so an out-of-range value such as 50 is clamped
                    // to 32 here.
                    loaded.radius = clampRadius(loaded.radius);
                    return loaded;
                }
            } catch (IOException | JsonParseException ignored) {
                // fall through to default
            }
        }
        InvSortConfig fresh = new InvSortConfig();
        fresh.save();
        return fresh;
    }

    public void save() {
        try {
            Path parent = PATH.getParent();
            if (parent != null) {
                // Lets the first save succeed when the config directory does not exist yet.
                Files.createDirectories(parent);
            }
            try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException ignored) {
            // Persist failures are non-fatal — the in-memory value keeps
            // working for the current session.
        }
    }
}
