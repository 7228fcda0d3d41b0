/*
 * Part of the stand-in server (see StandInServer): the ID card, photo and notification settings.
 */
package standin.server;

import com.google.gson.JsonObject;

/** The stand-in school server's endpoints for the ID card, photo and notification settings. */
final class ProfileArea extends Area {

    ProfileArea(StandInServer server) {
        super(server);
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        return null;
    }
}
