// Stand-in for Forge's net.minecraftforge.registries.RegistryObject (plain, for the finalmod tests).
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;

    RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    /** An object already resolved (Forge's own entries, e.g. ForgeMod's attributes). */
    public static <T> RegistryObject<T> of(ResourceLocation name, T value) {
        RegistryObject<T> object = new RegistryObject<>(name);
        object.value = value;
        return object;
    }

    void resolve(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
    }

    public ResourceLocation getId() {
        return name;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
