// Stand-in for Brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Brigadier builds these from an exception type and a message, not from a plain string.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }

    public static CommandSyntaxException unknownCommand() {
        return new CommandSyntaxException("Unknown or incomplete command");
    }
}
