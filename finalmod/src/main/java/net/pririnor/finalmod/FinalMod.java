package net.pririnor.finalmod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("finalmod")
public class FinalMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("finalmod");

    public FinalMod() {
        Registries.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(new Events());
    }
}
