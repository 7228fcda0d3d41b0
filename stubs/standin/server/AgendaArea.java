/*
 * Part of the stand-in server (see StandInServer): the agenda: entries, personal items, class absence.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The stand-in school server's endpoints for the agenda: entries, personal items, class absence.
 *
 * <p>Seed (data-agenda.json), per school: {@code horaire}, the classes' daily slots
 * ({@code cleClasse}, {@code heureDebut}/{@code heureFin} "HHmm", {@code noPeriode},
 * {@code saisieAbsencePermise}, {@code rappelAutomatique}), given every day, weekends too, from six
 * weeks before the server's start day to six weeks after it; {@code agendaItems}, one-off entries
 * (exams, school days, personal items) whose {@code jour} is a day offset from the start day;
 * {@code typesAbsenceAgenda}, the absence types of api/classe/info.
 *
 * <p>State: at start each school gets {@code agenda}, an array of concrete entries, one per class
 * occurrence or item: {@code id}, {@code date} "yyyyMMdd", {@code heureDebut}/{@code heureFin}
 * "HHmm", {@code journeeComplete}, {@code titre}, {@code typeClasse} ("1" class, "2" exam, "3"
 * activity), {@code noPeriode}, {@code cleClasse} (a class of the school's {@code inscriptions}, or
 * absent), {@code proprietaire} (a personal item's owner, by CleUnique), {@code pourTous} (shown to
 * everyone), {@code saisieAbsencePermise}, {@code rappelAutomatique}, a personal item's fields
 * ({@code typeItem} 1 appointment, 2 note, 3 task, {@code dateFin}, {@code lieu},
 * {@code statutTache}, {@code contenu}, {@code indRappel}) and {@code absences} (per student
 * CleUnique, the absence declared). A class entry is seen by the class's {@code inscrits} and its
 * {@code enseignant}; so a teacher's classes of a day are api/agenda with the teacher's key and
 * that day as dateDebut and dateFin. Sent to the app, an entry's CleUnique is its id, "-", and the
 * key of the user it is shown for.
 */
final class AgendaArea extends Area {

    private static final DateTimeFormatter DAY = DateTimeFormatter.BASIC_ISO_DATE;
    private static final int WEEKS = 6;

    AgendaArea(StandInServer server) {
        super(server);
        LocalDate today = LocalDate.now();
        for (JsonElement s : server.state.getAsJsonArray("schools")) {
            JsonObject school = s.getAsJsonObject();
            JsonArray agenda = new JsonArray();
            if (school.has("horaire")) {
                for (int day = -7 * WEEKS; day <= 7 * WEEKS; day++) {
                    String date = today.plusDays(day).format(DAY);
                    for (JsonElement h : school.getAsJsonArray("horaire")) {
                        JsonObject slot = h.getAsJsonObject().deepCopy();
                        JsonObject session = StandInServer.find(school.getAsJsonArray("inscriptions"), "CleClasse", StandInServer.str(slot, "cleClasse"));
                        slot.addProperty("id", StandInServer.str(slot, "cleClasse") + "-" + date + "-" + StandInServer.str(slot, "noPeriode"));
                        slot.addProperty("date", date);
                        slot.addProperty("titre", StandInServer.str(session, "Titre"));
                        slot.addProperty("typeClasse", "1");
                        agenda.add(slot);
                    }
                }
            }
            if (school.has("agendaItems")) {
                for (JsonElement i : school.getAsJsonArray("agendaItems")) {
                    JsonObject item = i.getAsJsonObject().deepCopy();
                    item.addProperty("date", today.plusDays(item.get("jour").getAsInt()).format(DAY));
                    if (item.has("jourFin")) {
                        item.addProperty("dateFin", today.plusDays(item.get("jourFin").getAsInt()).format(DAY));
                    }
                    agenda.add(item);
                }
            }
            school.add("agenda", agenda);
        }
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        switch (call) {
            case "GET api/agenda":
                return agenda(school, user, r);
            case "GET api/agenda/Item":
                return item(school, user, r.param("cleUnique"));
            case "POST api/agenda/modifierItem":
                return saveItem(school, user, r);
            case "POST api/agenda/supprimerItem":
                return deleteItem(school, user, r.param("cleUnique"));
            case "GET api/classe/info":
                return classInfo(school, r.param("cleClasse"));
            case "POST api/classe/absence":
                return absence(school, user, r);
            default:
                return null;
        }
    }

