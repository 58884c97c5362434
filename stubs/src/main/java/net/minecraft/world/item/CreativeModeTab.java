// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab (plain, for the finalmod tests).
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    // set by the tab registry when the tab is registered
    @Nullable
    public ResourceLocation registryName;
    // filled from the icon supplier by getIconItem or buildContents
    @Nullable
    public ItemStack f_40770_;
    @Nullable
    private final Component title;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    protected CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.iconGenerator = builder.iconGenerator;
        this.displayItemsGenerator = builder.displayItemsGenerator;
    }

    public void setRegistryName(ResourceLocation name) {
        this.registryName = name;
    }

    @Nullable
    public ResourceLocation getRegistryName() {
        return registryName;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component m_40786_() {
        if (title != null) return title;
        return Component.m_237115_(registryName == null ? "itemGroup.unregistered" : "itemGroup." + registryName.getPath());
    }

    public ItemStack m_40787_() {
        if (f_40770_ == null) f_40770_ = iconGenerator.get();
        return f_40770_;
    }

    public void buildContents(ItemDisplayParameters parameters) {
        m_40787_();
        // The game's tab throws if the same stack is added twice and lets Forge listeners add
        // items; this list keeps duplicates and only the generator fills it.
        displayItems.clear();
        displayItemsGenerator.accept(parameters, displayItems::add);
    }

    public List<ItemStack> getDisplayItems() {
        return Collections.unmodifiableList(displayItems);
    }

    public boolean contains(ItemStack stack) {
        return displayItems.stream().anyMatch(s -> ItemStack.m_150942_(s, stack));
    }

    public static class Builder {
        @Nullable
        private Component title;
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
        };

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);

        default void m_246326_(ItemLike item) {
            accept(new ItemStack(item));
        }
    }

    /**
     * The game's parameters also carry the enabled feature flags and registry lookups; here there
     * is only the permission flag.
     */
    public record ItemDisplayParameters(boolean hasPermissions) {
    }
}
