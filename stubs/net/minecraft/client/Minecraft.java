// Stand-in for the game client: the state the mod reads and writes, set by the host.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;

public class Minecraft {

    private static Minecraft instance;

    public final File f_91069_;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public Screen f_91080_;
    public final GameRenderer f_91063_ = new GameRenderer();
    public boolean focused = true;

    /**
     * The real client is built from launch config; this one only keeps the game folder.
     */
    public Minecraft(File gameDir) {
        f_91069_ = gameDir;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public boolean m_91302_() {
        return focused;
    }
}
