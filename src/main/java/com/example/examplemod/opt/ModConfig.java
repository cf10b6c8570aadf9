/*
 * Builds the Forge config spec in a static initializer. Every entry is defined inside the
 * "general" section between push and pop, and only then is SPEC built. The value handles are read
 * through get() by the optimizer classes.
 */
package com.example.examplemod.opt;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue DISABLE_FOG;
    public static final ForgeConfigSpec.BooleanValue ENABLE_ENTITY_CULLING;
    public static final ForgeConfigSpec.IntValue ENTITY_CULL_DISTANCE;
    public static final ForgeConfigSpec.BooleanValue ENABLE_CPU_SAVER;
    public static final ForgeConfigSpec.BooleanValue ENABLE_MEMORY_CLEANER;

    static {
        // The push here must be matched by the pop before build so that all five entries land in
        // the same section.
        BUILDER.comment("ZeroLag Render Configuration").push("general");

        DISABLE_FOG = BUILDER.comment("Отключить туман полностью для высокого FPS и четкости (true/false)")
                .define("disableFog", true);

        ENABLE_ENTITY_CULLING = BUILDER.comment("Включить отсечение невидимых и дальних мобов (true/false)")
                .define("enableEntityCulling", true);

        // defineInRange holds the distance between 10 and 128 blocks with a default of 48.
        // EntityCuller squares it before comparing, so 48 becomes 2304.
        ENTITY_CULL_DISTANCE = BUILDER.comment("Максимальная дистанция рендера мобов в блоках (от 10 до 128)")
                .defineInRange("entityCullDistance", 48, 10, 128);

        ENABLE_CPU_SAVER = BUILDER.comment("Снижать FPS до 15 при сворачивании игры / Alt+Tab (true/false)")
                .define("enableCpuSaver", true);

        ENABLE_MEMORY_CLEANER = BUILDER.comment("Автоматическая очистка RAM при заполнении >85% (true/false)")
                .define("enableMemoryCleaner", true);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
