// Stand-in for Brigadier's com.mojang.brigadier.tree.LiteralCommandNode (plain, for the finalmod tests).
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

public class LiteralCommandNode<S> {
    private final String literal;
    private Command<S> command;
    private final Predicate<S> requirement;
    private final Map<String, LiteralCommandNode<S>> children = new LinkedHashMap<>();

    public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
        this.literal = literal;
        this.command = command;
        this.requirement = requirement;
    }

    public String getLiteral() {
        return literal;
    }

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public LiteralCommandNode<S> getChild(String name) {
        return children.get(name);
    }

    public Collection<LiteralCommandNode<S>> getChildren() {
        return children.values();
    }

    /** Merges a node with the same literal into the existing one, as Brigadier does. */
    public void addChild(LiteralCommandNode<S> node) {
        LiteralCommandNode<S> existing = children.get(node.literal);
        if (existing == null) {
            children.put(node.literal, node);
            return;
        }
        if (node.command != null) {
            existing.command = node.command;
        }
        for (LiteralCommandNode<S> child : node.children.values()) {
            existing.addChild(child);
        }
    }
}
