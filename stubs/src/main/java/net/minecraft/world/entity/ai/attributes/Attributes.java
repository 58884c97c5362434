// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes (plain, for the finalmod tests).
package net.minecraft.world.entity.ai.attributes;

/**
 * Each is a plain Attribute with no bounds, unlike Minecraft, where these are ranged attributes
 * that clamp values to a minimum and maximum.
 */
public class Attributes {
    public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0D);
    public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32.0D);
    public static final Attribute f_22278_ = new Attribute("attribute.name.generic.knockback_resistance", 0.0D);
    public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7D);
    public static final Attribute f_22280_ = new Attribute("attribute.name.generic.flying_speed", 0.4D);
    public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2.0D);
    public static final Attribute ATTACK_KNOCKBACK = new Attribute("attribute.name.generic.attack_knockback", 0.0D);
    public static final Attribute ATTACK_SPEED = new Attribute("attribute.name.generic.attack_speed", 4.0D);
    public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0.0D);
    public static final Attribute f_22285_ = new Attribute("attribute.name.generic.armor_toughness", 0.0D);
    public static final Attribute LUCK = new Attribute("attribute.name.generic.luck", 0.0D);
    public static final Attribute f_22288_ = new Attribute("attribute.name.horse.jump_strength", 0.7D);
}
