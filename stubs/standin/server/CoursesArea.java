/*
 * Part of the stand-in server (see StandInServer): courses: periods, classes, results, documents, lessons, availabilities, report card.
 */
package standin.server;

import static standin.server.StandInServer.appName;
import static standin.server.StandInServer.contains;
import static standin.server.StandInServer.copyPublic;
import static standin.server.StandInServer.find;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.schoolError;
import static standin.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * The stand-in school server's endpoints for courses: periods, classes, results, documents, lessons, availabilities, report card.
 * A school's "inscriptions" name the classes; its "cours" object adds, per CleClasse, what a class
 * carries (Cote R, documents, links, skills, lessons, co-teachers); its "resultats" hold each
 * student's works per class (and, at a PED school, per step and skill), with "vuPar" the users who
 * have seen them; its "bulletins" the report cards. The files are served at fichiers/<key>/<name>.
 */
final class CoursesArea extends Area {

    CoursesArea(StandInServer server) {
        super(server);
    }

    @Override
    StandInServer.Answer open(JsonObject school, String call, StandInServer.Request r) {
        if (!call.startsWith("GET fichiers/")) {
            return null;
        }
        String[] path = call.substring("GET fichiers/".length()).split("/");
        JsonObject file = path.length == 2 ? file(school, path[0]) : null;
        if (file == null || !str(file, "fichier").equals(path[1])) {
            return schoolError(404, "not_found", "Fichier introuvable.");
        }
        return new StandInServer.Answer(200, "application/pdf", str(file, "contenu").getBytes(StandardCharsets.UTF_8));
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        switch (call) {
            case "GET api/periodesEtudes":
                return json(200, school.getAsJsonArray("periodesEtudes"));
            case "GET api/inscriptions":
                return sessions(school, user, r.param("periodeEtudes"), r.param("cleUniqueEleve"));
            case "GET api/inscription/evaluations":
                return evaluation(school, user, r);
            case "POST api/inscription/evaluationsConsultees":
                return seen(school, user, r.param("cleClasse"));
            case "GET api/classe/document":
                return document(school, user, r.param("cleDocument"));
            case "GET api/eleve/document":
                return reportCards(school, user, r.param("cleUnique"), r.param("typeDocument"));
            default:
                return null;
        }
    }

    /**
     * The classes (NetworkSession) of one period for the user, one of a parent's children, or any
     * student for a teacher or an employee: a student's enrolments, a teacher's groups, with what
     * each class carries and, for a student, the points gathered and the results not yet seen by
     * the user.
     */
    private StandInServer.Answer sessions(JsonObject school, JsonObject user, String period, String key) {
        if (!AgendaArea.allowed(school, user, key)) {
            return schoolError(403, "forbidden", "Vous n'avez pas accès au dossier de cet élève.");
        }
        JsonArray users = school.getAsJsonArray("individus");
        JsonArray list = new JsonArray();
        for (JsonElement i : school.getAsJsonArray("inscriptions")) {
            JsonObject inscription = i.getAsJsonObject();
            boolean enrolled = contains(inscription.getAsJsonArray("inscrits"), key);
            boolean teaching = key.equals(str(inscription, "enseignant"));
            if (!str(inscription, "periodeEtudes").equals(period) || (!enrolled && !teaching)) {
                continue;
            }
            String classKey = str(inscription, "CleClasse");
            JsonObject extra = extra(school, classKey);
            JsonObject session = new JsonObject();
            session.addProperty("CleUnique", classKey + "-" + key);
            session.addProperty("NbHeures", -1);
            session.addProperty("NbUnites", -1);
            session.addProperty("CoteR", -1);
            copyPublic(inscription, session);
            copyPublic(extra, session);
            JsonArray teachers = new JsonArray();
            JsonObject teacher = find(users, "CleUnique", str(inscription, "enseignant"));
            if (teacher != null) {
                JsonObject item = new JsonObject();
                item.add("NoSeqWeb", teacher.get("NoSeqWeb"));
                item.addProperty("Nom", str(teacher, "Prenom") + " " + str(teacher, "Nom"));
                item.addProperty("Local", str(teacher, "bureau"));
                availabilities(teacher, item);
                teachers.add(item);
            }
            if (extra.has("coEnseignants")) {
                for (JsonElement t : extra.getAsJsonArray("coEnseignants")) {
                    JsonObject item = new JsonObject();
                    copyPublic(t.getAsJsonObject(), item);
                    availabilities(t.getAsJsonObject(), item);
                    teachers.add(item);
                }
            }
            session.add("Enseignants", teachers);
            if (extra.has("Documents")) {
                JsonArray documents = new JsonArray();
                for (JsonElement d : extra.getAsJsonArray("Documents")) {
                    JsonObject item = new JsonObject();
                    copyPublic(d.getAsJsonObject(), item);
                    documents.add(item);
                }
                session.add("Documents", documents);
            }
            for (String field : new String[]{"Documents", "Liens", "Competences", "Lecons"}) {
                if (!session.has(field)) {
                    session.add(field, new JsonArray());
                }
            }
            session.addProperty("NbDocuments", session.getAsJsonArray("Documents").size());
            session.addProperty("NbLiens", session.getAsJsonArray("Liens").size());
            session.add("Etapes", school.getAsJsonObject("ecole").get("Etapes").deepCopy());
            if (enrolled) {
                double points = 0;
                double max = 0;
                int unseen = 0;
                for (JsonObject result : results(school, classKey, key)) {
                    for (JsonObject work : works(result)) {
                        points += marked(work) ? number(work, "NombrePointsNoteFinale") : 0;
                        max += marked(work) ? number(work, "MaxPointsNoteFinale") : 0;
                        unseen += marked(work) && !seenBy(result, user) ? 1 : 0;
                    }
                }
                session.addProperty("NombrePointsAccumules", points);
                session.addProperty("NombreMaximumDePoints", max);
                session.addProperty("NbNouvellesEvaluations", unseen);
            }
            list.add(session);
        }
        return json(200, list);
    }

