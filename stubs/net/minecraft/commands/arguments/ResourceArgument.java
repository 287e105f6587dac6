// Stand-in for Minecraft's ResourceArgument.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;

@SuppressWarnings("unchecked")
public record ResourceArgument<T>(Registry<T> registry) implements ArgumentType<Holder.Reference<T>> {
    public static <T> ResourceArgument<T> resource(CommandBuildContext context, ResourceKey<? extends Registry<T>> key) {
        return new ResourceArgument<>((Registry<T>) BuiltInRegistries.REGISTRY.get(key));
    }

    public static <T> Holder.Reference<T> getResource(CommandContext<?> context, String name, ResourceKey<? extends Registry<T>> key) {
        return context.getArgument(name, Holder.Reference.class);
    }

    @Override
    public Holder.Reference<T> parse(String word) throws CommandSyntaxException {
        return registry.get(Identifier.parse(word)).orElseThrow(() -> new CommandSyntaxException("Can't find element '" + word + "'"));
    }
}
