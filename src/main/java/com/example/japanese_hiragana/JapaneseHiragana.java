/*
 * Mod entry point that, on the physical client only, hooks key registration onto the mod event bus
 * and the per-tick toggle check onto the game event bus.
 */
package com.example.japanese_hiragana;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(JapaneseHiragana.MODID)
public class JapaneseHiragana {
    public static final String MODID = "japanese_hiragana";
    private static final Logger LOGGER = LogUtils.getLogger();

    public JapaneseHiragana(IEventBus modEventBus) {
        // On a dedicated server nothing is registered.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modEventBus.addListener(ClientEvents::registerKeys);
            NeoForge.EVENT_BUS.addListener(ClientEvents::onClientTick);
        }
    }
}
