/*
 * Part of the stand-in backend (BackendServer): the calls of home features (issue 13): motions, news and media, Q\&A, messaging.
 */
package com.solsarix.stubs.backend;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register() {
    }
}
