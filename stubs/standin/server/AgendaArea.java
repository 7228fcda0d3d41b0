/*
 * Part of the stand-in server (see StandInServer): the agenda: entries, personal items, class absence.
 */
package standin.server;

import com.google.gson.JsonObject;

/** The stand-in school server's endpoints for the agenda: entries, personal items, class absence. */
final class AgendaArea extends Area {

    AgendaArea(StandInServer server) {
        super(server);
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        return null;
    }
}
