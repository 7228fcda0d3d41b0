/*
 * Part of the stand-in server (see StandInServer): the main screen: home tiles, profile refresh, portal links, suggestion, help.
 */
package standin.server;

import static standin.server.StandInServer.json;
import static standin.server.StandInServer.schoolError;
import static standin.server.StandInServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** The stand-in school server's endpoints for the main screen: home tiles, profile refresh, portal links, suggestion, help. */
final class MainScreenArea extends Area {

    MainScreenArea(StandInServer server) {
        super(server);
    }

    /** The help file (aide/) and the pages of the in-app portal links (portail/). */
    @Override
    StandInServer.Answer open(JsonObject school, String call, StandInServer.Request r) {
        if (call.startsWith("GET aide/") && school.has("aide")) {
            String name = call.substring("GET aide/".length());
            JsonObject files = school.getAsJsonObject("aide");
            return files.has(name) ? pdf(files.get(name).getAsString())
                    : schoolError(404, "not_found", "Fichier d'aide inconnu.");
        }
        if (call.startsWith("GET portail/") && school.has("liensPortail")) {
            String page = call.substring("GET ".length());
            for (java.util.Map.Entry<String, JsonElement> e : school.getAsJsonObject("liensPortail").entrySet()) {
                JsonObject link = e.getValue().getAsJsonObject();
                if (str(link, "url").endsWith("/" + page)) {
                    String html = "<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><title>" + str(link, "titre")
                            + "</title></head><body><h1>" + str(link, "titre") + "</h1><p>" + str(link, "texte") + "</p></body></html>";
                    return new StandInServer.Answer(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
            return schoolError(404, "not_found", "Page inconnue.");
        }
        return null;
    }

    @Override
    StandInServer.Answer school(JsonObject school, JsonObject user, String call, StandInServer.Request r) {
        switch (call) {
            case "GET api/lienPortail":
                return link(school, r.param("cleCodeLien"));
            case "POST api/commentaire":
                return comment(school, user, r.param("commentaire"));
            default:
                return null;
        }
    }

    /** A drawer link's target (NetworkLink): only the links the school's profile lists. */
    private StandInServer.Answer link(JsonObject school, String code) {
        JsonArray listed = school.getAsJsonObject("ecole").getAsJsonArray("Liens");
        boolean known = false;
        for (JsonElement e : listed == null ? new JsonArray() : listed) {
            known |= str(e.getAsJsonObject(), "Code").equals(code);
        }
        JsonObject targets = school.getAsJsonObject("liensPortail");
        if (!known || targets == null || !targets.has(code)) {
            return schoolError(404, "not_found", "Lien inconnu : " + code + ".");
        }
        JsonObject target = targets.getAsJsonObject(code);
        JsonObject body = new JsonObject();
        body.addProperty("UrlLien", server.withRoot(str(target, "url")));
        body.addProperty("NavigateurExterne", target.get("externe").getAsBoolean());
        return json(200, body);
    }

    /** A suggestion (NetworkGenericResponse): kept with its author in the school's "commentaires". */
    private StandInServer.Answer comment(JsonObject school, JsonObject user, String text) {
        JsonObject body = new JsonObject();
        if (text == null || text.trim().isEmpty()) {
            body.addProperty("Statut", 1);
            body.addProperty("Message", "Le commentaire est vide.");
            return json(200, body);
        }
        if (!school.has("commentaires")) {
            school.add("commentaires", new JsonArray());
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("auteur", str(user, "CleUnique"));
        comment.addProperty("texte", text);
        school.getAsJsonArray("commentaires").add(comment);
        body.addProperty("Statut", 0);
        body.addProperty("Message", "Votre commentaire a été transmis.");
        return json(200, body);
    }

    /** A one-page PDF showing the text. */
    private static StandInServer.Answer pdf(String text) {
        String content = "BT /F1 14 Tf 40 780 Td (" + text.replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return new StandInServer.Answer(200, "application/pdf", out.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
}
