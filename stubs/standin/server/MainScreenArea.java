/*
 * Part of the stand-in server (see StandInServer): the main screen: home tiles, profile refresh, portal links, suggestion, help.
 */
package standin.server;

import com.google.gson.JsonObject;

/** The stand-in school server's endpoints for the main screen: home tiles, profile refresh, portal links, suggestion, help. */
final class MainScreenArea extends Area {

    MainScreenArea(StandInServer server) {
        super(server);
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        return null;
    }
}
