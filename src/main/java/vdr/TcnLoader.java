package vdr;

/**
 * The TCN model that the v2 VDR asks the inference SDK for, named by its source: "VERSION,PATH"
 * (the remote config's text). Without a path it is empty.
 */
public final class TcnLoader {
    private TcnLoader() {
    }

    public static TcnVersion create(String source) {
        int comma = source == null ? -1 : source.indexOf(',');
        if (comma < 0) {
            return new TcnVersion("", "");
        }
        return new TcnVersion(source.substring(0, comma).trim(), source.substring(comma + 1).trim());
    }

    public static final class TcnVersion {
        private final String version;
        private final String path;

        TcnVersion(String version, String path) {
            this.version = version;
            this.path = path;
        }

        public boolean isEmpty() {
            return path.isEmpty();
        }

        public String getVersion() {
            return version;
        }

        public String getPath() {
            return path;
        }

        @Override
        public String toString() {
            return version + "," + path;
        }
    }
}
