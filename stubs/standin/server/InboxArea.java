/*
 * Part of the stand-in server (see StandInServer): the inbox: folders, messages, attachments, contacts, sending, signature.
 */
package standin.server;

import static standin.server.StandInServer.contains;
import static standin.server.StandInServer.find;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.schoolError;
import static standin.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The stand-in school server's endpoints for the inbox: folders, messages, attachments, contacts,
 * sending, signature. A school's "messagerie" holds the folders every user has ("dossiers"), the
 * users' own folders ("dossiersPerso", by "proprietaire"), and every user's copy of each message
 * ("messages", by "proprietaire", numbered across the school by "NoMessage"; recipients as
 * CleUnique lists "a", "cc", "cci").
 */
final class InboxArea extends Area {

    private static final int INBOX = 1;
    private static final int SENT = 2;
    private static final int PAGE = 20;

    InboxArea(StandInServer server) {
        super(server);
    }

    /** An attachment's file: fichiers/messagerie/<NoMessage>/<NoPieceJointe>/<name>, as piecejointe gives it. */
    @Override
    StandInServer.Answer open(JsonObject school, String call, StandInServer.Request r) {
        if (!call.startsWith("GET fichiers/messagerie/")) {
            return null;
        }
        String[] parts = call.substring("GET fichiers/messagerie/".length()).split("/");
        if (parts.length == 3) {
            for (JsonElement m : messages(school)) {
                JsonObject message = m.getAsJsonObject();
                if (str(message, "NoMessage").equals(parts[0])) {
                    JsonObject file = find(message.getAsJsonArray("PiecesJointes"), "NoPieceJointe", parts[1]);
                    if (file != null && str(file, "Nom").equals(URLDecoder.decode(parts[2], StandardCharsets.UTF_8))) {
                        byte[] bytes = file.has("base64") ? Base64.getDecoder().decode(str(file, "base64"))
                                : str(file, "contenu").getBytes(StandardCharsets.UTF_8);
                        return new StandInServer.Answer(200, "application/octet-stream", bytes);
                    }
                }
            }
        }
        return schoolError(404, "not_found", "Fichier introuvable.");
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        switch (call) {
            case "GET api/messagerie/dossiers":
                return json(200, folders(school, user));
            case "GET api/messagerie/listeMessages":
                return json(200, numbers(school, user));
            case "GET api/messagerie/messages":
                return page(school, user, Integer.parseInt(r.param("numeroDossier")), Integer.parseInt(r.param("numeroMessage")));
            case "POST api/messagerie/messageLu": {
                JsonObject message = own(school, user, r.param("noMessage"));
                if (message == null) {
                    return notFound();
                }
                message.addProperty("Lu", true);
                return done();
            }
            case "GET api/messagerie/piecejointe": {
                JsonObject message = own(school, user, r.param("noMessage"));
                JsonObject file = message == null ? null : find(message.getAsJsonArray("PiecesJointes"), "NoPieceJointe", r.param("noPieceJointe"));
                if (file == null) {
                    return notFound();
                }
                JsonObject body = new JsonObject();
                body.addProperty("Url", server.root() + "ecole/" + StandInServer.appName(school) + "/fichiers/messagerie/"
                        + str(message, "NoMessage") + "/" + str(file, "NoPieceJointe") + "/"
                        + URLEncoder.encode(str(file, "Nom"), StandardCharsets.UTF_8).replace("+", "%20"));
                body.addProperty("Description", str(file, "Nom"));
                return json(200, body);
            }
            case "POST api/messagerie/deplacerMessage": {
                JsonObject message = own(school, user, r.param("noMessage"));
                int to = Integer.parseInt(r.param("noDossierDestination"));
                if (message == null || !str(message, "NoDossier").equals(r.param("noDossier")) || !hasFolder(school, user, to)) {
                    return notFound();
                }
                message.addProperty("NoDossier", to);
                return done();
            }
            case "POST api/messagerie/epurerMessage": {
                JsonObject message = own(school, user, r.param("noMessage"));
                if (message == null) {
                    return notFound();
                }
                messages(school).remove(message);
                return done();
            }
            case "GET api/messagerie/destinataires/eleves":
                return students(school, user, r.param("periodeEtudes"), r.param("cleClasse"), "true".equals(r.param("avecResponsables")));
            case "GET api/messagerie/destinataires/autres":
                return json(200, others(school, user));
            case "GET api/messagerie/destinataires/departement":
                return json(200, department(school, user));
            case "GET api/messagerie/destinataires/responsables":
                return parents(school, user, r.param("cleUniqueEleve"));
            case "POST api/messagerie/nouveauMessage":
                return send(school, user, r);
            case "POST api/messagerie/modifierSignature":
                user.addProperty("SignatureCourriel", r.param("signatureHTML"));
                return done();
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- folders and messages

    private static JsonObject box(JsonObject school) {
        return school.getAsJsonObject("messagerie");
    }

    private static JsonArray messages(JsonObject school) {
        return box(school).getAsJsonArray("messages");
    }

    /** The folders every user has, then the user's own. */
    private static JsonArray folders(JsonObject school, JsonObject user) {
        String key = str(user, "CleUnique");
        JsonArray list = new JsonArray();
        List<JsonElement> all = new ArrayList<>();
        box(school).getAsJsonArray("dossiers").forEach(all::add);
        for (JsonElement f : box(school).getAsJsonArray("dossiersPerso")) {
            if (str(f.getAsJsonObject(), "proprietaire").equals(key)) {
                all.add(f);
            }
        }
        for (JsonElement f : all) {
            JsonObject folder = new JsonObject();
            folder.addProperty("CleUnique", key + "-D" + str(f.getAsJsonObject(), "NoDossier"));
            folder.add("NoDossier", f.getAsJsonObject().get("NoDossier"));
            folder.add("Nom", f.getAsJsonObject().get("Nom"));
            list.add(folder);
        }
        return list;
    }

    private static boolean hasFolder(JsonObject school, JsonObject user, int id) {
        return find(folders(school, user), "NoDossier", String.valueOf(id)) != null;
    }

    /** The user's messages of one folder, newest first. */
    private static List<JsonObject> inFolder(JsonObject school, JsonObject user, int folder) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement m : messages(school)) {
            JsonObject message = m.getAsJsonObject();
            if (str(message, "proprietaire").equals(str(user, "CleUnique")) && message.get("NoDossier").getAsInt() == folder) {
                list.add(message);
            }
        }
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "Date") + str(m, "Heure"))
                .thenComparingInt(m -> m.get("NoMessage").getAsInt()).reversed());
        return list;
    }

    private static JsonObject own(JsonObject school, JsonObject user, String number) {
        for (JsonElement m : messages(school)) {
            JsonObject message = m.getAsJsonObject();
            if (str(message, "proprietaire").equals(str(user, "CleUnique")) && str(message, "NoMessage").equals(number)) {
                return message;
            }
        }
        return null;
    }

    /** Per folder, the numbers of the messages it now holds, as "12,15,20". */
    private static JsonArray numbers(JsonObject school, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement f : folders(school, user)) {
            int id = f.getAsJsonObject().get("NoDossier").getAsInt();
            List<String> numbers = new ArrayList<>();
            for (JsonObject message : inFolder(school, user, id)) {
                numbers.add(str(message, "NoMessage"));
            }
            JsonObject item = new JsonObject();
            item.addProperty("NoDossier", id);
            item.addProperty("NoMessages", String.join(",", numbers));
            list.add(item);
        }
        return list;
    }

    /**
     * One page of a folder, newest first: numeroMessage is the place of the last message the app
     * holds (-1 for none), so the page starts right after it.
     */
    private StandInServer.Answer page(JsonObject school, JsonObject user, int folder, int last) {
        if (!hasFolder(school, user, folder)) {
            return notFound();
        }
        List<JsonObject> all = inFolder(school, user, folder);
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, last + 1); i < Math.min(all.size(), last + 1 + PAGE); i++) {
            list.add(shown(school, all.get(i)));
        }
        return json(200, list);
    }

    /** A message as the app reads it (NetworkInboxMessage). */
    private static JsonObject shown(JsonObject school, JsonObject message) {
        JsonArray users = school.getAsJsonArray("individus");
        JsonObject item = new JsonObject();
        item.addProperty("CleUnique", str(message, "proprietaire") + "-M" + str(message, "NoMessage"));
        item.add("NoMessage", message.get("NoMessage"));
        JsonObject sender = find(users, "CleUnique", str(message, "expediteur"));
        item.addProperty("NoSeqWebExpediteur", str(sender, "NoSeqWeb"));
        item.addProperty("NomExpediteur", name(sender));
        for (String field : new String[]{"Date", "Heure", "Sujet", "Message", "Lu", "Important"}) {
            item.add(field, message.get(field));
        }
        item.addProperty("MessageBrut", str(message, "Message").replaceAll("<br\\s*/?>", "\r\n").replaceAll("<[^>]*>", ""));
        JsonArray recipients = new JsonArray();
        String[] lines = {"a", "cc", "cci"};
        for (int type = 1; type <= 3; type++) {
            for (JsonElement key : message.getAsJsonArray(lines[type - 1])) {
                JsonObject person = find(users, "CleUnique", key.getAsString());
                JsonObject recipient = new JsonObject();
                recipient.addProperty("NoSeqWeb", str(person, "NoSeqWeb"));
                recipient.addProperty("Nom", name(person));
                recipient.addProperty("TypeDestinataire", type);
                recipients.add(recipient);
            }
        }
        item.add("Destinataires", recipients);
        JsonArray files = new JsonArray();
        for (JsonElement f : message.getAsJsonArray("PiecesJointes")) {
            JsonObject file = new JsonObject();
            file.add("NoPieceJointe", f.getAsJsonObject().get("NoPieceJointe"));
            file.add("Nom", f.getAsJsonObject().get("Nom"));
            files.add(file);
        }
        item.add("PiecesJointes", files);
        return item;
    }

    private static String name(JsonObject person) {
        return str(person, "Prenom") + " " + str(person, "Nom");
    }

    // ---------------------------------------------------------------- contacts

    private static JsonObject receiver(JsonObject person, int order) {
        JsonObject item = new JsonObject();
        item.addProperty("NoSeqWeb", str(person, "NoSeqWeb"));
        item.addProperty("Nom", str(person, "Nom") + ", " + str(person, "Prenom"));
        item.addProperty("Ordre", order);
        item.addProperty("Responsable", false);
        return item;
    }

    /** The students of a class the user follows or teaches, each followed by its parents when asked. */
    private static StandInServer.Answer students(JsonObject school, JsonObject user, String period, String classKey, boolean withParents) {
        String key = str(user, "CleUnique");
        JsonArray users = school.getAsJsonArray("individus");
        JsonArray list = new JsonArray();
        for (JsonElement i : school.getAsJsonArray("inscriptions")) {
            JsonObject inscription = i.getAsJsonObject();
            if (!str(inscription, "CleClasse").equals(classKey) || !str(inscription, "periodeEtudes").equals(period)) {
                continue;
            }
            if (!contains(inscription.getAsJsonArray("inscrits"), key) && !key.equals(str(inscription, "enseignant"))) {
                return schoolError(403, "forbidden", "Vous n'avez pas accès à ce groupe.");
            }
            int order = 0;
            for (JsonElement s : inscription.getAsJsonArray("inscrits")) {
                if (s.getAsString().equals(key)) {
                    continue;
                }
                list.add(receiver(find(users, "CleUnique", s.getAsString()), order++));
                if (withParents) {
                    for (JsonObject parent : parentsOf(users, s.getAsString())) {
                        JsonObject item = receiver(parent, order++);
                        item.addProperty("Responsable", true);
                        item.addProperty("CleUniqueEleve", s.getAsString());
                        list.add(item);
                    }
                }
            }
        }
        return json(200, list);
    }

    private static List<JsonObject> parentsOf(JsonArray users, String student) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement u : users) {
            JsonObject parent = u.getAsJsonObject();
            if (parent.has("enfants") && contains(parent.getAsJsonArray("enfants"), student)) {
                list.add(parent);
            }
        }
        return list;
    }

    /** The school's teachers and staff, the user aside. */
    private static JsonArray others(JsonObject school, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement u : school.getAsJsonArray("individus")) {
            JsonObject person = u.getAsJsonObject();
            String type = str(person, "TypeIndividu");
            if ((type.equals("ENS") || type.equals("EMP")) && person != user) {
                list.add(receiver(person, 0));
            }
        }
        return list;
    }

    /** The people of the user's department, the user aside. */
    private static JsonArray department(JsonObject school, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement u : school.getAsJsonArray("individus")) {
            JsonObject person = u.getAsJsonObject();
            if (user.has("departement") && str(person, "departement").equals(str(user, "departement")) && person != user) {
                list.add(receiver(person, 0));
            }
        }
        return list;
    }

    /** A student's parents, asked for by the student. */
    private static StandInServer.Answer parents(JsonObject school, JsonObject user, String student) {
        if (!str(user, "CleUnique").equals(student)) {
            return schoolError(403, "forbidden", "Vous n'avez pas accès au dossier de cet élève.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject parent : parentsOf(school.getAsJsonArray("individus"), student)) {
            list.add(receiver(parent, 0));
        }
        return json(200, list);
    }

    // ---------------------------------------------------------------- sending

    /**
     * nouveauMessage: the sender keeps a copy in the sent folder, each recipient (to, cc, bcc) one
     * in the inbox; a bcc recipient sees the bcc line only in the sender's copy. With no known
     * recipient nothing is sent.
     */
    private static StandInServer.Answer send(JsonObject school, JsonObject user, StandInServer.Request r) {
        JsonArray users = school.getAsJsonArray("individus");
        JsonArray[] lines = new JsonArray[3];
        String[] fields = {"NoSeqWebDestinataireA", "NoSeqWebDestinataireCC", "NoSeqWebDestinataireCCi"};
        List<String> everyone = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            lines[i] = new JsonArray();
            String ids = r.param(fields[i]) == null ? "" : r.param(fields[i]);
            for (String id : ids.split(",")) {
                JsonObject person = id.isEmpty() ? null : find(users, "NoSeqWeb", id.trim());
                if (person != null && !contains(lines[i], str(person, "CleUnique"))) {
                    lines[i].add(str(person, "CleUnique"));
                    everyone.add(str(person, "CleUnique"));
                }
            }
        }
        if (lines[0].size() == 0) {
            JsonObject body = new JsonObject();
            body.addProperty("Statut", 1);
            body.addProperty("Message", "Aucun destinataire.");
            return json(200, body);
        }
        JsonArray files = new JsonArray();
        for (Map.Entry<String, StandInServer.Part> part : r.parts.entrySet()) {
            if (part.getKey().startsWith("Fichier")) {
                JsonObject file = new JsonObject();
                file.addProperty("NoPieceJointe", part.getKey().substring("Fichier".length()));
                file.addProperty("Nom", part.getValue().filename);
                file.addProperty("base64", Base64.getEncoder().encodeToString(part.getValue().bytes));
                files.add(file);
            }
        }
        LocalDateTime now = LocalDateTime.now();
        JsonObject message = new JsonObject();
        message.addProperty("expediteur", str(user, "CleUnique"));
        message.addProperty("Date", now.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
        message.addProperty("Heure", now.format(DateTimeFormatter.ofPattern("HHmm")));
        message.addProperty("Sujet", r.param("Objet"));
        message.addProperty("Message", r.param("Texte"));
        message.addProperty("Important", "true".equals(r.param("Urgent")));
        message.addProperty("source", r.param("CleUniqueMessageSource") == null ? "" : r.param("CleUniqueMessageSource"));
        message.add("a", lines[0]);
        message.add("cc", lines[1]);
        message.add("cci", lines[2]);
        message.add("PiecesJointes", files);
        copy(school, message, str(user, "CleUnique"), SENT, true);
        for (String key : everyone) {
            JsonObject received = copy(school, message, key, INBOX, false);
            received.add("cci", new JsonArray());
        }
        return done();
    }

    private static JsonObject copy(JsonObject school, JsonObject message, String owner, int folder, boolean read) {
        JsonObject box = box(school);
        int number = box.get("prochainNo").getAsInt();
        box.addProperty("prochainNo", number + 1);
        JsonObject item = message.deepCopy();
        item.addProperty("proprietaire", owner);
        item.addProperty("NoDossier", folder);
        item.addProperty("NoMessage", number);
        item.addProperty("Lu", read);
        messages(school).add(item);
        return item;
    }

    // ---------------------------------------------------------------- answers

    private static StandInServer.Answer done() {
        JsonObject body = new JsonObject();
        body.addProperty("Statut", 0);
        return json(200, body);
    }

    private static StandInServer.Answer notFound() {
        return schoolError(404, "not_found", "Ce message est introuvable.");
    }
}