    /** A teacher's slots ("disponibilites", "yyyyMMdd" and "HHmm"), offered when there are some. */
    private static void availabilities(JsonObject teacher, JsonObject item) {
        JsonArray slots = teacher.has("disponibilites") ? teacher.getAsJsonArray("disponibilites").deepCopy() : new JsonArray();
        item.add("Disponibilites", slots);
        item.addProperty("IndicateurDisponibilites", slots.size() > 0);
    }

    /**
     * One student's results in one class (NetworkEvaluation): at a PED school those of the step
     * and skill asked, at a COL school all of them. A student sees their own, a parent their
     * children's, a teacher those of the groups they teach.
     */
    private StandInServer.Answer evaluation(JsonObject school, JsonObject user, StandInServer.Request r) {
        String classKey = r.param("cleClasse");
        String student = r.param("cleUniqueEleve");
        if (student == null || student.isEmpty()) {
            student = str(user, "CleUnique");
        }
        JsonObject inscription = find(school.getAsJsonArray("inscriptions"), "CleClasse", classKey);
        // from a teacher's class list, both keys are the row's: the course's (class and teacher), then the student's
        for (JsonElement i : school.getAsJsonArray("inscriptions")) {
            JsonObject row = i.getAsJsonObject();
            String prefix = str(row, "CleClasse") + "-" + str(row, "enseignant") + "-";
            if (inscription == null && classKey != null && classKey.startsWith(prefix) && contains(row.getAsJsonArray("inscrits"), classKey.substring(prefix.length()))) {
                inscription = row;
                student = classKey.substring(prefix.length());
                classKey = str(row, "CleClasse");
            }
        }
        if (inscription == null || !contains(inscription.getAsJsonArray("inscrits"), student)) {
            return schoolError(404, "not_found", "Cet élève n'est pas inscrit à ce cours.");
        }
        if (!own(user, student) && !child(user, student) && !str(user, "CleUnique").equals(str(inscription, "enseignant"))) {
            return schoolError(403, "forbidden", "Vous n'avez pas accès au dossier de cet élève.");
        }
        boolean ped = "PED".equals(str(school.getAsJsonObject("ecole"), "Logiciel"));
        String step = r.param("Etape");
        String skill = r.param("Competence");
        JsonObject answer = new JsonObject();
        answer.addProperty("CleUnique", classKey + "-" + student + (ped ? "-" + step + "-" + skill : ""));
        JsonArray categories = new JsonArray();
        double points = 0;
        double max = 0;
        for (JsonObject result : results(school, classKey, student)) {
            if (ped && (!str(result, "etape").equals(step) || !str(result, "competence").equals(skill))) {
                continue;
            }
            boolean seen = seenBy(result, user);
            for (JsonElement c : result.getAsJsonArray("Categories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                for (JsonElement w : category.getAsJsonArray("Travaux")) {
                    JsonObject work = w.getAsJsonObject();
                    work.addProperty("Consultee", seen);
                    points += marked(work) ? number(work, "NombrePointsNoteFinale") : 0;
                    max += marked(work) ? number(work, "MaxPointsNoteFinale") : 0;
                }
                categories.add(category);
            }
        }
        answer.addProperty("NombrePointsAccumules", points);
        answer.addProperty("NombreMaximumDePoints", max);
        answer.add("Categories", categories);
        return json(200, answer);
    }

