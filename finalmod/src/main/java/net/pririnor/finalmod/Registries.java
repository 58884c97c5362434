/*
 * Declares the mod's deferred registers for items, creative tabs and entity types under the
 * "finalmod" namespace, along with the RegistryObjects other code reads through get().
 * register(IEventBus) attaches all three registers to the mod bus and sets up NetworkHandler; the
 * objects exist only after that bus runs registration. Two nested MOD-bus subscribers bind
 * renderers, on the client only, and attribute maps to the entity types.
 */
package net.pririnor.finalmod;

import net.pririnor.finalmod.entities.Pririnor;
import net.pririnor.finalmod.entities.FinalLightningBolt;
import net.pririnor.finalmod.items.AllReturnSwitcherItem;
import net.pririnor.finalmod.items.DeathItem;
import net.pririnor.finalmod.items.FinalSwordItem;
import net.pririnor.finalmod.network.NetworkHandler;
import net.pririnor.finalmod.renderers.PririnorRenderer;
import net.pririnor.finalmod.renderers.FinalLightningBoltRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Registries {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "finalmod");
    /**
     * Fully qualified because this class's own name, Registries, hides the vanilla class.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(net.minecraft.core.registries.Registries.f_279569_, "finalmod");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(net.minecraft.core.registries.Registries.f_256939_, "finalmod");

    /**
     * get() on these fields is valid only after registration has run; Events calls it at runtime,
     * not during class loading.
     */
    public static final RegistryObject<Item> FINAL_SWORD = ITEMS.register("final_sword", FinalSwordItem::new);
    public static final RegistryObject<Item> ALL_RETURN_SWITCHER = ITEMS.register("all_return_switcher", AllReturnSwitcherItem::new);
    public static final RegistryObject<Item> DEATH = ITEMS.register("death", DeathItem::new);

    /**
     * Lightning bolt type with a zero-size box, built on MobCategory.MISC.
     */
    public static final RegistryObject<EntityType<FinalLightningBolt>> FINAL_LIGHTNING_BOLT = ENTITY_TYPES.register("final_lightning_bolt",
            () -> EntityType.Builder.<FinalLightningBolt>m_20704_(FinalLightningBolt::new, MobCategory.MISC)
                    .m_20716_()
                    .m_20699_(0, 0)
                    .m_20702_(134217727)
                    .m_20717_(Integer.MAX_VALUE)
                    .m_20712_("finalmod:final_lightning_bolt")
    );

    /**
     * Both Pririnor types share one class and differ only by the PririnorType passed to the
     * constructor.
     */
    public static final RegistryObject<EntityType<Pririnor>> PRIRINOR = ENTITY_TYPES.register("pririnor",
            () -> EntityType.Builder.<Pririnor>m_20704_((entityType, level) -> new Pririnor(entityType, level, Pririnor.PririnorType.NORMAL), MobCategory.MONSTER)
                    .m_20699_(19.2f, 57.6f)
                    .m_20702_(134217727)
                    .m_20712_("finalmod:pririnor")
    );

    /**
     * Width is four times the normal 19.2, giving 76.8, and the height 230.4 is four times 57.6.
     */
    public static final RegistryObject<EntityType<Pririnor>> GIANT_PRIRINOR = ENTITY_TYPES.register("giant_pririnor",
            () -> EntityType.Builder.<Pririnor>m_20704_((entityType, level) -> new Pririnor(entityType, level, Pririnor.PririnorType.GIANT), MobCategory.MONSTER)
                    .m_20699_(19.2f * 4, 230.4f)
                    .m_20702_(134217727)
                    .m_20712_("finalmod:giant_pririnor")
    );

    public static final RegistryObject<Item> PRIRINOR_SPAWN_EGG = ITEMS.register("pririnor_spawn_egg",
            () -> new ForgeSpawnEggItem(PRIRINOR, 0xCCCCCC, 0x333333, new Item.Properties())
    );

    public static final RegistryObject<Item> GIANT_PRIRINOR_SPAWN_EGG = ITEMS.register("giant_pririnor_spawn_egg",
            () -> new ForgeSpawnEggItem(GIANT_PRIRINOR, 0xCCCCCC, 0x333333, new Item.Properties())
    );

    public static final RegistryObject<CreativeModeTab> FINALMOD_TAB = CREATIVE_MODE_TABS.register("finalmod_tab",
            () -> CreativeModeTab.builder()
                    .m_257737_(() -> FINAL_SWORD.get().m_7968_())
                    .m_257501_((parameters, output) -> {
                        output.m_246326_(FINAL_SWORD.get());
                        output.m_246326_(ALL_RETURN_SWITCHER.get());
                        output.m_246326_(PRIRINOR_SPAWN_EGG.get());
                        output.m_246326_(GIANT_PRIRINOR_SPAWN_EGG.get());
                        output.m_246326_(DEATH.get());
                    })
                    .m_257652_()
    );

    /**
     * Must be given the mod event bus before registration fires, or none of the objects above are
     * created.
     */
    public static void register(IEventBus modEventBus) {
        FinalMod.LOGGER.info("Register: registering");
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        NetworkHandler.register();
    }

    /**
     * Limited to Dist.CLIENT so renderer classes are not loaded on a dedicated server. Both
     * Pririnor types share PririnorRenderer.
     */
    @Mod.EventBusSubscriber(modid = "finalmod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class EntityRendererRegister {
        @SubscribeEvent
        public static void entityRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(FINAL_LIGHTNING_BOLT.get(), FinalLightningBoltRenderer::new);
            event.registerEntityRenderer(PRIRINOR.get(), PririnorRenderer::new);
            event.registerEntityRenderer(GIANT_PRIRINOR.get(), PririnorRenderer::new);
        }
    }

    @Mod.EventBusSubscriber(modid = "finalmod", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class EntityAttributeCreator {
        @SubscribeEvent
        public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
            // Each type gets its own map built from Pririnor.createAttributes(), so the two types
            // share no instance.
            event.put(PRIRINOR.get(), Pririnor.createAttributes().m_22265_());
            event.put(GIANT_PRIRINOR.get(), Pririnor.createAttributes().m_22265_());
        }
    }
}
