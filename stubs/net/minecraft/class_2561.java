// Stand-in for net.minecraft.text.Text: translatable or literal, resolved through the loaded language.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final Object[] args;
    private final boolean literal;

    private class_2561(String key, Object[] args, boolean literal) {
        this.key = key;
        this.args = args;
        this.literal = literal;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0], false);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args, false);
    }

    public static class_2561 method_43473() {
        return literal("");
    }

    public static class_2561 literal(String text) {
        return new class_2561(text, new Object[0], true);
    }

    public String getString() {
        if (literal || !LANGUAGE.containsKey(key)) {
            return key;
        }
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            resolved[i] = args[i] instanceof class_2561 text ? text.getString() : args[i];
        }
        // Uses String.format, so Java specifiers such as %d work here, while Minecraft's
        // translations accept only %s, %n$s and %%.
        return String.format(LANGUAGE.get(key), resolved);
    }
}
