/*
 * Part of the stand-in server (see StandInServer): courses: periods, classes, results, documents, lessons, availabilities, report card.
 */
package standin.server;

import com.google.gson.JsonObject;

/** The stand-in school server's endpoints for courses: periods, classes, results, documents, lessons, availabilities, report card. */
final class CoursesArea extends Area {

    CoursesArea(StandInServer server) {
        super(server);
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        return null;
    }
}
