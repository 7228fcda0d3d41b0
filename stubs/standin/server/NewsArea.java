/*
 * Part of the stand-in server (see StandInServer): absences, cancelled classes, news and its categories, information pages.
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

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The stand-in school server's endpoints for absences, cancelled classes, news and its categories,
 * information pages. Its seed data (data-news.json), per school: "onglets" (info/onglets.json, the
 * tabs per language), "pages" (the files under info/ that the tabs and the news links name),
 * "coursAnnules" (cancelled periods of a class, "jour" days from today), "categoriesNouvelles"
 * (the categories and their "nouvelles", each "jour" days from today); per user: "absences"
 * (NetworkStudentAbsence), and "categoriesChoisies" once the user has chosen categories.
 */
final class NewsArea extends Area {

    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;

    NewsArea(StandInServer server) {
        super(server);
    }

    /**
     * The public files: info/onglets.json (the information tabs per language), the pages it and
     * the news links name (info/...), the news images (images/...), and for a visitor, whose
     * request carries no token, every news category with its news.
     */
    @Override
    StandInServer.Answer open(JsonObject school, String call, StandInServer.Request r) {
        if (call.equals("GET api/evenements/listeCategEvenements") && (r.authorization == null || r.authorization.trim().equals("Bearer"))) {
            return newsCategories(school, new JsonObject());
        }
        if (call.equals("GET info/onglets.json")) {
            return json(200, school.has("onglets") ? withRoot(school.get("onglets")) : new JsonArray());
        }
        if (call.startsWith("GET info/")) {
            JsonObject pages = school.getAsJsonObject("pages");
            String name = call.substring("GET info/".length());
            if (pages == null || !pages.has(name)) {
                return schoolError(404, "not_found", "Page inconnue : " + name + ".");
            }
            return new StandInServer.Answer(200, "text/html; charset=utf-8", pages.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
        }
        if (call.startsWith("GET images/") && call.endsWith(".png")) {
            // each image in a colour of its own, from its name
            int rgb = call.hashCode() & 0xffffff;
            return StandInServer.png(64, 48, rgb, rgb ^ 0x404040, false);
        }
        return null;
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        switch (call) {
            case "GET api/absence/liste":
                return absences(school, user, r.param("annee"), r.param("mois"), r.param("cleUniqueEleve"));
            case "GET api/coursAnnules":
                return canceled(school, user, r.param("DateDebut"));
            case "GET api/evenements/listeCategEvenements":
                return newsCategories(school, user);
            case "POST api/evenements/modifierUtilisateur": {
                // the chosen categories' keys joined by "~"; none chosen is an empty value
                JsonArray chosen = new JsonArray();
                String keys = r.param("LstCategorie");
                for (String key : keys == null ? new String[0] : keys.split("~")) {
                    if (!key.isEmpty()) {
                        chosen.add(key);
                    }
                }
                user.add("categoriesChoisies", chosen);
                JsonObject body = new JsonObject();
                body.addProperty("Statut", 0);
                return json(200, body);
            }
            default:
                return null;
        }
    }

    /** A student's absences (NetworkStudentAbsence) in one month, for the student or a parent's child. */
    private StandInServer.Answer absences(JsonObject school, JsonObject user, String year, String month, String key) {
        boolean own = str(user, "CleUnique").equals(key);
        boolean child = user.has("enfants") && contains(user.getAsJsonArray("enfants"), key);
        if (!own && !child) {
            return schoolError(403, "forbidden", "Vous n'avez pas accès au dossier de cet élève.");
        }
        JsonObject student = find(school.getAsJsonArray("individus"), "CleUnique", key);
        String prefix = String.format("%04d%02d", Integer.parseInt(year), Integer.parseInt(month));
        JsonArray list = new JsonArray();
        if (student.has("absences")) {
            for (JsonElement a : student.getAsJsonArray("absences")) {
                if (str(a.getAsJsonObject(), "Date").startsWith(prefix)) {
                    list.add(a.deepCopy());
                }
            }
        }
        return json(200, list);
    }

    /**
     * The cancelled periods (NetworkCanceledSession) of the user's classes (enrolled, taught, or a
     * parent's child enrolled) from the given day and the two weeks after it. Each seeded one
     * names its day as a number of days from today.
     */
    private StandInServer.Answer canceled(JsonObject school, JsonObject user, String from) {
        LocalDate start = LocalDate.parse(from, DAY);
        LocalDate today = LocalDate.now();
        String key = str(user, "CleUnique");
        JsonArray users = school.getAsJsonArray("individus");
        JsonArray list = new JsonArray();
        if (!school.has("coursAnnules")) {
            return json(200, list);
        }
        for (JsonElement c : school.getAsJsonArray("coursAnnules")) {
            JsonObject canceled = c.getAsJsonObject();
            LocalDate day = today.plusDays(canceled.get("jour").getAsInt());
            JsonObject inscription = find(school.getAsJsonArray("inscriptions"), "CleClasse", str(canceled, "CleClasse"));
            if (day.isBefore(start) || !day.isBefore(start.plusDays(14)) || !concerns(inscription, user, key)) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("CleUnique", str(canceled, "CleUnique"));
            for (String field : new String[]{"CleClasse", "Titre", "TypeClasse", "Cours", "Groupe", "Locaux"}) {
                item.add(field, inscription.get(field).deepCopy());
            }
            item.addProperty("Date", day.format(DAY));
            item.add("HeureDebut", canceled.get("HeureDebut"));
            item.add("HeureFin", canceled.get("HeureFin"));
            item.addProperty("JourneeComplete", false);
            item.add("Message", canceled.get("Message"));
            JsonArray teachers = new JsonArray();
            JsonObject teacher = find(users, "CleUnique", str(inscription, "enseignant"));
            if (teacher != null) {
                JsonObject t = new JsonObject();
                t.add("NoSeqWeb", teacher.get("NoSeqWeb"));
                t.addProperty("Nom", str(teacher, "Prenom") + " " + str(teacher, "Nom"));
                t.addProperty("Local", str(teacher, "bureau"));
                teachers.add(t);
            }
            item.add("Enseignants", teachers);
            list.add(item);
        }
        return json(200, list);
    }

    private static boolean concerns(JsonObject inscription, JsonObject user, String key) {
        JsonArray enrolled = inscription.getAsJsonArray("inscrits");
        if (contains(enrolled, key) || key.equals(str(inscription, "enseignant"))) {
            return true;
        }
        if (user.has("enfants")) {
            for (JsonElement child : user.getAsJsonArray("enfants")) {
                if (contains(enrolled, child.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Every news category (NetworkNewsCategory) with whether the user chose it; a chosen one
     * carries its news, the others none. A user who never chose has every category. Each news
     * names its day as a number of days from today.
     */
    private StandInServer.Answer newsCategories(JsonObject school, JsonObject user) {
        JsonArray chosen = user.has("categoriesChoisies") ? user.getAsJsonArray("categoriesChoisies") : null;
        JsonArray list = new JsonArray();
        if (!school.has("categoriesNouvelles")) {
            return json(200, list);
        }
        for (JsonElement c : school.getAsJsonArray("categoriesNouvelles")) {
            JsonObject category = c.getAsJsonObject();
            boolean selected = chosen == null || contains(chosen, str(category, "CleUnique"));
            JsonObject item = new JsonObject();
            item.add("CleUnique", category.get("CleUnique"));
            item.add("Description", category.get("Description"));
            item.add("UrlPhotoCategorie", withRoot(category.get("UrlPhotoCategorie")));
            item.addProperty("Selectionne", selected);
            JsonArray news = new JsonArray();
            for (JsonElement n : selected ? category.getAsJsonArray("nouvelles") : new JsonArray()) {
                JsonObject one = n.getAsJsonObject();
                JsonObject copy = new JsonObject();
                StandInServer.copyPublic(one, copy);
                copy.addProperty("DateEvenement", LocalDate.now().plusDays(one.get("jour").getAsInt()).format(DAY));
                news.add(withRoot(copy));
            }
            item.add("LstEvenement", news);
            list.add(item);
        }
        return json(200, list);
    }

    private JsonElement withRoot(JsonElement e) {
        return com.google.gson.JsonParser.parseString(server.withRoot(e.toString()));
    }
}
