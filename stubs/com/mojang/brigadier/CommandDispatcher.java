// Stand-in for Brigadier's CommandDispatcher: one word per node, literals and arguments.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        Map<String, Object> arguments = new HashMap<>();
        // Each node takes exactly one space-separated word and the first accepting child wins;
        // Brigadier reads arguments from a cursor, so they may span spaces.
        for (String word : line.trim().split(" +")) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = null;
            for (ArgumentBuilder<S, ?> child : node.children) {
                try {
                    Object value = child.requirement.test(source) ? child.read(word) : null;
                    if (value != null) {
                        next = child;
                        arguments.put(child.name, value);
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            if (next == null) {
                throw error != null ? error : CommandSyntaxException.unknownCommand();
            }
            node = next;
        }
        if (node.command == null) {
            throw CommandSyntaxException.unknownCommand();
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
