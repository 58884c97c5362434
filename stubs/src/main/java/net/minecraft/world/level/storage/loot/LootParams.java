// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootParams (plain, for the finalmod tests).
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import org.jetbrains.annotations.Nullable;

public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;

    public LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) {
        this.level = level;
        this.params = params;
    }

    public ServerLevel getLevel() {
        return level;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getParameter(LootContextParam<T> param) {
        // Gives null for a missing parameter; Minecraft throws NoSuchElementException.
        return (T) params.get(param);
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) {
            this.level = level;
        }

        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        public <T> Builder m_287289_(LootContextParam<T> param, @Nullable T value) {
            if (value == null) {
                params.remove(param);
            } else {
                params.put(param, value);
            }
            return this;
        }

        public ServerLevel getLevel() {
            return level;
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public <T> T getParameter(LootContextParam<T> param) {
            return (T) params.get(param);
        }

        /**
         * Takes no parameter set and checks nothing; Minecraft's create(LootContextParamSet)
         * throws when a required parameter is missing.
         */
        public LootParams create() {
            return new LootParams(level, new HashMap<>(params));
        }
    }
}
