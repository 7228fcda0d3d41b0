/*
 * Part of the stand-in server (see StandInServer): teachers and staff: class list, attendance, follow-ups, student search.
 */
package standin.server;

import com.google.gson.JsonObject;

/** The stand-in school server's endpoints for teachers and staff: class list, attendance, follow-ups, student search. */
final class StaffArea extends Area {

    StaffArea(StandInServer server) {
        super(server);
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        return null;
    }
}
