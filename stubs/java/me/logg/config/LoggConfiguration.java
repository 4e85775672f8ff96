/*
 * Stand-in for the Logg library's configuration (not served here): only the debug switch that
 * mmApplication sets. The builder keeps the library's own spelling, Buidler.
 */
package me.logg.config;

public class LoggConfiguration {

    private final boolean debug;

    private LoggConfiguration(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public static class Buidler {
        private boolean debug;

        public Buidler setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public LoggConfiguration build() {
            return new LoggConfiguration(debug);
        }
    }
}
