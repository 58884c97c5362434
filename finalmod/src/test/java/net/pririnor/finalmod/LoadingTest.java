package net.pririnor.finalmod;

import static net.pririnor.finalmod.Registries.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.pririnor.finalmod.entities.Pririnor;
import net.pririnor.finalmod.mc.FinalLevelEntityGetterAdapter;
import net.pririnor.finalmod.network.AllReturnPacket;
import net.pririnor.finalmod.network.SimplePacket;
import net.pririnor.finalmod.renderers.FinalLightningBoltRenderer;
import net.pririnor.finalmod.renderers.PririnorRenderer;

import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    @Test
    void modIsLoaded() {
        List<Item> items = List.of(FINAL_SWORD.get(), ALL_RETURN_SWITCHER.get(), PRIRINOR_SPAWN_EGG.get(), GIANT_PRIRINOR_SPAWN_EGG.get(), DEATH.get());
        assertEquals(Set.copyOf(items), ForgeRegistries.ITEMS.getValues().stream()
                .filter(i -> ForgeRegistries.ITEMS.getKey(i).getNamespace().equals("finalmod")).collect(Collectors.toSet()));
        assertEquals(items, FINALMOD_TAB.get().getDisplayItems().stream().map(ItemStack::m_41720_).toList());
        assertSame(FINAL_SWORD.get(), FINALMOD_TAB.get().m_40787_().m_41720_());
        assertTrue(ForgeRegistries.CREATIVE_MODE_TABS.getValues().contains(FINALMOD_TAB.get()));

        assertArrayEquals(new float[]{19.2f, 57.6f, 76.8f, 230.4f, 0, 0}, new float[]{PRIRINOR.get().getWidth(), PRIRINOR.get().getHeight(),
                GIANT_PRIRINOR.get().getWidth(), GIANT_PRIRINOR.get().getHeight(), FINAL_LIGHTNING_BOLT.get().getWidth(), FINAL_LIGHTNING_BOLT.get().getHeight()}, 1e-4f);

        assertTrue(DefaultAttributes.hasSupplier(PRIRINOR.get()) && DefaultAttributes.hasSupplier(GIANT_PRIRINOR.get()));
        Pririnor giant = GIANT_PRIRINOR.get().m_20615_(game.level());
        assertEquals(200, giant.m_21133_(Attributes.f_22277_));

        var client = game.minecraft.f_91073_;
        assertTrue(EntityRenderers.PROVIDERS.keySet().containsAll(List.of(PRIRINOR.get(), GIANT_PRIRINOR.get(), FINAL_LIGHTNING_BOLT.get())));
        var dispatcher = game.minecraft.entityRenderDispatcher;
        assertInstanceOf(PririnorRenderer.class, dispatcher.getRenderer(GIANT_PRIRINOR.get().m_20615_(client)));
        assertInstanceOf(FinalLightningBoltRenderer.class, dispatcher.getRenderer(FINAL_LIGHTNING_BOLT.get().m_20615_(client)));

        SimpleChannel channel = NetworkRegistry.CHANNELS.get(new ResourceLocation("finalmod", "main"));
        assertEquals(List.of(SimplePacket.class, AllReturnPacket.class), channel.getMessageTypes().stream().map(SimpleChannel.MessageType::type).toList());

        assertTrue(((EventBus) MinecraftForge.EVENT_BUS).listeners.stream().anyMatch(l -> l.owner() instanceof Events));

        assertInstanceOf(FinalLevelEntityGetterAdapter.class, game.level().m_142646_());
        assertInstanceOf(FinalLevelEntityGetterAdapter.class, client.m_142646_());
        hold(player, FINAL_SWORD);
        assertTrue(player.m_20147_());
    }
}
