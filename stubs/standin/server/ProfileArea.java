/*
 * Part of the stand-in server (see StandInServer): the ID card, photo and notification settings.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in school server's endpoints for the ID card, photo and notification settings. The
 * card's images are public files (carte/photo-, barcode-, sticker-...); a photo sent to
 * api/photographie is kept in the school's "photos" (file name to Base64) and becomes the user's
 * Photographie, under a new name so that the app downloads it again.
 */
public final class ProfileArea extends Area {

    /** The names of api/configuration/notifications' fields, as listeNotifications answers them. */
    private static final String[] SETTINGS = {"NouveauMessage", "NouveauMessageDuCollege", "NouvelleRessource",
            "NouveauResultat", "CoursAnnules", "ChangementDeLocal", "Absences", "Suivi", "Notification"};

    ProfileArea(StandInServer server) {
        super(server);
    }

    @Override
    StandInServer.Answer open(JsonObject school, String call, StandInServer.Request r) {
        if (!call.startsWith("GET carte/")) {
            return null;
        }
        String name = call.substring("GET carte/".length());
        if (school.has("photos") && school.getAsJsonObject("photos").has(name)) {
            byte[] photo = Base64.getDecoder().decode(StandInServer.str(school.getAsJsonObject("photos"), name));
            return new StandInServer.Answer(200, "image/jpeg", photo);
        }
        if (name.startsWith("barcode-")) {
            return StandInServer.png(300, 60, 0x000000, 0xFFFFFF, false);
        }
        if (name.startsWith("sticker-")) {
            // one colour per sticker code
            int colour = name.hashCode() & 0xFFFFFF;
            return StandInServer.png(48, 48, colour, 0xFFFFFF - colour, true);
        }
        return StandInServer.schoolError(404, "not_found", "Image inconnue : " + name + ".");
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        switch (call) {
            case "GET api/configuration/listeNotifications": {
                JsonObject body = new JsonObject();
                body.addProperty("FermetureActive", false);
                JsonObject settings = user.getAsJsonObject("notificationSettings");
                for (String field : SETTINGS) {
                    body.addProperty(field, settings != null && settings.has(field) && settings.get(field).getAsBoolean());
                }
                return StandInServer.json(200, body);
            }
            case "POST api/configuration/notifications": {
                JsonObject settings = new JsonObject();
                for (String field : SETTINGS) {
                    settings.addProperty(field, Boolean.parseBoolean(r.param(field)));
                }
                user.add("notificationSettings", settings);
                return done("Vos choix de notifications sont enregistrés.");
            }
            case "POST api/photographie":
                return photo(school, user, r.parts.get("Photographie"));
            default:
                return null;
        }
    }

    /** Keeps the photo under a new file name and makes it the user's Photographie. */
    private StandInServer.Answer photo(JsonObject school, JsonObject user, StandInServer.Part part) {
        if (part == null || part.bytes.length == 0) {
            return StandInServer.schoolError(400, "invalid_request", "Aucune photo reçue.");
        }
        JsonObject body = new JsonObject();
        if (!user.has("ServicesAffiches") || !StandInServer.contains(user.getAsJsonArray("ServicesAffiches"), "CHANGE_PHOTO")) {
            body.addProperty("Statut", 100);
            body.addProperty("Message", "Le dépôt de photo n'est pas offert pour ce compte.");
            return StandInServer.json(200, body);
        }
        if (!school.has("photos")) {
            school.add("photos", new JsonObject());
        }
        JsonObject photos = school.getAsJsonObject("photos");
        String key = StandInServer.str(user, "CleUnique");
        String name = "photo-" + key + "-" + (photos.size() + 1) + ".jpg";
        photos.addProperty(name, Base64.getEncoder().encodeToString(part.bytes));
        user.addProperty("Photographie", "{root}ecole/" + StandInServer.appName(school) + "/carte/" + name);
        return done("Votre photo a été reçue.");
    }

    /**
     * Sends a push as the school's systems do: the notification joins the school's push history,
     * for the user with this CleUnique or, with a null key, for everyone, and its data is returned
     * as Firebase hands it to the app.
     */
    public static Map<String, String> sendPush(StandInServer server, String appName, String key, int category, String title,
                                               String message, String extra1, String extra2) {
        synchronized (server) {
            JsonArray history = server.school(appName).getAsJsonArray("notifications");
            long id = 0;
            for (JsonElement n : history) {
                id = Math.max(id, n.getAsJsonObject().get("id").getAsLong());
            }
            JsonObject notification = new JsonObject();
            notification.addProperty("id", id + 1);
            if (key != null) {
                notification.addProperty("destinataire", key);
            }
            notification.addProperty("title", title);
            notification.addProperty("message", message);
            notification.addProperty("category", category);
            notification.addProperty("extra_1", extra1);
            notification.addProperty("extra_2", extra2);
            notification.addProperty("send_to_all", key == null ? 1 : 0);
            notification.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            history.add(notification);
            Map<String, String> data = new HashMap<>();
            for (String field : new String[]{"message", "category", "extra_1", "extra_2", "send_to_all"}) {
                data.put(field, StandInServer.str(notification, field));
            }
            return data;
        }
    }

    /** A copy of the state of the school user with this username, null when there is none. */
    public static JsonObject user(StandInServer server, String username) {
        synchronized (server) {
            for (JsonElement s : server.state.getAsJsonArray("schools")) {
                JsonObject user = StandInServer.find(s.getAsJsonObject().getAsJsonArray("individus"), "username", username);
                if (user != null) {
                    return user.deepCopy();
                }
            }
            return null;
        }
    }

    /** The category mask sent with the push registration of this push token, null when none. */
    public static String pushCategories(StandInServer server, String pushToken) {
        synchronized (server) {
            JsonObject registration = StandInServer.find(server.state.getAsJsonArray("registrations"), "push_token", pushToken);
            return registration == null ? null : StandInServer.str(registration, "categories");
        }
    }

    /** A write's answer (NetworkGenericResponse): Statut 0, the change is done. */
    private static StandInServer.Answer done(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("Statut", 0);
        body.addProperty("Message", message);
        body.addProperty("FermetureActive", false);
        return StandInServer.json(200, body);
    }
}
