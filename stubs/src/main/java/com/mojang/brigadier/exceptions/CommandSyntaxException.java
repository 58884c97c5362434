// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException (plain, for the finalmod tests).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
