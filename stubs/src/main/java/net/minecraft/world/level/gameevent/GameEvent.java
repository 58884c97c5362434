// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent (plain, for the finalmod tests).
package net.minecraft.world.level.gameevent;

public class GameEvent {
    public static final GameEvent f_157812_ = new GameEvent("explode");
    public static final GameEvent f_223706_ = new GameEvent("entity_damage");
    public static final GameEvent f_223707_ = new GameEvent("entity_die");
    private final String name;

    public GameEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "GameEvent{" + name + "}";
    }
}
