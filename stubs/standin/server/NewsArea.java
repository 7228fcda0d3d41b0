/*
 * Part of the stand-in server (see StandInServer): absences, cancelled classes, news and its categories, information pages.
 */
package standin.server;

import com.google.gson.JsonObject;

/** The stand-in school server's endpoints for absences, cancelled classes, news and its categories, information pages. */
final class NewsArea extends Area {

    NewsArea(StandInServer server) {
        super(server);
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        return null;
    }
}
