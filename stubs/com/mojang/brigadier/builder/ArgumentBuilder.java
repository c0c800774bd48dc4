// Stand-in for Brigadier's literal and argument builders, in one class.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

public class ArgumentBuilder<S> {
    private final CommandNode<S> node;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        node = new CommandNode<>(name, type);
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        node.getChildren().add(child.build());
        return this;
    }

    public ArgumentBuilder<S> executes(Command<S> command) {
        node.setCommand(command);
        return this;
    }

    public CommandNode<S> build() {
        // Returns the same node on every call; Brigadier builds a new one.
        return node;
    }
}
