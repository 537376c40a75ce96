package com.example.japanese_hiragana;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import org.junit.jupiter.api.Test;

class ClientEventsTest {

    // Runs the launcher in a JVM of its own, as the README starts it, and returns what it prints.
    static String launch(String... lines) throws Exception {
        Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "launcher.Launcher")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (var in = game.getOutputStream()) {
            in.write(String.join("\n", lines).getBytes(UTF_8));
        }
        String out = new String(game.getInputStream().readAllBytes(), UTF_8);
        game.waitFor();
        return out;
    }

    @Test
    void chatInputTurnsIntoHiraganaAndOtherFieldsDoNot() throws Exception {
        assertTrue(launch("chat", "type kyakuda", "home", "type kaka", "close", "edit", "type kyakuda")
                .endsWith("\nきゃくだ\nかかきゃくだ\nkyakuda\n"));
    }

    @Test
    void toggleKeyIsListedAndFlipsHiraganaInput() throws Exception {
        assertEquals("controls:\n  Japanese Hiragana / Toggle hiragana input: F8\n"
                        + "[action bar] ひらがな入力: OFF\nka\n[action bar] ひらがな入力: ON\n",
                launch("chat", "key F8", "type ka", "key F8"));
    }

    @Test
    void ticksDrainEveryClickEvenWithNoPlayer() {
        HiraganaState.enabled = true;
        Keybinds.TOGGLE_HIRAGANA.click();
        Keybinds.TOGGLE_HIRAGANA.click();
        ClientEvents.onClientTick(new ClientTickEvent.Post());
        assertTrue(HiraganaState.enabled);
        assertFalse(Keybinds.TOGGLE_HIRAGANA.consumeClick());

        Keybinds.TOGGLE_HIRAGANA.click();
        ClientEvents.onClientTick(new ClientTickEvent.Post());
        assertFalse(HiraganaState.enabled);
        HiraganaState.enabled = true;
    }

    @Test
    void dedicatedServerRegistersNoKey() {
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        IEventBus modBus = BusBuilder.builder().build();
        new JapaneseHiragana(modBus);
        assertTrue(modBus.post(new RegisterKeyMappingsEvent()).mappings.isEmpty());
    }
}
