// Stand-in for Realm's configuration (part of the small Realm store in stubs/io/realm): the name
// of the store file and its schema version.
package io.realm;

public class RealmConfiguration {

    private final String name;
    private final long schemaVersion;

    RealmConfiguration(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    String getName() {
        return name;
    }

    public static class Builder {

        private String name = "default.realm";
        private long schemaVersion;

        /** name(String) */
        public Builder a(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        /** deleteRealmIfMigrationNeeded(): this store has one schema, so there is nothing to migrate. */
        public Builder a() {
            return this;
        }

        /** build() */
        public RealmConfiguration b() {
            return new RealmConfiguration(name, schemaVersion);
        }
    }
}
