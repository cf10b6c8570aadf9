// Stand-in for Forge's config spec: each value keeps its default, and its range, until set.
package net.minecraftforge.common;

public class ForgeConfigSpec {

    private boolean loaded;

    /** Called when the mod registers the spec, as Forge then reads its file. */
    public void load() {
        loaded = true;
    }

    public static class Builder {

        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public Builder comment(String comment) {
            return this;
        }

        public Builder push(String path) {
            return this;
        }

        public Builder pop() {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(spec, defaultValue);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(spec, defaultValue, min, max);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {

        private final ForgeConfigSpec spec;
        final T defaultValue;
        private T value;

        ConfigValue(ForgeConfigSpec spec, T defaultValue) {
            this.spec = spec;
            this.defaultValue = value = defaultValue;
        }

        public T get() {
            if (!spec.loaded) throw new IllegalStateException("Config read before its spec is registered");
            return value;
        }

        /** Stands for an edit of the config file. */
        public void set(T value) {
            this.value = value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, boolean defaultValue) {
            super(spec, defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {

        private final int min, max;

        IntValue(ForgeConfigSpec spec, int defaultValue, int min, int max) {
            super(spec, defaultValue);
            this.min = min;
            this.max = max;
        }

        /** A value out of range falls back to the default, as Forge corrects the file. */
        @Override
        public void set(Integer value) {
            super.set(value < min || value > max ? defaultValue : value);
        }
    }
}
