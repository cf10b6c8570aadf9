// Stand-in for the game's options, at the game's defaults.
package net.minecraft.client;

public class Options {
    public int f_92113_ = 120;
    public GraphicsStatus f_92115_ = GraphicsStatus.FANCY;
    public ParticleStatus f_92073_ = ParticleStatus.ALL;
}
