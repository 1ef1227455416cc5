/*
 * Part of the stand-in backend (BackendServer): the calls of opinions, learning, mine pages, web pages, update (issue 15).
 */
package com.solsarix.stubs.backend;

final class RestRoutes {

    private RestRoutes() {
    }

    static void register() {
    }
}
