/*
 * Part of the stand-in server (see StandInServer): the inbox: folders, messages, attachments, contacts, sending, signature.
 */
package standin.server;

import com.google.gson.JsonObject;

/** The stand-in school server's endpoints for the inbox: folders, messages, attachments, contacts, sending, signature. */
final class InboxArea extends Area {

    InboxArea(StandInServer server) {
        super(server);
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        return null;
    }
}
