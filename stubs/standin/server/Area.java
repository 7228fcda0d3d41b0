/*
 * Part of the stand-in server (see StandInServer): one area's endpoints of the school server.
 */
package standin.server;

import com.google.gson.JsonObject;

/** One area's endpoints of the school server, in a class of its own. */
abstract class Area {

    final StandInServer server;

    Area(StandInServer server) {
        this.server = server;
    }

    /** A call that needs no token (a public file), or null when it is not this area's. */
    StandInServer.Answer open(JsonObject school, String call, StandInServer.Request r) {
        return null;
    }

    /** A call by the signed-in user ("GET api/..."), or null when it is not this area's. */
    abstract StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r);
}