    /** The entries of dateDebut to dateFin (both included) shown for cleUniqueEleve. */
    private StandInServer.Answer agenda(JsonObject school, JsonObject user, StandInServer.Request r) {
        String key = r.param("cleUniqueEleve");
        if (!allowed(school, user, key)) {
            return StandInServer.schoolError(403, "forbidden", "Vous n'avez pas accès à l'agenda de cet élève.");
        }
        String from = r.param("dateDebut");
        String to = r.param("dateFin");
        JsonArray list = new JsonArray();
        for (JsonElement e : school.getAsJsonArray("agenda")) {
            JsonObject entry = e.getAsJsonObject();
            String date = StandInServer.str(entry, "date");
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0 && seenBy(school, entry, key)) {
                list.add(shown(school, entry, key));
            }
        }
        return StandInServer.json(200, list);
    }

    /** One's own agenda, a parent's child's, or any student's for a teacher or an employee. */
    static boolean allowed(JsonObject school, JsonObject user, String key) {
        if (StandInServer.str(user, "CleUnique").equals(key)) {
            return true;
        }
        if (user.has("enfants")) {
            return StandInServer.contains(user.getAsJsonArray("enfants"), key);
        }
        String type = StandInServer.str(user, "TypeIndividu");
        JsonObject student = StandInServer.find(school.getAsJsonArray("individus"), "CleUnique", key);
        return ("ENS".equals(type) || "EMP".equals(type)) && student != null && "ELE".equals(StandInServer.str(student, "TypeIndividu"));
    }

    private static boolean seenBy(JsonObject school, JsonObject entry, String key) {
        if (entry.has("pourTous") && entry.get("pourTous").getAsBoolean()) {
            return true;
        }
        if (entry.has("proprietaire")) {
            return StandInServer.str(entry, "proprietaire").equals(key);
        }
        JsonObject session = StandInServer.find(school.getAsJsonArray("inscriptions"), "CleClasse", StandInServer.str(entry, "cleClasse"));
        return session != null && (key.equals(StandInServer.str(session, "enseignant"))
                || StandInServer.contains(session.getAsJsonArray("inscrits"), key));
    }

    /** An entry as NetworkAgenda reads it, for the user with this key. */
    private static JsonObject shown(JsonObject school, JsonObject entry, String key) {
        JsonObject session = entry.has("cleClasse")
                ? StandInServer.find(school.getAsJsonArray("inscriptions"), "CleClasse", StandInServer.str(entry, "cleClasse")) : null;
        boolean personal = entry.has("proprietaire");
        JsonObject absence = entry.has("absences") && entry.getAsJsonObject("absences").has(key)
                ? entry.getAsJsonObject("absences").getAsJsonObject(key) : new JsonObject();
        boolean fullDay = entry.has("journeeComplete") && entry.get("journeeComplete").getAsBoolean();
        JsonObject item = new JsonObject();
        item.addProperty("CleUnique", StandInServer.str(entry, "id") + "-" + key);
        item.addProperty("CleClasse", StandInServer.str(entry, "cleClasse"));
        item.addProperty("Titre", StandInServer.str(entry, "titre"));
        item.addProperty("JourneeComplete", fullDay);
        item.addProperty("OrdreJourneeComplete", 0);
        item.addProperty("Type", personal ? "ITEM" : "CLASSE");
        item.addProperty("Date", StandInServer.str(entry, "date"));
        item.addProperty("HeureDebut", fullDay ? "" : StandInServer.str(entry, "heureDebut"));
        item.addProperty("HeureFin", fullDay ? "" : StandInServer.str(entry, "heureFin"));
        item.addProperty("Groupe", session == null ? "" : StandInServer.str(session, "Groupe"));
        item.addProperty("Cours", session == null ? "" : StandInServer.str(session, "Cours"));
        item.addProperty("TypeClasse", StandInServer.str(entry, "typeClasse"));
        item.addProperty("NoPeriode", StandInServer.str(entry, "noPeriode"));
        item.addProperty("RappelAutomatique", entry.has("rappelAutomatique") && entry.get("rappelAutomatique").getAsBoolean());
        item.addProperty("IndAbsence", absence.size() > 0);
        item.addProperty("SaisieAbsencePermise", entry.has("saisieAbsencePermise") && entry.get("saisieAbsencePermise").getAsBoolean());
        item.addProperty("CleUniqueTypePeriode", StandInServer.str(absence, "CleUniqueTypePeriode"));
        item.addProperty("TitreTypePeriode", StandInServer.str(absence, "TitreTypePeriode"));
        item.addProperty("NoteAbsence", StandInServer.str(absence, "NoteAbsence"));
        item.addProperty("CommentaireAbsence", StandInServer.str(absence, "CommentaireAbsence"));
        item.addProperty("Modifiable", personal);
        item.addProperty("Supprimable", personal);
        item.addProperty("CleSuppression", personal ? StandInServer.str(entry, "id") + "-" + key : "");
        JsonArray teachers = new JsonArray();
        JsonObject teacher = session == null ? null
                : StandInServer.find(school.getAsJsonArray("individus"), "CleUnique", StandInServer.str(session, "enseignant"));
        if (teacher != null) {
            JsonObject t = new JsonObject();
            t.add("NoSeqWeb", teacher.get("NoSeqWeb"));
            t.addProperty("Nom", StandInServer.str(teacher, "Prenom") + " " + StandInServer.str(teacher, "Nom"));
            t.addProperty("Local", StandInServer.str(teacher, "bureau"));
            teachers.add(t);
        }
        item.add("Enseignants", teachers);
        JsonArray places = new JsonArray();
        if (session != null && session.has("Locaux")) {
            places = session.getAsJsonArray("Locaux").deepCopy();
        } else if (!StandInServer.str(entry, "lieu").isEmpty()) {
            JsonObject place = new JsonObject();
            place.addProperty("Local", StandInServer.str(entry, "lieu"));
            places.add(place);
        }
        item.add("Locaux", places);
        return item;
    }

    /** The entry an app's CleUnique names for this user (own or a child's), or null. */
    private static JsonObject entry(JsonObject school, JsonObject user, String cleUnique) {
        if (cleUnique == null) {
            return null;
        }
        for (JsonElement e : school.getAsJsonArray("agenda")) {
            JsonObject entry = e.getAsJsonObject();
            String key = cleUnique.startsWith(StandInServer.str(entry, "id") + "-")
                    ? cleUnique.substring(StandInServer.str(entry, "id").length() + 1) : null;
            if (key != null && allowed(school, user, key) && seenBy(school, entry, key)) {
                return entry;
            }
        }
        return null;
    }

    /** A personal item the user owns, by the CleUnique the app has, or null. */
    private static JsonObject ownItem(JsonObject school, JsonObject user, String cleUnique) {
        JsonObject entry = entry(school, user, cleUnique);
        return entry != null && StandInServer.str(entry, "proprietaire").equals(StandInServer.str(user, "CleUnique")) ? entry : null;
    }

    /** A personal item as NetworkAgendaItem reads it. */
    private static StandInServer.Answer item(JsonObject school, JsonObject user, String cleUnique) {
        JsonObject entry = ownItem(school, user, cleUnique);
        if (entry == null) {
            return StandInServer.schoolError(404, "not_found", "Cet élément de l'agenda n'existe pas.");
        }
        JsonObject item = new JsonObject();
        item.add("TypeItem", entry.get("typeItem"));
        item.addProperty("Description", StandInServer.str(entry, "titre"));
        item.addProperty("Lieu", StandInServer.str(entry, "lieu"));
        item.addProperty("DateDebut", StandInServer.str(entry, "date"));
        item.addProperty("DateFin", entry.has("dateFin") ? StandInServer.str(entry, "dateFin") : StandInServer.str(entry, "date"));
        item.addProperty("JourneeComplete", entry.has("journeeComplete") && entry.get("journeeComplete").getAsBoolean());
        item.addProperty("HeureDebut", StandInServer.str(entry, "heureDebut"));
        item.addProperty("HeureFin", StandInServer.str(entry, "heureFin"));
        item.addProperty("StatutTache", StandInServer.str(entry, "statutTache"));
        item.addProperty("Contenu", StandInServer.str(entry, "contenu"));
        item.addProperty("IndRappel", entry.has("indRappel") && entry.get("indRappel").getAsBoolean());
        return StandInServer.json(200, item);
    }

    /** Creates a personal item (no cleUnique) or changes one the user owns. */
    private static StandInServer.Answer saveItem(JsonObject school, JsonObject user, StandInServer.Request r) {
        String cleUnique = r.param("cleUnique");
        JsonObject entry;
        if (cleUnique == null || cleUnique.isEmpty()) {
            entry = new JsonObject();
            entry.addProperty("id", "ITEM-" + java.util.UUID.randomUUID().toString().substring(0, 8));
            entry.addProperty("proprietaire", StandInServer.str(user, "CleUnique"));
            entry.addProperty("typeClasse", "");
            entry.addProperty("noPeriode", "");
            school.getAsJsonArray("agenda").add(entry);
        } else {
            entry = ownItem(school, user, cleUnique);
            if (entry == null) {
                return StandInServer.schoolError(404, "not_found", "Cet élément de l'agenda n'existe pas.");
            }
        }
        String description = r.param("description");
        String date = r.param("dateDebut");
        if (description == null || description.isEmpty() || date == null || !date.matches("\\d{8}")) {
            return StandInServer.schoolError(400, "invalid_request", "La description et la date sont obligatoires.");
        }
        entry.addProperty("typeItem", Integer.parseInt(r.param("typeItem")));
        entry.addProperty("titre", description);
        entry.addProperty("lieu", r.param("lieu") == null ? "" : r.param("lieu"));
        entry.addProperty("date", date);
        entry.addProperty("dateFin", r.param("dateFin") == null ? date : r.param("dateFin"));
        entry.addProperty("journeeComplete", Boolean.parseBoolean(r.param("journeeComplete")));
        entry.addProperty("heureDebut", r.param("heureDebut") == null ? "" : r.param("heureDebut"));
        entry.addProperty("heureFin", r.param("heureFin") == null ? "" : r.param("heureFin"));
        entry.addProperty("statutTache", r.param("statutTache") == null ? "" : r.param("statutTache"));
        entry.addProperty("contenu", r.param("contenu") == null ? "" : r.param("contenu"));
        entry.addProperty("indRappel", Boolean.parseBoolean(r.param("indRappel")));
        return StandInServer.message("Élément enregistré.");
    }

    private static StandInServer.Answer deleteItem(JsonObject school, JsonObject user, String cleUnique) {
        JsonObject entry = ownItem(school, user, cleUnique);
        if (entry == null) {
            return StandInServer.schoolError(404, "not_found", "Cet élément de l'agenda n'existe pas.");
        }
        school.getAsJsonArray("agenda").remove(entry);
        return StandInServer.message("Élément supprimé.");
    }

    /** The absence types (NetworkAgendaPeriodTypeWrapper) offered for a class. */
    private static StandInServer.Answer classInfo(JsonObject school, String cleClasse) {
        if (StandInServer.find(school.getAsJsonArray("inscriptions"), "CleClasse", cleClasse) == null) {
            return StandInServer.schoolError(404, "not_found", "Cette classe n'existe pas.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("CleUnique", cleClasse);
        body.add("TypePeriodes", school.getAsJsonArray("typesAbsenceAgenda").deepCopy());
        return StandInServer.json(200, body);
    }

    /** Declares (indAbsence true) or withdraws the absence of the entry's user from a class. */
    private static StandInServer.Answer absence(JsonObject school, JsonObject user, StandInServer.Request r) {
        String cleUnique = r.param("cleUnique");
        JsonObject entry = entry(school, user, cleUnique);
        if (entry == null || !entry.has("cleClasse")) {
            return StandInServer.schoolError(404, "not_found", "Ce cours n'existe pas.");
        }
        if (!entry.has("saisieAbsencePermise") || !entry.get("saisieAbsencePermise").getAsBoolean()) {
            return StandInServer.schoolError(403, "forbidden", "L'absence ne peut pas être déclarée pour ce cours.");
        }
        String key = cleUnique.substring(StandInServer.str(entry, "id").length() + 1);
        if (!entry.has("absences")) {
            entry.add("absences", new JsonObject());
        }
        JsonObject absences = entry.getAsJsonObject("absences");
        if (!Boolean.parseBoolean(r.param("indAbsence"))) {
            absences.remove(key);
            return StandInServer.message("Absence retirée.");
        }
        JsonObject type = StandInServer.find(school.getAsJsonArray("typesAbsenceAgenda"), "CleUnique", r.param("cleUniqueTypePeriode"));
        JsonObject absence = absences.has(key) ? absences.getAsJsonObject(key) : null;
        if (type == null && absence == null) {
            return StandInServer.schoolError(400, "invalid_request", "Veuillez choisir un type d'absence.");
        }
        if (absence == null) {
            absence = new JsonObject();
            absences.add(key, absence);
        }
        if (type != null) {
            absence.addProperty("CleUniqueTypePeriode", StandInServer.str(type, "CleUnique"));
            absence.addProperty("TitreTypePeriode", StandInServer.str(type, "Titre"));
        }
        absence.addProperty("NoteAbsence", r.param("noteAbsence") == null ? "" : r.param("noteAbsence"));
        absence.addProperty("CommentaireAbsence", r.param("commentaire") == null ? "" : r.param("commentaire"));
        return StandInServer.message("Absence déclarée.");
    }
}
