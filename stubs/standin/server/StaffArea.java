/*
 * Part of the stand-in server (see StandInServer): teachers and staff: class list, attendance, follow-ups, student search.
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

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The stand-in school server's endpoints for teachers and staff: class list, attendance, follow-ups, student search. */
final class StaffArea extends Area {

    StaffArea(StandInServer server) {
        super(server);
    }

    /** The students' photos named in the seed data: a plain square in the school's colours. */
    @Override
    StandInServer.Answer open(JsonObject school, String call, StandInServer.Request r) {
        if (!call.startsWith("GET photos/") || !call.endsWith(".png")) {
            return null;
        }
        JsonObject app = school.getAsJsonObject("app");
        int primary = Integer.parseInt(str(app, "color_primary").substring(1), 16);
        int dark = Integer.parseInt(str(app, "color_primary_dark").substring(1), 16);
        return StandInServer.png(40, 40, dark, primary, true);
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        switch (call) {
            case "GET api/listeclasse":
                return classList(school, user, r.param("cleClasse"));
            case "GET api/absence/listeAbsences":
                return absenceSheet(school, user, r.param("cleClasse"), r.param("date"), r.param("noPeriode"));
            case "POST api/absence/modifierAbsence":
                return sendAbsences(school, user, r);
            case "GET api/suivi/liste":
                return followUps(school, user, r.param("cleUniqueEleve"));
            case "POST api/suivi/suiviLu":
                return followUpsRead(school, user, r);
            case "POST api/suivi/confirmerSuivi":
                return confirmFollowUp(school, user, r);
            case "GET api/ListesSuivi":
                return isStaff(user) ? json(200, school.getAsJsonArray("modelesSuivi")) : forbidden();
            case "POST api/suivi/modifierSuivi":
                return writeFollowUp(school, user, r);
            case "POST api/suivi/ajouterSuiviMassif":
                return addFollowUps(school, user, r);
            case "POST api/suivi/supprimerSuivi":
                return deleteFollowUp(school, user, r.param("CleUniqueSuivi"));
            case "GET api/recherche":
                return search(school, user, r.param("Recherche"));
            case "GET api/recherche/services":
                return studentServices(school, user, r.param("cleUniqueEleve"));
            case "GET api/eleve/information":
                return studentInformation(school, user, r.param("cleUniqueEleve"), r.param("typeInformation"));
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- class lists

    /**
     * The students of a teacher's class (its CleClasse, or the course's CleUnique: CleClasse and
     * the teacher's key) or of one of the teacher's foyers.
     */
    private StandInServer.Answer classList(JsonObject school, JsonObject user, String classKey) {
        List<String> students = students(school, user, classKey);
        if (students == null) {
            return forbidden();
        }
        JsonArray list = new JsonArray();
        for (String key : students) {
            JsonObject student = find(school.getAsJsonArray("individus"), "CleUnique", key);
            JsonObject item = new JsonObject();
            item.addProperty("CleUnique", classKey + "-" + key);
            item.addProperty("CleUniqueEleve", key);
            item.addProperty("AutresInformations", str(student, "autresInformations"));
            item.addProperty("NoSeqWeb", str(student, "NoSeqWeb"));
            item.addProperty("Nom", str(student, "Nom"));
            item.addProperty("Prenom", str(student, "Prenom"));
            item.addProperty("Eleve", str(student, "NoSeqWeb"));
            item.add("Ecole", school.get("noEcole"));
            item.addProperty("Foyer", str(student, "Foyer"));
            item.addProperty("Photographie", server.withRoot(str(student, "Photographie")));
            list.add(item);
        }
        return json(200, list);
    }

    /** The students of the user's class or foyer with that key, or null when it is not the user's. */
    private static List<String> students(JsonObject school, JsonObject user, String classKey) {
        String userKey = str(user, "CleUnique");
        if (classKey == null) {
            return null;
        }
        for (JsonElement i : school.getAsJsonArray("inscriptions")) {
            JsonObject inscription = i.getAsJsonObject();
            String key = str(inscription, "CleClasse");
            if (userKey.equals(str(inscription, "enseignant")) && (classKey.equals(key) || classKey.equals(key + "-" + userKey))) {
                return strings(inscription.getAsJsonArray("inscrits"));
            }
        }
        if (user.has("Foyers") && find(user.getAsJsonArray("Foyers"), "CleUnique", classKey) != null) {
            return strings(school.getAsJsonObject("foyers").getAsJsonArray(classKey));
        }
        return null;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    // ---------------------------------------------------------------- attendance

    /** The absence sheet of a class or foyer for a date and period: the one sent, or a blank one. */
    private StandInServer.Answer absenceSheet(JsonObject school, JsonObject user, String classKey, String date, String period) {
        if (students(school, user, classKey) == null) {
            return forbidden();
        }
        JsonObject sheet = sheet(school, classKey, date, period);
        JsonObject body = new JsonObject();
        if (sheet == null) {
            body.addProperty("CleUnique", classKey + "-" + date + "-" + period);
            body.addProperty("TypeDeclaration", "");
            body.add("Eleves", new JsonArray());
            body.addProperty("PeriodeExamen", false);
            body.addProperty("Modifiable", true);
        } else {
            StandInServer.copyPublic(sheet, body);
        }
        return json(200, body);
    }

    private static JsonObject sheet(JsonObject school, String classKey, String date, String period) {
        for (JsonElement e : school.getAsJsonArray("declarationsAbsences")) {
            JsonObject sheet = e.getAsJsonObject();
            if (str(sheet, "cleClasse").equals(classKey) && str(sheet, "date").equals(date) && str(sheet, "periode").equals(period)) {
                return sheet;
            }
        }
        return null;
    }

    /**
     * Records the sheet: Eleves is the app's text of its list, "[{Eleve='…', TypeAbsence=1,
     * NbMinutesRetard=0, MotifAbsence=…}, …]". A locked sheet is not changed (Statut 1).
     */
    private StandInServer.Answer sendAbsences(JsonObject school, JsonObject user, StandInServer.Request r) {
        String classKey = r.param("CleClasse");
        String date = r.param("Date");
        String period = r.param("NoPeriode");
        List<String> students = students(school, user, classKey);
        if (students == null) {
            return forbidden();
        }
        JsonObject sheet = sheet(school, classKey, date, period);
        if (sheet != null && !sheet.get("Modifiable").getAsBoolean()) {
            return status(1, "Les absences de ce cours ne peuvent plus être modifiées.");
        }
        if (sheet == null) {
            sheet = new JsonObject();
            sheet.addProperty("cleClasse", classKey);
            sheet.addProperty("date", date);
            sheet.addProperty("periode", period);
            sheet.addProperty("CleUnique", classKey + "-" + date + "-" + period);
            sheet.addProperty("Modifiable", true);
            school.getAsJsonArray("declarationsAbsences").add(sheet);
        }
        sheet.addProperty("TypeDeclaration", r.param("TypeDeclaration"));
        sheet.addProperty("PeriodeExamen", Boolean.parseBoolean(r.param("PeriodeExamen")));
        JsonArray items = new JsonArray();
        Matcher m = Pattern.compile("\\{([^}]*)}").matcher(r.param("Eleves") == null ? "" : r.param("Eleves"));
        while (m.find()) {
            JsonObject fields = new JsonObject();
            Matcher f = Pattern.compile("(\\w+)=('([^']*)'|[^,]*)").matcher(m.group(1));
            while (f.find()) {
                fields.addProperty(f.group(1), f.group(3) != null ? f.group(3) : f.group(2).trim());
            }
            String student = str(fields, "Eleve");
            if (!students.contains(student)) {
                return schoolError(400, "invalid_request", "L'élève " + student + " n'est pas de ce groupe.");
            }
            String reason = str(fields, "MotifAbsence");
            JsonObject item = new JsonObject();
            item.addProperty("CleUnique", str(sheet, "CleUnique") + "-" + student);
            item.addProperty("Eleve", student);
            item.addProperty("TypeAbsence", Integer.parseInt(str(fields, "TypeAbsence")));
            item.addProperty("NbMinutesRetard", Integer.parseInt(str(fields, "NbMinutesRetard")));
            if (!reason.isEmpty() && !reason.equals("null")) {
                item.addProperty("MotifAbsence", reason);
            }
            item.addProperty("Modifiable", true);
            items.add(item);
        }
        sheet.add("Eleves", items);
        return status(0, "");
    }

    // ---------------------------------------------------------------- follow-ups

    /** A student's follow-ups, for that student, a parent of theirs, a teacher or an employee. */
    private StandInServer.Answer followUps(JsonObject school, JsonObject user, String studentKey) {
        boolean own = str(user, "CleUnique").equals(studentKey);
        boolean child = user.has("enfants") && contains(user.getAsJsonArray("enfants"), studentKey);
        if (!own && !child && !isStaff(user)) {
            return forbidden();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : school.getAsJsonArray("suivis")) {
            JsonObject followUp = e.getAsJsonObject();
            if (str(followUp, "eleve").equals(studentKey)) {
                JsonObject item = new JsonObject();
                StandInServer.copyPublic(followUp, item);
                JsonObject author = find(school.getAsJsonArray("individus"), "CleUnique", str(followUp, "auteur"));
                item.addProperty("Enseignant", str(author, "Prenom") + " " + str(author, "Nom"));
                item.addProperty("Modifiable", str(followUp, "auteur").equals(str(user, "CleUnique")));
                list.add(item);
            }
        }
        return json(200, list);
    }

    /** The follow-up with that key that the user may see, or null. */
    private static JsonObject visibleFollowUp(JsonObject school, JsonObject user, String key) {
        JsonObject followUp = key == null ? null : find(school.getAsJsonArray("suivis"), "CleUnique", key);
        if (followUp == null) {
            return null;
        }
        String student = str(followUp, "eleve");
        boolean child = user.has("enfants") && contains(user.getAsJsonArray("enfants"), student);
        return str(user, "CleUnique").equals(student) || child || isStaff(user) ? followUp : null;
    }

    private StandInServer.Answer followUpsRead(JsonObject school, JsonObject user, StandInServer.Request r) {
        List<String> keys = r.params.get("LstCleUniqueSuivi");
        if (keys != null) {
            for (String key : keys) {
                JsonObject followUp = visibleFollowUp(school, user, key);
                if (followUp != null && !isStaff(user)) {
                    followUp.addProperty("SuiviLu", true);
                }
            }
        }
        return json(200, new JsonObject());
    }

    /** Confirms a follow-up on one of its proposed dates; one already confirmed answers Statut 200. */
    private StandInServer.Answer confirmFollowUp(JsonObject school, JsonObject user, StandInServer.Request r) {
        JsonObject followUp = visibleFollowUp(school, user, r.param("CleUniqueSuivi"));
        if (followUp == null || isStaff(user)) {
            return forbidden();
        }
        if (followUp.get("Confirme").getAsBoolean()) {
            return status(200, "Ce suivi a déjà été confirmé.");
        }
        if (!followUp.get("AConfirmer").getAsBoolean()) {
            return status(1, "Ce suivi n'est pas à confirmer.");
        }
        JsonObject chosen = null;
        for (JsonElement e : followUp.getAsJsonArray("DatesPossibles")) {
            JsonObject date = e.getAsJsonObject();
            if (str(date, "Date").equals(r.param("NouvelleDate")) && str(date, "Heure").equals(r.param("NouvelleHeure"))) {
                chosen = date;
            }
        }
        if (chosen == null) {
            return status(1, "Cette date n'est pas proposée.");
        }
        followUp.addProperty("Confirme", Boolean.parseBoolean(r.param("Confirme")));
        followUp.addProperty("dateConfirmee", str(chosen, "Date") + " " + str(chosen, "Heure"));
        return status(0, "");
    }

    /**
     * Adds a follow-up (CleUniqueSuivi is then the student's key) or edits one the teacher wrote
     * (its own key). Teachers and employees write follow-ups.
     */
    private StandInServer.Answer writeFollowUp(JsonObject school, JsonObject user, StandInServer.Request r) {
        if (!isStaff(user)) {
            return forbidden();
        }
        String key = r.param("CleUniqueSuivi");
        JsonObject followUp = key == null ? null : find(school.getAsJsonArray("suivis"), "CleUnique", key);
        if (followUp != null) {
            if (!str(followUp, "auteur").equals(str(user, "CleUnique"))) {
                return forbidden();
            }
            return fill(school, followUp, r);
        }
        JsonObject student = key == null ? null : find(school.getAsJsonArray("individus"), "CleUnique", key);
        if (student == null || !"ELE".equals(str(student, "TypeIndividu"))) {
            return schoolError(400, "invalid_request", "Élève ou suivi inconnu.");
        }
        return add(school, user, key, r);
    }

    private StandInServer.Answer addFollowUps(JsonObject school, JsonObject user, StandInServer.Request r) {
        if (!isStaff(user)) {
            return forbidden();
        }
        List<String> keys = r.params.get("CleUniqueEleve");
        if (keys == null || keys.isEmpty()) {
            return schoolError(400, "invalid_request", "Aucun élève.");
        }
        for (String key : keys) {
            JsonObject student = find(school.getAsJsonArray("individus"), "CleUnique", key);
            if (student == null || !"ELE".equals(str(student, "TypeIndividu"))) {
                return schoolError(400, "invalid_request", "Élève inconnu.");
            }
        }
        for (String key : keys) {
            StandInServer.Answer answer = add(school, user, key, r);
            if (answer.status != 200) {
                return answer;
            }
        }
        return status(0, "");
    }

    private StandInServer.Answer add(JsonObject school, JsonObject user, String studentKey, StandInServer.Request r) {
        JsonObject followUp = new JsonObject();
        followUp.addProperty("eleve", studentKey);
        followUp.addProperty("auteur", str(user, "CleUnique"));
        followUp.addProperty("CleUnique", school.getAsJsonObject("app").get("app_name").getAsString().toUpperCase(Locale.ROOT)
                + "-SUI-" + (school.getAsJsonArray("suivis").size() + 1) + "-" + studentKey);
        followUp.addProperty("Couleur", "");
        followUp.addProperty("PoliceGras", false);
        followUp.addProperty("Confirme", false);
        followUp.addProperty("AConfirmer", false);
        followUp.add("DatesPossibles", new JsonArray());
        followUp.addProperty("SuiviLu", false);
        StandInServer.Answer answer = fill(school, followUp, r);
        if (answer.status == 200) {
            school.getAsJsonArray("suivis").add(followUp);
        }
        return answer;
    }

    /** Sets the fields sent, with the template's descriptions of the grouping, comment and consequence. */
    private StandInServer.Answer fill(JsonObject school, JsonObject followUp, StandInServer.Request r) {
        JsonObject grouping = null;
        JsonObject comment = null;
        JsonObject consequence = null;
        String consequenceKey = r.param("CleUniqueConsequence") == null ? "" : r.param("CleUniqueConsequence");
        for (JsonElement t : school.getAsJsonArray("modelesSuivi")) {
            JsonObject template = t.getAsJsonObject();
            grouping = grouping != null ? grouping : find(template.getAsJsonArray("Regroupements"), "CleUnique", r.param("CleUniqueRegroupement"));
            comment = comment != null ? comment : find(template.getAsJsonArray("Commentaires"), "CleUnique", r.param("CleUniqueCommentaire"));
            consequence = consequence != null ? consequence : find(template.getAsJsonArray("Consequences"), "CleUnique", consequenceKey);
        }
        if (grouping == null || comment == null || (!consequenceKey.isEmpty() && consequence == null)) {
            return schoolError(400, "invalid_request", "Regroupement, commentaire ou conséquence inconnu.");
        }
        followUp.addProperty("Date", r.param("Date"));
        followUp.addProperty("Heure", r.param("Heure"));
        followUp.add("Regroupement", grouping.get("CleUnique"));
        followUp.add("DescriptionRegroupement", grouping.get("Description"));
        followUp.add("Commentaire", comment.get("CleUnique"));
        followUp.add("DescriptionCommentaire", comment.get("Description"));
        followUp.addProperty("NombrePoints", Integer.parseInt(r.param("NombrePoints")));
        followUp.addProperty("Details", r.param("Details") == null ? "" : r.param("Details"));
        followUp.addProperty("Consequence", consequenceKey);
        followUp.addProperty("DescriptionConsequence", consequence == null ? "" : str(consequence, "Description"));
        return status(0, "");
    }

    private StandInServer.Answer deleteFollowUp(JsonObject school, JsonObject user, String key) {
        JsonObject followUp = key == null ? null : find(school.getAsJsonArray("suivis"), "CleUnique", key);
        if (followUp == null || !str(followUp, "auteur").equals(str(user, "CleUnique"))) {
            return forbidden();
        }
        school.getAsJsonArray("suivis").remove(followUp);
        return status(0, "");
    }

    // ---------------------------------------------------------------- student search

    /** The school's students whose last or first name holds the text, accents and case aside. */
    private StandInServer.Answer search(JsonObject school, JsonObject user, String text) {
        if (!isStaff(user) || !contains(user.getAsJsonArray("ServicesAffiches"), "RECHERCHE")) {
            return forbidden();
        }
        String wanted = plain(text == null ? "" : text);
        JsonArray list = new JsonArray();
        for (JsonElement e : school.getAsJsonArray("individus")) {
            JsonObject student = e.getAsJsonObject();
            if (!"ELE".equals(str(student, "TypeIndividu"))
                    || !(plain(str(student, "Nom")).contains(wanted) || plain(str(student, "Prenom")).contains(wanted))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("CleUniqueEleve", student.get("CleUnique"));
            item.add("Eleve", student.get("NoSeqWeb"));
            item.add("Nom", student.get("Nom"));
            item.add("Prenom", student.get("Prenom"));
            item.add("NoSeqWeb", student.get("NoSeqWeb"));
            item.add("Ecole", school.get("noEcole"));
            item.addProperty("Foyer", str(student, "Foyer"));
            item.addProperty("RechercheViaResponsable", false);
            item.addProperty("Photographie", server.withRoot(str(student, "Photographie")));
            list.add(item);
        }
        return json(200, list);
    }

    private static String plain(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private StandInServer.Answer studentServices(JsonObject school, JsonObject user, String studentKey) {
        JsonObject student = searchable(school, user, studentKey);
        if (student == null) {
            return forbidden();
        }
        JsonObject body = new JsonObject();
        body.add("ServicesAffichesEleves", student.has("servicesConsultables") ? student.get("servicesConsultables") : new JsonArray());
        return json(200, body);
    }

    /** Information (3), respondents (1) or medical (2) page of a student, as HTML. */
    private StandInServer.Answer studentInformation(JsonObject school, JsonObject user, String studentKey, String type) {
        JsonObject student = searchable(school, user, studentKey);
        if (student == null) {
            return forbidden();
        }
        JsonObject pages = student.getAsJsonObject("informations");
        if (pages == null || !pages.has(type)) {
            return schoolError(404, "not_found", "Aucune information de ce type pour cet élève.");
        }
        JsonObject body = new JsonObject();
        body.add("Informations", pages.get(type));
        return json(200, body);
    }

    private static JsonObject searchable(JsonObject school, JsonObject user, String studentKey) {
        JsonObject student = studentKey == null ? null : find(school.getAsJsonArray("individus"), "CleUnique", studentKey);
        return isStaff(user) && student != null && "ELE".equals(str(student, "TypeIndividu")) ? student : null;
    }

    // ---------------------------------------------------------------- helpers

    private static boolean isStaff(JsonObject user) {
        String type = str(user, "TypeIndividu");
        return type.equals("ENS") || type.equals("EMP");
    }

    private static StandInServer.Answer status(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("Statut", status);
        body.addProperty("Message", message);
        return json(200, body);
    }

    private static StandInServer.Answer forbidden() {
        return schoolError(403, "forbidden", "Vous n'avez pas accès à cette ressource.");
    }
}
