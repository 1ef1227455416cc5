/*
 * Part of the stand-in backend (BackendServer): the calls of chat module, people (issue 10): the app's readBook group calls and the person lists.
 */
package com.solsarix.stubs.backend;

final class PeopleRoutes {

    private PeopleRoutes() {
    }

    static void register() {
    }
}
