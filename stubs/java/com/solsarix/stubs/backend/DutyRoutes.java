/*
 * Part of the stand-in backend (BackendServer): the calls of member duty (issue 12).
 */
package com.solsarix.stubs.backend;

final class DutyRoutes {

    private DutyRoutes() {
    }

    static void register() {
    }
}
