// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.*;

import java.util.*;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = walk(input.split(" "), context);
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.command.run(context);
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        int last = input.lastIndexOf(' ') + 1;
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        SuggestionsBuilder builder = new SuggestionsBuilder(input.substring(last), new ArrayList<>());
        try {
            for (ArgumentBuilder<S> child : (last == 0 ? root : walk(input.substring(0, last).split(" "), context)).children) {
                if (child.requirement.test(source) && child.suggestions != null) {
                    child.suggestions.getSuggestions(context, builder);
                }
            }
        } catch (CommandSyntaxException e) {
            return Suggestions.empty();
        }
        return builder.buildFuture();
    }

    private ArgumentBuilder<S> walk(String[] words, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        for (String word : words) {
            node = node.children.stream().filter(child -> child.requirement.test(context.getSource()) && (child.type != null || child.name.equals(word)))
                    .findFirst().orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command"));
            if (node.type != null) {
                context.arguments().put(node.name, node.type.parse(word));
            }
        }
        return node;
    }
}
