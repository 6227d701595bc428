// Stand-in for the game's start: loads Falls, then draws a title screen for 60 frames.
package net.minecraft.client.main;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import org.fentabex.falls.Falls;

public class Main {
    public static void main(String[] args) {
        IEventBus modBus = BusBuilder.builder().build();
        new Falls(modBus);
        modBus.post(new FMLClientSetupEvent());
        TitleScreen screen = new TitleScreen();
        screen.width = 320;
        screen.height = 240;
        // Runs exactly 60 frames and returns, unlike the game's endless loop, so the tests'
        // @BeforeClass can go on.
        for (int frame = 1; frame <= 60; frame++) {
            System.out.println("frame " + frame);
            NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, new GuiGraphics()));
        }
    }
}
