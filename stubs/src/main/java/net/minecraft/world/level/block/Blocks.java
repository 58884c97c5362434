// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks (plain, for the finalmod tests).
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air", 0.0F, false, false, false).air();
    public static final Block STONE = new Block("stone", 6.0F, true, true, false);
    public static final Block DIRT = new Block("dirt", 0.5F, true, true, false);
    public static final Block GRASS_BLOCK = new Block("grass_block", 0.6F, true, true, false);
    public static final Block BEDROCK = new Block("bedrock", 3600000.0F, true, false, false);
    public static final Block CHEST = new Block("chest", 2.5F, false, true, true);
    public static final Block f_50080_ = new Block("obsidian", 1200.0F, true, true, false);
    public static final Block f_49991_ = new Block("lava", 100.0F, false, false, false).liquid();
    /**
     * FIRE is a BaseFireBlock here, not a FireBlock as in Minecraft.
     */
    public static final Block FIRE = new BaseFireBlock("fire");
}
