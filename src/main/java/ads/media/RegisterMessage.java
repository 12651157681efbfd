/*
 * Immutable holder of a register answer: a register endpoint string and an Endpoints pair of init
 * and serve endpoint strings, all stored as given without checks.
 */
package ads.media;

/**
 * The ad server's answer to a register call: the endpoints the ad kit talks to next.
 */
public final class RegisterMessage {
    public final Endpoints endpoints;
    private final String registerEndpoint;

    public RegisterMessage(Endpoints endpoints, String registerEndpoint) {
        this.endpoints = endpoints;
        this.registerEndpoint = registerEndpoint;
    }

    public String getRegisterEndpoint() {
        return registerEndpoint;
    }

    /**
     * Groups the init and serve endpoints; the outer message exposes it through its public
     * endpoints field rather than through a getter.
     */
    public static final class Endpoints {
        private final String initEndpoint;
        private final String serveEndpoint;

        public Endpoints(String initEndpoint, String serveEndpoint) {
            this.initEndpoint = initEndpoint;
            this.serveEndpoint = serveEndpoint;
        }

        public String getInitEndpoint() {
            return initEndpoint;
        }

        public String getServeEndpoint() {
            return serveEndpoint;
        }
    }
}
