package stubserver;

import static stubserver.BackendServer.*;

/** Routes of one area of the back-end stand-in (see BackendServer). */
final class ProfileRoutes {

    private ProfileRoutes() {
    }

    static void register(BackendServer s) {
    }
}