    /** Marks the results of a class as seen by the user: their own, or their children's. */
    private StandInServer.Answer seen(JsonObject school, JsonObject user, String classKey) {
        for (JsonElement e : school.getAsJsonArray("resultats")) {
            JsonObject result = e.getAsJsonObject();
            String student = str(result, "eleve");
            if (str(result, "classe").equals(classKey) && (own(user, student) || child(user, student)) && !seenBy(result, user)) {
                result.getAsJsonArray("vuPar").add(str(user, "CleUnique"));
            }
        }
        return json(200, new JsonObject());
    }

    /** A class document the user may see: the address of its file. */
    private StandInServer.Answer document(JsonObject school, JsonObject user, String documentKey) {
        for (JsonElement i : school.getAsJsonArray("inscriptions")) {
            JsonObject inscription = i.getAsJsonObject();
            if (!allowed(user, inscription)) {
                continue;
            }
            JsonObject extra = extra(school, str(inscription, "CleClasse"));
            JsonObject doc = extra.has("Documents") ? find(extra.getAsJsonArray("Documents"), "CleUnique", documentKey) : null;
            if (doc != null) {
                return json(200, attachment(school, documentKey, doc, "Titre"));
            }
        }
        return schoolError(404, "not_found", "Document introuvable.");
    }

    /** The student's documents of the type asked (the report cards, BULLETIN). */
    private StandInServer.Answer reportCards(JsonObject school, JsonObject user, String student, String type) {
        if (!own(user, student) && !child(user, student)) {
            return schoolError(403, "forbidden", "Vous n'avez pas accès au dossier de cet élève.");
        }
        JsonArray list = new JsonArray();
        if (school.has("bulletins") && "BULLETIN".equals(type)) {
            for (JsonElement e : school.getAsJsonArray("bulletins")) {
                JsonObject card = e.getAsJsonObject();
                if (str(card, "eleve").equals(student)) {
                    list.add(attachment(school, str(card, "cle"), card, "Description"));
                }
            }
        }
        return json(200, list);
    }

    private JsonObject attachment(JsonObject school, String key, JsonObject file, String descriptionField) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Url", server.root() + "ecole/" + appName(school) + "/fichiers/" + key + "/" + str(file, "fichier"));
        answer.addProperty("Description", str(file, descriptionField));
        return answer;
    }

    /** A class document or a report card by its key. */
    private static JsonObject file(JsonObject school, String key) {
        if (school.has("bulletins")) {
            JsonObject card = find(school.getAsJsonArray("bulletins"), "cle", key);
            if (card != null) {
                return card;
            }
        }
        if (school.has("cours")) {
            for (java.util.Map.Entry<String, JsonElement> e : school.getAsJsonObject("cours").entrySet()) {
                JsonObject extra = e.getValue().getAsJsonObject();
                JsonObject doc = extra.has("Documents") ? find(extra.getAsJsonArray("Documents"), "CleUnique", key) : null;
                if (doc != null) {
                    return doc;
                }
            }
        }
        return null;
    }

    private static JsonObject extra(JsonObject school, String classKey) {
        JsonObject all = school.getAsJsonObject("cours");
        return all != null && all.has(classKey) ? all.getAsJsonObject(classKey) : new JsonObject();
    }

    private static java.util.List<JsonObject> results(JsonObject school, String classKey, String student) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        if (school.has("resultats")) {
            for (JsonElement e : school.getAsJsonArray("resultats")) {
                JsonObject result = e.getAsJsonObject();
                if (str(result, "classe").equals(classKey) && str(result, "eleve").equals(student)) {
                    list.add(result);
                }
            }
        }
        return list;
    }

    private static java.util.List<JsonObject> works(JsonObject result) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement c : result.getAsJsonArray("Categories")) {
            for (JsonElement w : c.getAsJsonObject().getAsJsonArray("Travaux")) {
                list.add(w.getAsJsonObject());
            }
        }
        return list;
    }

    /** A work already marked (its state set): only those count in the points gathered and as new. */
    private static boolean marked(JsonObject work) {
        return !str(work, "Etat").isEmpty();
    }

    private static boolean seenBy(JsonObject result, JsonObject user) {
        return contains(result.getAsJsonArray("vuPar"), str(user, "CleUnique"));
    }

    private static double number(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsDouble() : 0;
    }

    private static boolean own(JsonObject user, String key) {
        return str(user, "CleUnique").equals(key);
    }

    private static boolean child(JsonObject user, String key) {
        return user.has("enfants") && contains(user.getAsJsonArray("enfants"), key);
    }

    /** The user studies or teaches in the class, or a child of theirs studies in it. */
    private static boolean allowed(JsonObject user, JsonObject inscription) {
        String key = str(user, "CleUnique");
        if (key.equals(str(inscription, "enseignant"))) {
            return true;
        }
        for (JsonElement e : inscription.getAsJsonArray("inscrits")) {
            if (own(user, e.getAsString()) || child(user, e.getAsString())) {
                return true;
            }
        }
        return false;
    }
}
