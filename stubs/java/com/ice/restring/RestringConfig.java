// Stand-in for Restring's RestringConfig (com.ice.restring:restring, not served by any registry).
package com.ice.restring;

public class RestringConfig {
    /**
     * This flag is never read here; the real Restring persists strings when it is true.
     */
    final boolean persist;
    final Restring.StringsLoader stringsLoader;

    private RestringConfig(boolean persist, Restring.StringsLoader stringsLoader) {
        this.persist = persist;
        this.stringsLoader = stringsLoader;
    }

    public static class Builder {
        private boolean persist;
        private Restring.StringsLoader stringsLoader;

        public Builder persist(boolean persist) {
            this.persist = persist;
            return this;
        }

        public Builder stringsLoader(Restring.StringsLoader loader) {
            this.stringsLoader = loader;
            return this;
        }

        public RestringConfig build() {
            return new RestringConfig(persist, stringsLoader);
        }
    }
}
