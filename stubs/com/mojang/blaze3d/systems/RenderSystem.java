// Stand-in for the game's render state: it keeps the fog distances it is given.
package com.mojang.blaze3d.systems;

public class RenderSystem {

    public static float fogStart, fogEnd;

    public static void m_157445_(float start) {
        fogStart = start;
    }

    public static void m_157443_(float end) {
        fogEnd = end;
    }
}
