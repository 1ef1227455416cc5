/*
 * Part of the stand-in backend (BackendServer): the calls of plenary sessions and notices (issue 14).
 */
package com.solsarix.stubs.backend;

final class PlenumRoutes {

    private PlenumRoutes() {
    }

    static void register() {
    }
}
