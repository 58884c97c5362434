// Stand-in for Minecraft's net.minecraft.world.level.entity.LevelCallback (plain, for the finalmod tests).
package net.minecraft.world.level.entity;

public interface LevelCallback<T> {
    void m_141989_(T entity);

    void m_141986_(T entity);

    void m_141987_(T entity);

    void m_141983_(T entity);

    void m_141985_(T entity);

    void m_141981_(T entity);

    default void onSectionChange(T entity) {
    }
}
